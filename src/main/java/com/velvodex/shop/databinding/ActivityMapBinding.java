/*
 * Gives typed references to the views of R.layout.activity_map, including a nested binding for the
 * included title layout. The inflate methods build the tree and hand the root to bind, which
 * checks each required id in turn and constructs the binding only when all of them are present.
 * The included view is passed to LayoutMapTitleTabBinding.bind as soon as it is found, so that
 * nested binding is built before the later lookups run. A failure names the first missing id in a
 * NullPointerException, and the root must be a ConstraintLayout.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;
import com.baidu.mapapi.map.MapView;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final ImageView dingwei;

  /**
   * Holds a binding over the included view, not the view itself, so the included layout's children
   * are reached through this field.
   */
  @NonNull
  public final LayoutMapTitleTabBinding include;

  @NonNull
  public final LinearLayout layoutSizeShop;

  @NonNull
  public final TextView textSizeShop;

  private ActivityMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView bmapView,
      @NonNull ImageView dingwei,
      @NonNull LayoutMapTitleTabBinding include,
      @NonNull LinearLayout layoutSizeShop,
      @NonNull TextView textSizeShop) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.dingwei = dingwei;
    this.include = include;
    this.layoutSizeShop = layoutSizeShop;
    this.textSizeShop = textSizeShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same inflate-then-bind path as every binding here, with attaching left to the check
    // below.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Lookups run in field order; id names the first view that is missing.
    int id;
    missingId: {
      id = R.id.bmapView;
      MapView bmapView = rootView.findViewById(id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.dingwei;
      ImageView dingwei = rootView.findViewById(id);
      if (dingwei == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View because only its presence matters at this point; typed access
      // comes from the nested bind on the next lines.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Runs before layoutSizeShop and textSizeShop are checked, so if either of those is missing
      // this nested binding is built and then discarded with the exception.
      LayoutMapTitleTabBinding binding_include = LayoutMapTitleTabBinding.bind(include);

      id = R.id.layoutSizeShop;
      LinearLayout layoutSizeShop = rootView.findViewById(id);
      if (layoutSizeShop == null) {
        break missingId;
      }

      id = R.id.textSizeShop;
      TextView textSizeShop = rootView.findViewById(id);
      if (textSizeShop == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even when every
      // id was found.
      return new ActivityMapBinding((ConstraintLayout) rootView, bmapView, dingwei, binding_include, layoutSizeShop, textSizeShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
