/*
 * Assigns ShopMapActivity's mMapView from the view with id mapView under the activity's decor
 * view, and clears it again on unbind.
 */
package com.velvodex.shop.activity.ui.mapSearch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.velvodex.shop.R;

public class ShopMapActivity_ViewBinding implements Unbinder {
  private ShopMapActivity target;

  public ShopMapActivity_ViewBinding(ShopMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopMapActivity_ViewBinding(ShopMapActivity target, View source) {
    this.target = target;

    // ButterKnife throws if the layout has no MapView with this id.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    ShopMapActivity target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
