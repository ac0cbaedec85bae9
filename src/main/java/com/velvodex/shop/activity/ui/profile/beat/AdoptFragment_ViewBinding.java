/*
 * Binds AdoptFragment's recycler and empty view by id from the given root view, and throws at
 * construction if either is missing or of the wrong type. unbind nulls both fields and works only
 * once.
 */
package com.velvodex.shop.activity.ui.profile.beat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvodex.shop.R;
import com.velvodex.shop.widget.CommonEmptyView;

public class AdoptFragment_ViewBinding implements Unbinder {
  private AdoptFragment target;

  @UiThread
  public AdoptFragment_ViewBinding(AdoptFragment target, View source) {
    this.target = target;

    target.mShopRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.shop_refresh_recycler, "field 'mShopRefreshRecycler'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", CommonEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdoptFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above with
    // IllegalStateException.
    this.target = null;

    target.mShopRefreshRecycler = null;
    target.mEmptyView = null;
  }
}
