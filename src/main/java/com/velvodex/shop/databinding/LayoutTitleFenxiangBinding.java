/*
 * Holds typed references to the six required child views of the layout_title_fenxiang layout,
 * whose root is a ConstraintLayout. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an existing view to bind directly. bind looks
 * up every child by id in a fixed order and fails on the first one it cannot find, so a returned
 * binding has every field non-null. The fields are final and set once, so a binding stays tied to
 * the views it was built from.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class LayoutTitleFenxiangBinding implements ViewBinding {
    /**
     * rootView is kept private and reached through getRoot, which returns it typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageFenxiang;

    @NonNull
    public final FrameLayout layoutGradual;

    @NonNull
    public final FrameLayout layoutTuichu;

    @NonNull
    public final TextView textTitleBiaoTi;

    @NonNull
    public final View view14;

    @NonNull
    public final View view15;

    private LayoutTitleFenxiangBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageFenxiang, @NonNull FrameLayout layoutGradual,
            @NonNull FrameLayout layoutTuichu, @NonNull TextView textTitleBiaoTi,
            @NonNull View view14, @NonNull View view15) {
        this.rootView = rootView;
        this.imageFenxiang = imageFenxiang;
        this.layoutGradual = layoutGradual;
        this.layoutTuichu = layoutTuichu;
        this.textTitleBiaoTi = textTitleBiaoTi;
        this.view14 = view14;
        this.view15 = view15;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitleFenxiangBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTitleFenxiangBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root from it.
        // Attaching is done by hand below, so when attachToParent is true the parent must be
        // non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_title_fenxiang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitleFenxiangBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.imageFenxiang;
            ImageView imageFenxiang = rootView.findViewById(id);
            if (imageFenxiang == null) {
                break missingId;
            }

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

            id = R.id.view15;
            View view15 = rootView.findViewById(id);
            if (view15 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
            // all six children were found.
            return new LayoutTitleFenxiangBinding((ConstraintLayout) rootView, imageFenxiang,
                    layoutGradual, layoutTuichu, textTitleBiaoTi, view14, view15);
        }
        // The resource name, such as com.velvodex.shop:id/view15, is what the message shows.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
