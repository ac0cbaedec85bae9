/*
 * Holds the three views of the view_smart_refresh2 layout under its ConstraintLayout root. inflate
 * builds the tree and bind checks it: bind resolves each child by ID in order and constructs the
 * binding only when all are found, otherwise it throws. This file matches ViewSmartRefresh3Binding
 * in IDs and logic; only the layout resource it inflates differs.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.widget.CommonEmptyView;
import com.velvodex.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 视图绑定 view_smart_refresh2.xml
 */
public final class ViewSmartRefresh2Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, so a root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView smartRefreshRecycler;

  private ViewSmartRefresh2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView emptyView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView smartRefreshRecycler) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.smartRefreshRecycler = smartRefreshRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmartRefresh2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmartRefresh2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps its return value the new root that bind needs. With
    // attachToParent true, parent must be non-null because it is dereferenced below.
    View root = inflater.inflate(R.layout.view_smart_refresh2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmartRefresh2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The code after this block runs only when a break left it. id then still holds the ID whose
    // lookup returned null.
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

      id = R.id.smart_refresh_recycler;
      RecyclerView smartRefreshRecycler = rootView.findViewById(id);
      if (smartRefreshRecycler == null) {
        break missingId;
      }

      // Reached only after empty_view, refreshLayout and smart_refresh_recycler were all found, so
      // every field is non-null.
      return new ViewSmartRefresh2Binding((ConstraintLayout) rootView, emptyView, refreshLayout,
          smartRefreshRecycler);
    }
    // For example, if refreshLayout is absent, the message ends with a name of the form
    // package:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
