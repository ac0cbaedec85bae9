/*
 * Binds the fragment_honme layout, a RelativeLayout root holding a CommonEmptyView and a
 * SmartRefreshLayout, to typed fields. Callers inflate through either overload or pass an existing
 * view to bind. bind looks up empty_view first and then refreshLayout, throwing at the first
 * absent one, so both fields are set on any instance it returns. The instance holds those
 * references unchanged for its lifetime.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.widget.CommonEmptyView;
import com.velvodex.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHonmeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentHonmeBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonEmptyView emptyView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHonmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation does not attach; addView runs afterwards when attachToParent is true, and throws
   * NullPointerException if parent is null in that case.
   */
  @NonNull
  public static FragmentHonmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_honme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHonmeBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, only empty_view is reported, because its lookup runs first and
    // its break ends the block before refreshLayout is checked.
    missingId: {
      id = R.id.empty_view;
      CommonEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentHonmeBinding((RelativeLayout) rootView, emptyView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
