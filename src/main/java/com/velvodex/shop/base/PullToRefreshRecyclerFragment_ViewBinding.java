/*
 * Binds the fragment's three view fields to views found by id in the inflated root, and clears
 * them again on unbind so the fragment no longer holds those views.
 */
package com.velvodex.shop.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvodex.shop.R;
import com.velvodex.shop.widget.CommonEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PullToRefreshRecyclerFragment_ViewBinding implements Unbinder {
  private PullToRefreshRecyclerFragment target;

  public PullToRefreshRecyclerFragment_ViewBinding(PullToRefreshRecyclerFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another type, so every
    // layout used must contain all three ids with matching classes.
    target.mSmartRecycler = Utils.findRequiredViewAsType(source, R.id.smart_refresh_recycler, "field 'mSmartRecycler'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", CommonEmptyView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PullToRefreshRecyclerFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRecycler = null;
    target.mEmptyView = null;
    target.mSmartRefresh = null;
  }
}
