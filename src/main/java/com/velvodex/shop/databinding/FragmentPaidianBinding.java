/*
 * Binds the TabLayout and ViewPager of R.layout.fragment_paidian. The inflate methods build the
 * tree and pass its root to bind, which finds tabLayout and then viewpage and builds the binding
 * only if both exist. Otherwise it throws a NullPointerException naming the first missing id. The
 * root must be a LinearLayout.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvodex.shop.R;

/**
 * Typed access to the status tabs and pager of R.layout.fragment_paidian.
 */
public final class FragmentPaidianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpage;

  /**
   * Private, so the only way to get an instance is through bind or inflate.
   */
  private FragmentPaidianBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager viewpage) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaidianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaidianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; attaching, if asked for, is done below, so bind receives
    // this layout's root rather than parent.
    View root = inflater.inflate(R.layout.fragment_paidian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaidianBinding bind(@NonNull View rootView) {
    // After a break, id names the first view not found.
    int id;
    missingId: {
      id = R.id.tabLayout;
      // Checked first, so if both ids are missing the message names tabLayout.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Found in the same tree as the tabs. Any link between the two, such as
      // TabLayout.setupWithViewPager, is left to the caller.
      id = R.id.viewpage;
      ViewPager viewpage = rootView.findViewById(id);
      if (viewpage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when both views were
      // found.
      return new FragmentPaidianBinding((LinearLayout) rootView, tabLayout, viewpage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
