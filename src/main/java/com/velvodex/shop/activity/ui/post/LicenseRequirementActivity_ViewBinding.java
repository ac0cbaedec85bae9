/*
 * Binds the annotated view fields of LicenseRequirementActivity. The constructor finds each
 * required view by id in the given root, which defaults to the window's decor view, and unbind
 * clears the fields again.
 */
package com.velvodex.shop.activity.ui.post;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvodex.shop.R;

public class LicenseRequirementActivity_ViewBinding implements Unbinder {
    private LicenseRequirementActivity target;

    public LicenseRequirementActivity_ViewBinding(LicenseRequirementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LicenseRequirementActivity_ViewBinding(LicenseRequirementActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the id is missing or the view
        // has the wrong type.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
        target.mShopAreaButton = Utils.findRequiredViewAsType(source, R.id.shop_area, "field 'mShopAreaButton'", Button.class);
        target.mLicenseDetailView = Utils.findRequiredViewAsType(source, R.id.license_detail, "field 'mLicenseDetailView'", EditText.class);
        target.mContractPhoneView = Utils.findRequiredViewAsType(source, R.id.contract_phone, "field 'mContractPhoneView'", EditText.class);
        target.mRealNameView = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'mRealNameView'", EditText.class);
        target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mSubmitButton'", Button.class);
    }

    @Override
    public void unbind() {
        LicenseRequirementActivity target = this.target;
        // A second unbind throws, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be released after the activity is destroyed.
        target.mTitleView = null;
        target.mShopAreaButton = null;
        target.mLicenseDetailView = null;
        target.mContractPhoneView = null;
        target.mRealNameView = null;
        target.mSubmitButton = null;
    }
}
