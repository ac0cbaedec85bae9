/*
 * Binds the popup_budget_price layout: a LinearLayout root holding a TextView, two RadioGroups and
 * eight RadioButtons, each required and found by id. The inflate methods inflate that layout and
 * give its root to bind, which checks the eleven children in field order and throws
 * NullPointerException naming the first one absent. The radio buttons are bound as separate fields
 * beside the two groups; this class does not record which group holds which button.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class PopupBudgetPriceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * confirmButton is typed TextView, so the view with id confirm_button only has to be a
     * TextView or a subclass.
     */
    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final RadioGroup group1;

    @NonNull
    public final RadioGroup group2;

    @NonNull
    public final RadioButton radio0;

    @NonNull
    public final RadioButton radio1;

    @NonNull
    public final RadioButton radio2;

    @NonNull
    public final RadioButton radio3;

    @NonNull
    public final RadioButton radio4;

    @NonNull
    public final RadioButton radio5;

    @NonNull
    public final RadioButton radio6;

    @NonNull
    public final RadioButton radio7;

    private PopupBudgetPriceBinding(@NonNull LinearLayout rootView,
            @NonNull TextView confirmButton, @NonNull RadioGroup group1,
            @NonNull RadioGroup group2, @NonNull RadioButton radio0, @NonNull RadioButton radio1,
            @NonNull RadioButton radio2, @NonNull RadioButton radio3, @NonNull RadioButton radio4,
            @NonNull RadioButton radio5, @NonNull RadioButton radio6, @NonNull RadioButton radio7) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.group1 = group1;
        this.group2 = group2;
        this.radio0 = radio0;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.radio4 = radio4;
        this.radio5 = radio5;
        this.radio6 = radio6;
        this.radio7 = radio7;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupBudgetPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, giving a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupBudgetPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout's own LinearLayout root rather
        // than the parent, which is what bind and getRoot expect. addView then attaches it when
        // requested, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_budget_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupBudgetPriceBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.confirm_button;
            TextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            // Both groups are checked before any radio button, so a missing group is reported
            // ahead of a missing button.
            id = R.id.group1;
            RadioGroup group1 = rootView.findViewById(id);
            if (group1 == null) {
                break missingId;
            }

            id = R.id.group2;
            RadioGroup group2 = rootView.findViewById(id);
            if (group2 == null) {
                break missingId;
            }

            // The eight radio lookups run from radio_0 to radio_7. For example, if radio_3 is the
            // first one missing, radio_0 to radio_2 are found, id is set to R.id.radio_3, the
            // block is left, and radio_4 to radio_7 are never checked.
            id = R.id.radio_0;
            RadioButton radio0 = rootView.findViewById(id);
            if (radio0 == null) {
                break missingId;
            }

            id = R.id.radio_1;
            RadioButton radio1 = rootView.findViewById(id);
            if (radio1 == null) {
                break missingId;
            }

            id = R.id.radio_2;
            RadioButton radio2 = rootView.findViewById(id);
            if (radio2 == null) {
                break missingId;
            }

            id = R.id.radio_3;
            RadioButton radio3 = rootView.findViewById(id);
            if (radio3 == null) {
                break missingId;
            }

            id = R.id.radio_4;
            RadioButton radio4 = rootView.findViewById(id);
            if (radio4 == null) {
                break missingId;
            }

            id = R.id.radio_5;
            RadioButton radio5 = rootView.findViewById(id);
            if (radio5 == null) {
                break missingId;
            }

            id = R.id.radio_6;
            RadioButton radio6 = rootView.findViewById(id);
            if (radio6 == null) {
                break missingId;
            }

            id = R.id.radio_7;
            RadioButton radio7 = rootView.findViewById(id);
            if (radio7 == null) {
                break missingId;
            }

            // Reached only after all eleven lookups return non-null. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new PopupBudgetPriceBinding((LinearLayout) rootView, confirmButton, group1,
                    group2, radio0, radio1, radio2, radio3, radio4, radio5, radio6, radio7);
        }
        // The resource name, such as com.velvodex.shop:id/radio_7, is what the message shows.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
