/*
 * Binds the layout_tuiguang_item2 layout: a ConstraintLayout root with one ImageView and four
 * TextViews looked up by id. The inflate methods inflate that layout and hand the root to bind.
 * bind builds the binding only when all five children are found; otherwise it throws
 * NullPointerException naming the first missing id. The ids and field types match
 * LayoutTuiguangItemBinding, so the two differ only in which layout resource inflate uses.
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

public final class LayoutTuiguangItem2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field keeps the spelling of its id, R.id.iamgeHead, which bind uses to find it.
     */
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

    private LayoutTuiguangItem2Binding(@NonNull ConstraintLayout rootView,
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
    public static LayoutTuiguangItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTuiguangItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is then called on
        // it. With false, a null parent is allowed and the root is returned unattached.
        View root = inflater.inflate(R.layout.layout_tuiguang_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTuiguangItem2Binding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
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

            // Reached only after all five lookups returned non-null, so every field of the new
            // binding is set. The cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            return new LayoutTuiguangItem2Binding((ConstraintLayout) rootView, iamgeHead, textName,
                    textPhone, textSize, textTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
