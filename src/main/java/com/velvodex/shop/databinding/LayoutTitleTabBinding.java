/*
 * Holds typed references to four required child views of the layout_title_tab layout under a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves each child by id in a
 * fixed order and throws on the first one missing, so any returned binding has all four fields
 * set. It looks up the same ids layout_gradual, layout_tuichu, textTitleBiaoTi and view14 as
 * LayoutTitleFenxiangBinding, but has no imageFenxiang or view15.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class LayoutTitleTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout layoutGradual;

    @NonNull
    public final FrameLayout layoutTuichu;

    @NonNull
    public final TextView textTitleBiaoTi;

    @NonNull
    public final View view14;

    private LayoutTitleTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout layoutGradual, @NonNull FrameLayout layoutTuichu,
            @NonNull TextView textTitleBiaoTi, @NonNull View view14) {
        this.rootView = rootView;
        this.layoutGradual = layoutGradual;
        this.layoutTuichu = layoutTuichu;
        this.textTitleBiaoTi = textTitleBiaoTi;
        this.view14 = view14;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitleTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and attachToParent false, so
        // the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTitleTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView lets the parent supply layout
        // params while bind still receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.layout_title_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitleTabBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Lookups run in this order, so if layout_gradual and layout_tuichu are both absent,
            // the message names only layout_gradual.
            id = R.id.layout_gradual;
            FrameLayout layoutGradual = rootView.findViewById(id);
            if (layoutGradual == null) {
                break missingId;
            }

            id = R.id.layout_tuichu;
            FrameLayout layoutTuichu = rootView.findViewById(id);
            if (layoutTuichu == null) {
                break missingId;
            }

            id = R.id.textTitleBiaoTi;
            TextView textTitleBiaoTi = rootView.findViewById(id);
            if (textTitleBiaoTi == null) {
                break missingId;
            }

            id = R.id.view14;
            View view14 = rootView.findViewById(id);
            if (view14 == null) {
                break missingId;
            }

            return new LayoutTitleTabBinding((ConstraintLayout) rootView, layoutGradual,
                    layoutTuichu, textTitleBiaoTi, view14);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
