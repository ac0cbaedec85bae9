/*
 * Binds the popup_area_list layout, a LinearLayout root holding two ListViews, left_list_view and
 * right_list_view. Both inflate methods end in bind, which looks up the left list first, then the
 * right, and throws NullPointerException naming the first missing one.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class PopupAreaListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView leftListView;

    @NonNull
    public final ListView rightListView;

    private PopupAreaListBinding(@NonNull LinearLayout rootView, @NonNull ListView leftListView,
            @NonNull ListView rightListView) {
        this.rootView = rootView;
        this.leftListView = leftListView;
        this.rightListView = rightListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupAreaListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupAreaListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only for layout params and adding the view by hand keeps bind working on
        // the inflated root instead of the parent. An attachToParent of true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.popup_area_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupAreaListBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.left_list_view;
            ListView leftListView = rootView.findViewById(id);
            if (leftListView == null) {
                break missingId;
            }

            id = R.id.right_list_view;
            ListView rightListView = rootView.findViewById(id);
            if (rightListView == null) {
                break missingId;
            }

            // Reached only when both lists were found. The root must be a LinearLayout, or this
            // cast throws ClassCastException.
            return new PopupAreaListBinding((LinearLayout) rootView, leftListView, rightListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
