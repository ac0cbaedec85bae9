/*
 * Binds the views of the view_smart_refresh layout: a LinearLayout root holding an empty-state
 * view, a SmartRefreshLayout and a RecyclerView. Callers either use one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. The
 * resulting object keeps typed references to the three child views, so callers avoid repeated
 * lookups.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.widget.CommonEmptyView;
import com.velvodex.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ViewSmartRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView smartRefreshRecycler;

  private ViewSmartRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyView emptyView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView smartRefreshRecycler) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.smartRefreshRecycler = smartRefreshRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmartRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmartRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The root is added below only when attachToParent
    // is true, while the parent still supplies layout parameters for the inflated root.
    View root = inflater.inflate(R.layout.view_smart_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmartRefreshBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Each lookup stores its id first and leaves the block on null, so the code after the block
    // reports the first view that was not found. Reaching the return means all three views were
    // present.
    missingId: {
      id = R.id.empty_view;
      CommonEmptyView emptyView = (CommonEmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.smart_refresh_recycler;
      RecyclerView smartRefreshRecycler = (RecyclerView) rootView.findViewById(id);
      if (smartRefreshRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the type getRoot returns, so a root of any other
      // type fails here with a cast error.
      return new ViewSmartRefreshBinding((LinearLayout) rootView, emptyView, refreshLayout,
          smartRefreshRecycler);
    }
    // Turns the numeric id into its resource name, so the message names the missing view instead
    // of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
