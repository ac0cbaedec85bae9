/*
 * Binds the activity_jiu_cuo layout: five CheckBoxes, an EditText, a title bar as
 * LayoutTitleTabBinding and a Button. Callers get an instance through inflate, which builds the
 * tree, or through bind on an existing root. bind looks up the eight ids in a fixed order and
 * throws NullPointerException for the first one missing. Otherwise it passes every view to the
 * private constructor.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ActivityJiuCuoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The five CheckBoxes are separate fields with ids check_0 through check_4; nothing here
     * groups them, so reading them all means checking each field in turn.
     */
    @NonNull
    public final CheckBox check0;

    @NonNull
    public final CheckBox check1;

    @NonNull
    public final CheckBox check2;

    @NonNull
    public final CheckBox check3;

    @NonNull
    public final CheckBox check4;

    /**
     * Same id name as the EditText in ActivityFanKuiBinding; each binding searches only the tree
     * it is given, so the shared name causes no clash.
     */
    @NonNull
    public final EditText content;

    @NonNull
    public final LayoutTitleTabBinding include3;

    @NonNull
    public final Button submitButton;

    /**
     * Private, so instances exist only through bind, after each view has passed its null check.
     */
    private ActivityJiuCuoBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox check0,
            @NonNull CheckBox check1, @NonNull CheckBox check2, @NonNull CheckBox check3,
            @NonNull CheckBox check4, @NonNull EditText content,
            @NonNull LayoutTitleTabBinding include3, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.check0 = check0;
        this.check1 = check1;
        this.check2 = check2;
        this.check3 = check3;
        this.check4 = check4;
        this.content = content;
        this.include3 = include3;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJiuCuoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJiuCuoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; when attachToParent is true, addView below
        // does so, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_jiu_cuo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJiuCuoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups start at check_0 and run up to check_4; if check_2 and check_3 are both
            // absent, the message names check_2, because the break happens before check_3 is
            // searched.
            id = R.id.check_0;
            CheckBox check0 = rootView.findViewById(id);
            if (check0 == null) {
                break missingId;
            }
            id = R.id.check_1;
            CheckBox check1 = rootView.findViewById(id);
            if (check1 == null) {
                break missingId;
            }
            id = R.id.check_2;
            CheckBox check2 = rootView.findViewById(id);
            if (check2 == null) {
                break missingId;
            }
            id = R.id.check_3;
            CheckBox check3 = rootView.findViewById(id);
            if (check3 == null) {
                break missingId;
            }
            id = R.id.check_4;
            CheckBox check4 = rootView.findViewById(id);
            if (check4 == null) {
                break missingId;
            }
            id = R.id.content;
            EditText content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.include3;
            View include3 = rootView.findViewById(id);
            if (include3 == null) {
                break missingId;
            }
            // The title bar is wrapped before submit_button is searched, so an exception from
            // LayoutTitleTabBinding.bind ends this method first.
            LayoutTitleTabBinding binding_include3 = LayoutTitleTabBinding.bind(include3);
            id = R.id.submit_button;
            Button submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            // All eight views are passed in field order; the root must be a ConstraintLayout or
            // the cast throws ClassCastException.
            return new ActivityJiuCuoBinding((ConstraintLayout) rootView, check0, check1, check2,
                    check3, check4, content, binding_include3, submitButton);
        }
        // Looks up the name of the id held at the break, so the error names the missing view
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
