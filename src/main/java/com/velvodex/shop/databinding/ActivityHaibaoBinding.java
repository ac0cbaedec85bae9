/*
 * Binds the activity_haibao layout, whose views are mostly ImageViews and TextViews, plus a nested
 * ConstraintLayout and a title bar bound as LayoutTitleFenxiangBinding rather than
 * LayoutTitleTabBinding. inflate creates the tree and passes its root to bind. bind searches
 * twelve ids in order and stops at the first one missing, reporting it by resource name. Otherwise
 * it hands every view to the private constructor, and callers read the views directly from the
 * public final fields.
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

public final class ActivityHaibaoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout nested inside the root, separate from rootView, which is the layout's top
     * level.
     */
    @NonNull
    public final ConstraintLayout contactLayout;

    /**
     * Both image_Erweima and image_Erweima2 are required; bind fails if either id is absent, even
     * when the other is present.
     */
    @NonNull
    public final ImageView imageErweima;

    @NonNull
    public final ImageView imageErweima2;

    @NonNull
    public final ImageView imageView67;

    @NonNull
    public final ImageView imageView68;

    @NonNull
    public final ImageView imageView70;

    /**
     * Same field name include3 as in ActivityFanKuiBinding, but the included view is bound with
     * LayoutTitleFenxiangBinding, so this object offers what that class exposes, not the
     * LayoutTitleTabBinding fields.
     */
    @NonNull
    public final LayoutTitleFenxiangBinding include3;

    @NonNull
    public final TextView textTuiguangma;

    @NonNull
    public final TextView textView21;

    @NonNull
    public final TextView textView383;

    /**
     * Declared and looked up as an ImageView despite the textView prefix in its name, so the
     * layout element must be an ImageView and calls such as setText will not compile on it.
     */
    @NonNull
    public final ImageView textView384;

    /**
     * Typed only as View, so it is checked only for presence.
     */
    @NonNull
    public final View view231;

    private ActivityHaibaoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contactLayout, @NonNull ImageView imageErweima,
            @NonNull ImageView imageErweima2, @NonNull ImageView imageView67,
            @NonNull ImageView imageView68, @NonNull ImageView imageView70,
            @NonNull LayoutTitleFenxiangBinding include3, @NonNull TextView textTuiguangma,
            @NonNull TextView textView21, @NonNull TextView textView383,
            @NonNull ImageView textView384, @NonNull View view231) {
        this.rootView = rootView;
        this.contactLayout = contactLayout;
        this.imageErweima = imageErweima;
        this.imageErweima2 = imageErweima2;
        this.imageView67 = imageView67;
        this.imageView68 = imageView68;
        this.imageView70 = imageView70;
        this.include3 = include3;
        this.textTuiguangma = textTuiguangma;
        this.textView21 = textView21;
        this.textView383 = textView383;
        this.textView384 = textView384;
        this.view231 = view231;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHaibaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHaibaoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_haibao, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHaibaoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.contact_layout;
            ConstraintLayout contactLayout = rootView.findViewById(id);
            if (contactLayout == null) {
                break missingId;
            }
            // The id is spelled with a capital E; R.id names are case-sensitive, so the layout
            // must use exactly this spelling.
            id = R.id.image_Erweima;
            ImageView imageErweima = rootView.findViewById(id);
            if (imageErweima == null) {
                break missingId;
            }
            id = R.id.image_Erweima2;
            ImageView imageErweima2 = rootView.findViewById(id);
            if (imageErweima2 == null) {
                break missingId;
            }
            id = R.id.imageView67;
            ImageView imageView67 = rootView.findViewById(id);
            if (imageView67 == null) {
                break missingId;
            }
            id = R.id.imageView68;
            ImageView imageView68 = rootView.findViewById(id);
            if (imageView68 == null) {
                break missingId;
            }
            id = R.id.imageView70;
            ImageView imageView70 = rootView.findViewById(id);
            if (imageView70 == null) {
                break missingId;
            }
            id = R.id.include3;
            View include3 = rootView.findViewById(id);
            if (include3 == null) {
                break missingId;
            }
            // The title bar view is bound right after it is found; an exception from
            // LayoutTitleFenxiangBinding.bind leaves this method before textTuiguangma is
            // searched.
            LayoutTitleFenxiangBinding binding_include3 = LayoutTitleFenxiangBinding.bind(include3);
            id = R.id.textTuiguangma;
            TextView textTuiguangma = rootView.findViewById(id);
            if (textTuiguangma == null) {
                break missingId;
            }
            id = R.id.textView21;
            TextView textView21 = rootView.findViewById(id);
            if (textView21 == null) {
                break missingId;
            }
            id = R.id.textView383;
            TextView textView383 = rootView.findViewById(id);
            if (textView383 == null) {
                break missingId;
            }
            id = R.id.textView384;
            // Assigning to an ImageView local casts the result, so a TextView under textView384
            // fails here with ClassCastException rather than being reported as missing.
            ImageView textView384 = rootView.findViewById(id);
            if (textView384 == null) {
                break missingId;
            }
            id = R.id.view231;
            View view231 = rootView.findViewById(id);
            if (view231 == null) {
                break missingId;
            }

            // Arguments follow the constructor's field order; the root must be a ConstraintLayout
            // for the cast to pass.
            return new ActivityHaibaoBinding((ConstraintLayout) rootView, contactLayout,
                    imageErweima, imageErweima2, imageView67, imageView68, imageView70,
                    binding_include3, textTuiguangma, textView21, textView383, textView384, view231);
        }
        // Example: if only view231 is missing, every earlier lookup succeeds, id still holds
        // R.id.view231 at the break, and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
