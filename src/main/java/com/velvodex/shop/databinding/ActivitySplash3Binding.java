/*
 * Wraps the activity_splash3 layout in a binding that exposes only its root, which must be a
 * ConstraintLayout. Both inflate overloads end in bind, so every instance comes from bind, run
 * either on a freshly inflated view or on one the caller already holds.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ActivitySplash3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySplash3Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplash3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplash3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplash3Binding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast and be stored as the root; a root that is not
    // a ConstraintLayout instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySplash3Binding((ConstraintLayout) rootView);
  }
}
