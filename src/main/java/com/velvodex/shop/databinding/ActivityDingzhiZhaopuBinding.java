/*
 * Wraps the views of the activity_dingzhi_zhaopu layout in typed, non-null fields so callers reach
 * them without looking each one up. An instance comes only from inflate or bind. inflate builds
 * the view tree and hands its root to bind. bind finds each required view by id, stops at the
 * first one it cannot find, and otherwise passes them all to the private constructor. The nested
 * title bar is held as its own LayoutTitleTabBinding rather than as a plain view. Every field is
 * final, so each one keeps pointing at the view found at bind time.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.velvodex.shop.R;

public final class ActivityDingzhiZhaopuBinding implements ViewBinding {
    /**
     * The layout's top-level view, kept private and exposed only through getRoot, which returns it
     * typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A SwitchButton from an outside library; bind assigns the found view to a local of this type,
     * so the element with id accept_transfer_fee must be a SwitchButton or bind throws
     * ClassCastException.
     */
    @NonNull
    public final SwitchButton acceptTransferFee;

    @NonNull
    public final TextView budgetPrice;

    @NonNull
    public final RelativeLayout budgetPriceWrapper;

    @NonNull
    public final TextView buildingArea;

    @NonNull
    public final TextView businessScope;

    /**
     * Holds a binding for the included title bar, not the included View itself; bind builds it
     * from the view found under id include.
     */
    @NonNull
    public final LayoutTitleTabBinding include;

    @NonNull
    public final TextView labelArea;

    @NonNull
    public final TextView labelBuildingArea;

    @NonNull
    public final TextView labelBusinessScope;

    @NonNull
    public final TextView labelFee;

    @NonNull
    public final TextView labelPrice;

    @NonNull
    public final TextView labelRequirementType;

    @NonNull
    public final TextView labelShopType;

    @NonNull
    public final RadioButton radioBuy;

    @NonNull
    public final RadioButton radioRent;

    @NonNull
    public final RadioGroup requireType;

    @NonNull
    public final TextView shopArea;

    @NonNull
    public final TextView shopType;

    /**
     * Typed as TextView here, so this layout's submit_button element only needs to be a TextView
     * or a subclass such as Button.
     */
    @NonNull
    public final TextView submitButton;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final RelativeLayout transferFeeWrapper;

    /**
     * Typed only as View, so any kind of element with id view5 satisfies bind; being present is
     * the only requirement.
     */
    @NonNull
    public final View view5;

    /**
     * Private, so every instance comes through bind, which has already null-checked each argument;
     * the constructor itself stores them unchecked.
     */
    private ActivityDingzhiZhaopuBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwitchButton acceptTransferFee, @NonNull TextView budgetPrice,
            @NonNull RelativeLayout budgetPriceWrapper, @NonNull TextView buildingArea,
            @NonNull TextView businessScope, @NonNull LayoutTitleTabBinding include,
            @NonNull TextView labelArea, @NonNull TextView labelBuildingArea,
            @NonNull TextView labelBusinessScope, @NonNull TextView labelFee,
            @NonNull TextView labelPrice, @NonNull TextView labelRequirementType,
            @NonNull TextView labelShopType, @NonNull RadioButton radioBuy,
            @NonNull RadioButton radioRent, @NonNull RadioGroup requireType,
            @NonNull TextView shopArea, @NonNull TextView shopType,
            @NonNull TextView submitButton, @NonNull TextView textView4,
            @NonNull RelativeLayout transferFeeWrapper, @NonNull View view5) {
        this.rootView = rootView;
        this.acceptTransferFee = acceptTransferFee;
        this.budgetPrice = budgetPrice;
        this.budgetPriceWrapper = budgetPriceWrapper;
        this.buildingArea = buildingArea;
        this.businessScope = businessScope;
        this.include = include;
        this.labelArea = labelArea;
        this.labelBuildingArea = labelBuildingArea;
        this.labelBusinessScope = labelBusinessScope;
        this.labelFee = labelFee;
        this.labelPrice = labelPrice;
        this.labelRequirementType = labelRequirementType;
        this.labelShopType = labelShopType;
        this.radioBuy = radioBuy;
        this.radioRent = radioRent;
        this.requireType = requireType;
        this.shopArea = shopArea;
        this.shopType = shopType;
        this.submitButton = submitButton;
        this.textView4 = textView4;
        this.transferFeeWrapper = transferFeeWrapper;
        this.view5 = view5;
    }

    /**
     * Satisfies ViewBinding with a narrower return type, so callers get a ConstraintLayout without
     * casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment; the root's own layout parameters
     * from the layout are then not applied until it is added to a parent.
     */
    @NonNull
    public static ActivityDingzhiZhaopuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
     * own root rather than the parent, while the parent still supplies layout parameters for it.
     * When attachToParent is true the root is added with addView afterwards, which needs a
     * non-null parent.
     */
    @NonNull
    public static ActivityDingzhiZhaopuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dingzhi_zhaopu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the root has been attached, so a missing view throws only once the
        // root is already inside parent.
        return bind(root);
    }

    /**
     * Looks up views in a fixed order and stops at the first absence; for example, if both
     * budget_price and view5 are missing, only budget_price is reported, because the block is left
     * before view5 is searched.
     */
    @NonNull
    public static ActivityDingzhiZhaopuBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The label lets every failed lookup jump to the single error path below with a plain
        // break, while full success returns from inside the block, so the code after the block
        // runs only on failure.
        missingId: {
            // id is set before each search so that, on a break, it still names the view that was
            // not found; assigning it after findViewById would report the previous view instead.
            id = R.id.accept_transfer_fee;
            // findViewById searches rootView and its descendants; assigning the result to a
            // SwitchButton local casts it, so a wrong element type fails here with
            // ClassCastException rather than at the null check.
            SwitchButton acceptTransferFee = rootView.findViewById(id);
            if (acceptTransferFee == null) {
                break missingId;
            }
            id = R.id.budget_price;
            TextView budgetPrice = rootView.findViewById(id);
            if (budgetPrice == null) {
                break missingId;
            }
            id = R.id.budget_price_wrapper;
            RelativeLayout budgetPriceWrapper = rootView.findViewById(id);
            if (budgetPriceWrapper == null) {
                break missingId;
            }
            id = R.id.building_area;
            TextView buildingArea = rootView.findViewById(id);
            if (buildingArea == null) {
                break missingId;
            }
            id = R.id.businessScope;
            TextView businessScope = rootView.findViewById(id);
            if (businessScope == null) {
                break missingId;
            }
            id = R.id.include;
            View include = rootView.findViewById(id);
            if (include == null) {
                break missingId;
            }
            // The included view is wrapped as soon as it is found, before the remaining lookups;
            // any exception from LayoutTitleTabBinding.bind propagates from here and ends this
            // binding too.
            LayoutTitleTabBinding binding_include = LayoutTitleTabBinding.bind(include);
            id = R.id.label_area;
            TextView labelArea = rootView.findViewById(id);
            if (labelArea == null) {
                break missingId;
            }
            id = R.id.label_building_area;
            TextView labelBuildingArea = rootView.findViewById(id);
            if (labelBuildingArea == null) {
                break missingId;
            }
            id = R.id.label_business_scope;
            TextView labelBusinessScope = rootView.findViewById(id);
            if (labelBusinessScope == null) {
                break missingId;
            }
            id = R.id.label_fee;
            TextView labelFee = rootView.findViewById(id);
            if (labelFee == null) {
                break missingId;
            }
            id = R.id.label_price;
            TextView labelPrice = rootView.findViewById(id);
            if (labelPrice == null) {
                break missingId;
            }
            id = R.id.label_requirement_type;
            TextView labelRequirementType = rootView.findViewById(id);
            if (labelRequirementType == null) {
                break missingId;
            }
            id = R.id.label_shop_type;
            TextView labelShopType = rootView.findViewById(id);
            if (labelShopType == null) {
                break missingId;
            }
            id = R.id.radioBuy;
            RadioButton radioBuy = rootView.findViewById(id);
            if (radioBuy == null) {
                break missingId;
            }
            id = R.id.radioRent;
            RadioButton radioRent = rootView.findViewById(id);
            if (radioRent == null) {
                break missingId;
            }
            id = R.id.requireType;
            RadioGroup requireType = rootView.findViewById(id);
            if (requireType == null) {
                break missingId;
            }
            id = R.id.shop_area;
            TextView shopArea = rootView.findViewById(id);
            if (shopArea == null) {
                break missingId;
            }
            id = R.id.shop_type;
            TextView shopType = rootView.findViewById(id);
            if (shopType == null) {
                break missingId;
            }
            id = R.id.submit_button;
            TextView submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.textView4;
            TextView textView4 = rootView.findViewById(id);
            if (textView4 == null) {
                break missingId;
            }
            id = R.id.transfer_fee_wrapper;
            RelativeLayout transferFeeWrapper = rootView.findViewById(id);
            if (transferFeeWrapper == null) {
                break missingId;
            }
            id = R.id.view5;
            View view5 = rootView.findViewById(id);
            if (view5 == null) {
                break missingId;
            }

            // The cast requires the root passed in to be a ConstraintLayout; any other root type
            // throws ClassCastException here, after every lookup has succeeded.
            return new ActivityDingzhiZhaopuBinding((ConstraintLayout) rootView, acceptTransferFee,
                    budgetPrice, budgetPriceWrapper, buildingArea, businessScope, binding_include,
                    labelArea, labelBuildingArea, labelBusinessScope, labelFee, labelPrice,
                    labelRequirementType, labelShopType, radioBuy, radioRent, requireType, shopArea,
                    shopType, submitButton, textView4, transferFeeWrapper, view5);
        }
        // Turns the numeric id into a resource name of the form package:id/entry, so the message
        // names the view instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a missing view as a NullPointerException whose message carries the resource
        // name from the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
