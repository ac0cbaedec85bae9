/*
 * Binds the activity_fabu layout: a title bar held as LayoutTitleTabBinding, a TabLayout, a
 * ViewPager and one plain view. inflate builds the tree and passes its root to bind. bind looks up
 * the four children in order, throws on the first one missing, and only then builds the instance
 * through the private constructor.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvodex.shop.R;

public final class ActivityFabuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Wraps the title bar included under id include2 in its own binding object instead of exposing
     * the bare View.
     */
    @NonNull
    public final LayoutTitleTabBinding include2;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final View view11;

    /**
     * The pager and tabLayout are only held side by side; nothing here links them, so any pairing
     * is left to the caller.
     */
    @NonNull
    public final ViewPager viewpage;

    private ActivityFabuBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutTitleTabBinding include2, @NonNull TabLayout tabLayout,
            @NonNull View view11, @NonNull ViewPager viewpage) {
        this.rootView = rootView;
        this.include2 = include2;
        this.tabLayout = tabLayout;
        this.view11 = view11;
        this.viewpage = viewpage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFabuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFabuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root; attaching,
        // when requested, happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_fabu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFabuBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.include2;
            View include2 = rootView.findViewById(id);
            if (include2 == null) {
                break missingId;
            }
            // The title bar is bound before tab_layout is searched, so a problem inside the
            // include surfaces first.
            LayoutTitleTabBinding binding_include2 = LayoutTitleTabBinding.bind(include2);
            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.view11;
            View view11 = rootView.findViewById(id);
            if (view11 == null) {
                break missingId;
            }
            id = R.id.viewpage;
            ViewPager viewpage = rootView.findViewById(id);
            if (viewpage == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views; the root must be a
            // ConstraintLayout or the cast throws.
            return new ActivityFabuBinding((ConstraintLayout) rootView, binding_include2, tabLayout,
                    view11, viewpage);
        }
        // Converts the id still held at the break into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
