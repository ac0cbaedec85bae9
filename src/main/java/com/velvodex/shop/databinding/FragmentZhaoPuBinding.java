package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

/**
 * Root of R.layout.fragment_zhao_pu. Its list views come from the included view_smart_refresh, which has no
 * id here: callers bind them with ViewSmartRefreshBinding.bind(getRoot()).
 */
public final class FragmentZhaoPuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentZhaoPuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhaoPuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZhaoPuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zhao_pu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhaoPuBinding bind(@NonNull View rootView) {
    // The layout has no view with an id to look up; only the root is kept.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentZhaoPuBinding((LinearLayout) rootView);
  }
}
