/*
 * Binds the layout_tuiguang_item layout, a ConstraintLayout root holding an ImageView and four
 * TextViews found by id. Both inflate methods end by passing the inflated root to bind. bind may
 * also be called on a view inflated elsewhere, and it checks the children in the order iamgeHead,
 * textName, textPhone, textSize, textTime. A missing child stops the checks and raises
 * NullPointerException with that child's resource name, so a returned binding never holds a null
 * field.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class LayoutTuiguangItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iamgeHead;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textPhone;

    @NonNull
    public final TextView textSize;

    @NonNull
    public final TextView textTime;

    private LayoutTuiguangItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iamgeHead, @NonNull TextView textName, @NonNull TextView textPhone,
            @NonNull TextView textSize, @NonNull TextView textTime) {
        this.rootView = rootView;
        this.iamgeHead = iamgeHead;
        this.textName = textName;
        this.textPhone = textPhone;
        this.textSize = textSize;
        this.textTime = textTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTuiguangItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTuiguangItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false makes the inflater return the layout's own root,
        // which bind needs, instead of the parent it would return when attaching.
        View root = inflater.inflate(R.layout.layout_tuiguang_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTuiguangItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // For example, a root whose only missing child is textSize passes the first three lookups,
        // sets id to R.id.textSize, breaks out, and throws without ever checking textTime.
        missingId: {
            id = R.id.iamgeHead;
            ImageView iamgeHead = rootView.findViewById(id);
            if (iamgeHead == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = rootView.findViewById(id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.textPhone;
            TextView textPhone = rootView.findViewById(id);
            if (textPhone == null) {
                break missingId;
            }

            id = R.id.textSize;
            TextView textSize = rootView.findViewById(id);
            if (textSize == null) {
                break missingId;
            }

            id = R.id.textTime;
            TextView textTime = rootView.findViewById(id);
            if (textTime == null) {
                break missingId;
            }

            return new LayoutTuiguangItemBinding((ConstraintLayout) rootView, iamgeHead, textName,
                    textPhone, textSize, textTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
