/*
 * Binds the popup_area_list_item layout: a RelativeLayout root with one required TextView,
 * area_name. The inflate methods pass the inflated root to bind, which throws NullPointerException
 * naming area_name if it is missing and otherwise returns the binding.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class PopupAreaListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView areaName;

    private PopupAreaListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView areaName) {
        this.rootView = rootView;
        this.areaName = areaName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupAreaListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupAreaListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // An attachToParent of true needs a non-null parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.popup_area_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupAreaListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // There is only one lookup, so the failure message can name nothing but area_name.
            id = R.id.area_name;
            TextView areaName = rootView.findViewById(id);
            if (areaName == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new PopupAreaListItemBinding((RelativeLayout) rootView, areaName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
