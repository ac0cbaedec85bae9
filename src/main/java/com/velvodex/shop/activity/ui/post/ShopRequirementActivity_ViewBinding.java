/*
 * Binds each annotated view field of ShopRequirementActivity to its view by id, and unbinds them
 * by clearing those fields.
 */
package com.velvodex.shop.activity.ui.post;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.velvodex.shop.R;

public class ShopRequirementActivity_ViewBinding implements Unbinder {
    private ShopRequirementActivity target;

    public ShopRequirementActivity_ViewBinding(ShopRequirementActivity target) {
        // With no root given, the window's decor view is used, so every id is looked up in the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ShopRequirementActivity_ViewBinding(ShopRequirementActivity target, View source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType throw when an id is missing from the layout
        // or has the wrong view type, so a changed layout fails here at bind time.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
        target.mShopAreaButton = Utils.findRequiredViewAsType(source, R.id.shop_area, "field 'mShopAreaButton'", Button.class);
        target.mBusinessScopeButton = Utils.findRequiredViewAsType(source, R.id.businessScope, "field 'mBusinessScopeButton'", Button.class);
        target.mRequireTypeGroup = Utils.findRequiredViewAsType(source, R.id.requireType, "field 'mRequireTypeGroup'", RadioGroup.class);
        target.mShopTypeButton = Utils.findRequiredViewAsType(source, R.id.shop_type, "field 'mShopTypeButton'", Button.class);
        target.mBuildingAreaButton = Utils.findRequiredViewAsType(source, R.id.building_area, "field 'mBuildingAreaButton'", Button.class);
        target.mBudgetPriceWrapper = Utils.findRequiredView(source, R.id.budget_price_wrapper, "field 'mBudgetPriceWrapper'");
        target.mBudgetPriceButton = Utils.findRequiredViewAsType(source, R.id.budget_price, "field 'mBudgetPriceButton'", Button.class);
        target.mTransferFeeWrapper = Utils.findRequiredView(source, R.id.transfer_fee_wrapper, "field 'mTransferFeeWrapper'");
        target.mTransferFeeSwitch = Utils.findRequiredViewAsType(source, R.id.accept_transfer_fee, "field 'mTransferFeeSwitch'", SwitchButton.class);
        target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mSubmitButton'", Button.class);
    }

    @Override
    public void unbind() {
        ShopRequirementActivity target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind all bound fields are null, so any code that runs later and touches them
        // needs a null check.
        target.mTitleView = null;
        target.mShopAreaButton = null;
        target.mBusinessScopeButton = null;
        target.mRequireTypeGroup = null;
        target.mShopTypeButton = null;
        target.mBuildingAreaButton = null;
        target.mBudgetPriceWrapper = null;
        target.mBudgetPriceButton = null;
        target.mTransferFeeWrapper = null;
        target.mTransferFeeSwitch = null;
        target.mSubmitButton = null;
    }
}
