/*
 * Binds the layout_banzheng_image_item layout, which has a single required image view under a
 * LinearLayout root. inflate builds the tree, optionally attaches it to the parent and passes it
 * to bind. bind looks up the one child and builds the instance, or throws with that child's
 * resource name.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class LayoutBanzhengImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBanZheng;

  private LayoutBanzhengImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageBanZheng) {
    this.rootView = rootView;
    this.imageBanZheng = imageBanZheng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBanzhengImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBanzhengImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; the view is added after inflation when the flag
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_banzheng_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBanzhengImageItemBinding bind(@NonNull View rootView) {
    // With one lookup there is no later id to track, so the exception below can name
    // R.id.imageBanZheng directly.
    ImageView imageBanZheng = rootView.findViewById(R.id.imageBanZheng);
    if (imageBanZheng == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.imageBanZheng)));
    }

    // The cast requires a LinearLayout root; any other top element throws ClassCastException even
    // when the image exists.
    return new LayoutBanzhengImageItemBinding((LinearLayout) rootView, imageBanZheng);
  }
}
