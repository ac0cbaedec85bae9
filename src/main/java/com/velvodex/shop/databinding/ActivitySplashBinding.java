/*
 * Binds the activity_splash layout and hands out its ConstraintLayout root and the ViewPager with
 * id home_viewpager_banner. inflate builds the view tree and passes it to bind, which looks the
 * pager up once and stores it in a final field, so a layout without that view fails when bind
 * runs, not when the field is first used.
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

import com.velvodex.shop.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager homeViewpagerBanner;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager homeViewpagerBanner) {
    this.rootView = rootView;
    this.homeViewpagerBanner = homeViewpagerBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build the root's layout params from
    // the parent; the addView below then attaches it, and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.home_viewpager_banner;
      ViewPager homeViewpagerBanner = rootView.findViewById(id);
      if (homeViewpagerBanner == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, homeViewpagerBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
