/*
 * Binds the activity_liu_lan_j_ilu layout, whose only required child is the include3 view. inflate
 * produces the root, and bind finds include3, wraps it with LayoutTitleTabBinding.bind and stores
 * it with the root that getRoot returns.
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

@SuppressWarnings("ALL")
public final class ActivityLiuLanJIluBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleTabBinding include3;

  private ActivityLiuLanJIluBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleTabBinding include3) {
    this.rootView = rootView;
    this.include3 = include3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiuLanJIluBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiuLanJIluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only provides layout params here; attaching happens separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_liu_lan_j_ilu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiuLanJIluBinding bind(@NonNull View rootView) {
    int id;
    // A null include3 breaks out of the block with id still set, so the NullPointerException
    // message carries its resource name.
    missingId: {
      id = R.id.include3;
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      LayoutTitleTabBinding binding_include3 = LayoutTitleTabBinding.bind(include3);

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityLiuLanJIluBinding((ConstraintLayout) rootView, binding_include3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
