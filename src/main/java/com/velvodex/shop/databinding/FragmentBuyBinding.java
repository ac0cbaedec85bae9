/*
 * Wraps the fragment_buy layout, whose root is a FrameLayout with no child views exposed, so the
 * binding carries only that root. Both inflate overloads end in bind, which checks the view for
 * null and casts it.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class FragmentBuyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentBuyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches afterwards through addView, so the root, not the
   * parent, is what bind receives.
   */
  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is no ID lookup here. The only failures are a null argument, reported as
   * NullPointerException with the message rootView, or a root that is not a FrameLayout, reported
   * by the cast.
   */
  @NonNull
  public static FragmentBuyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentBuyBinding((FrameLayout) rootView);
  }
}
