/*
 * Binds ShopSellActivity's annotated view fields: the constructor looks up each required view by
 * id under a source view and assigns it to the matching activity field. unbind() later nulls those
 * fields and drops the target reference. One binding object supports a single bind and a single
 * unbind, since a second unbind throws.
 */
package com.velvodex.shop.activity.ui.post;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.velvodex.shop.R;
import com.velvodex.shop.widget.UploadImageView;

public class ShopSellActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind() clears it; null here marks the bindings as already
     * released.
     */
    private ShopSellActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public ShopSellActivity_ViewBinding(ShopSellActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopSellActivity_ViewBinding(ShopSellActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view has a different
        // type. The quoted field name is used only in that error message.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'",
                TextView.class);
        target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'",
                EditText.class);
        target.mBuildingArea = Utils.findRequiredViewAsType(source, R.id.building_area, "field 'mBuildingArea'",
                EditText.class);
        target.mSellPrice = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'mSellPrice'",
                EditText.class);
        target.mFrontUploadImageView = Utils.findRequiredViewAsType(source, R.id.image_front, "field 'mFrontUploadImageView'",
                UploadImageView.class);
        target.mLeftUploadImageView = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'mLeftUploadImageView'",
                UploadImageView.class);
        target.mRightUploadImageView = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mRightUploadImageView'",
                UploadImageView.class);
        target.mLicenseUploadImageView = Utils.findRequiredViewAsType(source, R.id.image_license, "field 'mLicenseUploadImageView'",
                UploadImageView.class);
        target.mImageWrapper = Utils.findRequiredViewAsType(source, R.id.more_image_wrapper, "field 'mImageWrapper'",
                FlexboxLayout.class);
        target.mMoreButton = Utils.findRequiredViewAsType(source, R.id.more_image, "field 'mMoreButton'",
                Button.class);
        target.mAgreementCheckBox = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'mAgreementCheckBox'",
                CheckBox.class);
        target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mSubmitButton'",
                Button.class);
        target.mShopAreaButton = Utils.findRequiredViewAsType(source, R.id.shop_area, "field 'mShopAreaButton'",
                Button.class);
    }

    /**
     * Clears the target reference before nulling the fields, so the activity no longer holds the
     * views and this binding no longer holds the activity.
     */
    @Override
    public void unbind() {
        ShopSellActivity target = this.target;
        // Calling unbind twice is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mLocation = null;
        target.mBuildingArea = null;
        target.mSellPrice = null;
        target.mFrontUploadImageView = null;
        target.mLeftUploadImageView = null;
        target.mRightUploadImageView = null;
        target.mLicenseUploadImageView = null;
        target.mImageWrapper = null;
        target.mMoreButton = null;
        target.mAgreementCheckBox = null;
        target.mSubmitButton = null;
        target.mShopAreaButton = null;
    }
}
