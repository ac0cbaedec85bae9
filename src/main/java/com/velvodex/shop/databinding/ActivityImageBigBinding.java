/*
 * Binds the activity_image_big layout: an ImageView, a title bar as LayoutTitleTabBinding and a
 * ViewPager. bind receives the inflated root and finds imageView9, include3 and viewpager in that
 * order. It throws NullPointerException naming the first missing id; otherwise it builds the
 * instance.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velvodex.shop.R;

public final class ActivityImageBigBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final LayoutTitleTabBinding include3;

    /**
     * Only a reference to the pager; this class sets no adapter or pages on it.
     */
    @NonNull
    public final ViewPager viewpager;

    private ActivityImageBigBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView9, @NonNull LayoutTitleTabBinding include3,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.imageView9 = imageView9;
        this.include3 = include3;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageBigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageBigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent's layout type supply params for
        // the root without adding it; adding happens below only when asked.
        View root = inflater.inflate(R.layout.activity_image_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageBigBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.imageView9;
            ImageView imageView9 = rootView.findViewById(id);
            if (imageView9 == null) {
                break missingId;
            }
            id = R.id.include3;
            View include3 = rootView.findViewById(id);
            if (include3 == null) {
                break missingId;
            }
            // The included view is wrapped as soon as it is found, so the title bar's binding runs
            // before viewpager is searched.
            LayoutTitleTabBinding binding_include3 = LayoutTitleTabBinding.bind(include3);
            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            return new ActivityImageBigBinding((ConstraintLayout) rootView, imageView9,
                    binding_include3, viewpager);
        }
        // Reached only after a break; id then holds the last id assigned, which is the one whose
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
