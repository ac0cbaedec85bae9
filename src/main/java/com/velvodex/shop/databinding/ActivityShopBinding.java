/*
 * Binds the activity_shop layout, rooted at a RelativeLayout, to its one SmartRefreshLayout found
 * by ID refreshLayout. With only one view to find, bind uses a plain if instead of a labeled
 * block. It returns the binding when the view exists and otherwise throws a NullPointerException
 * naming the ID.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityShopBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns this layout's root for bind; attaching, when requested, is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopBinding bind(@NonNull View rootView) {
    int id = R.id.refreshLayout;
    SmartRefreshLayout refreshLayout = rootView.findViewById(id);
    // The check is positive here, so the success path returns inside the if and a null lookup
    // falls through to the exception.
    if (refreshLayout != null) {

      // Casts the root to RelativeLayout; a layout with another top element type throws
      // ClassCastException.
      return new ActivityShopBinding((RelativeLayout) rootView, refreshLayout);
    }
    // Example: if no view has ID refreshLayout, the message is "Missing required view with ID: "
    // followed by a name of the form package:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
