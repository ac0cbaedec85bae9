/*
 * Every path ends in bind: both inflate overloads inflate the layout, attach it to parent only on
 * request, then pass the root on, and bind wraps the include view with LayoutTitleTabBinding.bind
 * and casts the root to ConstraintLayout.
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

/**
 * Typed access to activity_my_data, exposing only the included title layout as a nested binding.
 */
public final class ActivityMyDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleTabBinding include;

  private ActivityMyDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleTabBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, with parent used only for layout
    // params, so bind gets that root and not parent.
    View root = inflater.inflate(R.layout.activity_my_data, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDataBinding bind(@NonNull View rootView) {
    int id = R.id.include;
    View include = rootView.findViewById(id);
    if (include != null) {
      LayoutTitleTabBinding binding_include = LayoutTitleTabBinding.bind(include);

      return new ActivityMyDataBinding((ConstraintLayout) rootView, binding_include);
    }
    // Without the include view, binding fails at once, naming the missing id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
