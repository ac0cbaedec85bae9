/*
 * Connects the map search screen's layout to a MapSearchActivity by assigning its view fields and
 * sending clicks on six views to the activity's single onClick method. The constructor looks up
 * each view by id under a root view and casts it to the field's type. A missing id or a view of
 * the wrong type fails immediately, with the quoted field description in the error. Clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners after
 * the target's fields are cleared. unbind may run only once; a second call throws.
 */
package com.velvodex.shop.activity.ui.mapSearch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.velvodex.shop.R;

public class MapSearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private MapSearchActivity target;

  /**
   * Clickable views are held here because unbind needs them after the target's fields are nulled,
   * and img_back has no target field at all.
   */
  private View mBackLayoutView;

  private View mRentLayoutView;

  private View mBuyLayoutView;

  private View mLocationImgView;

  private View mLocationBottomImgView;

  private View mImgBackView;

  public MapSearchActivity_ViewBinding(MapSearchActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public MapSearchActivity_ViewBinding(final MapSearchActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found untyped first so the same reference can be
    // cast into the field and also given a listener.
    View view;
    target.mNavLayout = Utils.findRequiredViewAsType(source, R.id.layout_nav, "field 'mNavLayout'", RelativeLayout.class);
    target.mSearchNavLayout = Utils.findRequiredViewAsType(source, R.id.layout_search_nav, "field 'mSearchNavLayout'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mScreeningLayout = Utils.findRequiredViewAsType(source, R.id.layout_screening, "field 'mScreeningLayout'", LinearLayout.class);
    target.mSearchkLayout = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mSearchkLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'mBackLayout' and method 'onClick'");
    target.mBackLayout = Utils.castView(view, R.id.layout_back, "field 'mBackLayout'", LinearLayout.class);
    mBackLayoutView = view;
    // The debouncing listener drops rapid repeat clicks, and every clickable view forwards to the
    // same target.onClick, so the activity must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_rent, "field 'mRentLayout' and method 'onClick'");
    target.mRentLayout = Utils.castView(view, R.id.layout_rent, "field 'mRentLayout'", LinearLayout.class);
    mRentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_rent = Utils.findRequiredViewAsType(source, R.id.img_rent, "field 'img_rent'", ImageView.class);
    target.tv_rent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tv_rent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_buy, "field 'mBuyLayout' and method 'onClick'");
    target.mBuyLayout = Utils.castView(view, R.id.layout_buy, "field 'mBuyLayout'", LinearLayout.class);
    mBuyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_buy = Utils.findRequiredViewAsType(source, R.id.img_buy, "field 'img_buy'", ImageView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.shopViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_shop, "field 'shopViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.location_img, "field 'mLocationImg' and method 'onClick'");
    target.mLocationImg = Utils.castView(view, R.id.location_img, "field 'mLocationImg'", ImageView.class);
    mLocationImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_bottom_img, "field 'mLocationBottomImg' and method 'onClick'");
    target.mLocationBottomImg = Utils.castView(view, R.id.location_bottom_img, "field 'mLocationBottomImg'", ImageView.class);
    mLocationBottomImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is wired here; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    mImgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapSearchActivity target = this.target;
    // Reading target into a local first lets the code detect a repeated unbind and still clear the
    // activity's fields after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavLayout = null;
    target.mSearchNavLayout = null;
    target.mMapView = null;
    target.mScreeningLayout = null;
    target.mSearchkLayout = null;
    target.mBackLayout = null;
    target.mContentEt = null;
    target.mRentLayout = null;
    target.img_rent = null;
    target.tv_rent = null;
    target.mBuyLayout = null;
    target.img_buy = null;
    target.tv_buy = null;
    target.shopViewPager = null;
    target.mLocationImg = null;
    target.mLocationBottomImg = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    mBackLayoutView.setOnClickListener(null);
    mBackLayoutView = null;
    mRentLayoutView.setOnClickListener(null);
    mRentLayoutView = null;
    mBuyLayoutView.setOnClickListener(null);
    mBuyLayoutView = null;
    mLocationImgView.setOnClickListener(null);
    mLocationImgView = null;
    mLocationBottomImgView.setOnClickListener(null);
    mLocationBottomImgView = null;
    mImgBackView.setOnClickListener(null);
    mImgBackView = null;
  }
}
