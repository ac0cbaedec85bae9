/*
 * Binds the activity_fan_kui layout, which holds an EditText, a title bar bound as
 * LayoutTitleTabBinding and a Button. An instance is created by inflate, then bind. bind finds the
 * views in the order content, include3, submit_button and throws NullPointerException naming the
 * first id it cannot find.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ActivityFanKuiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText content;

    @NonNull
    public final LayoutTitleTabBinding include3;

    /**
     * Typed as Button here, while ActivityDingzhiZhaopuBinding expects only a TextView under the
     * same submit_button id; each binding checks types only within the tree it is given.
     */
    @NonNull
    public final Button submitButton;

    private ActivityFanKuiBinding(@NonNull ConstraintLayout rootView, @NonNull EditText content,
            @NonNull LayoutTitleTabBinding include3, @NonNull Button submitButton) {
        this.rootView = rootView;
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
    public static ActivityFanKuiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout parameters are not applied until it is
        // added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFanKuiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fan_kui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFanKuiBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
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
            // Wrapping the found view here gives callers typed access to the title bar's children
            // through include3.
            LayoutTitleTabBinding binding_include3 = LayoutTitleTabBinding.bind(include3);
            id = R.id.submit_button;
            Button submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            // Content, title bar and button are passed in field order; the root cast requires a
            // ConstraintLayout.
            return new ActivityFanKuiBinding((ConstraintLayout) rootView, content, binding_include3,
                    submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
