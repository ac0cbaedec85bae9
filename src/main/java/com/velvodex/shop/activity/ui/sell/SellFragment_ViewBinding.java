/*
 * Binds views from a SellFragment layout into the fragment's fields and sends clicks on six of
 * them to its onClick method, and undoes all of this in unbind. The constructor looks up each view
 * by id in the source tree, checks it against the field's class, and assigns it. The six clickable
 * views are also stored here so that unbind can detach their listeners. unbind may run once after
 * construction; a second call throws.
 */
package com.velvodex.shop.activity.ui.sell;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvodex.shop.R;
import com.velvodex.shop.widget.CommonEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SellFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private SellFragment target;

  /**
   * These hold the views that received a click listener, only so that unbind can remove those
   * listeners.
   */
  private View mapLayoutView;
  private View checkRegionView;
  private View checkAreaView;
  private View checkCostView;
  private View checkScreenView;
  private View locationCityView;

  /**
   * Every lookup is required. If the source tree lacks an id, or the view has the wrong class,
   * ButterKnife throws an error that quotes the description string. A layout change that drops or
   * retypes an id therefore fails at bind time rather than leaving a null field.
   */
  public SellFragment_ViewBinding(SellFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.map_layout, "field 'mMapLayout' and method 'onClick'");
    target.mMapLayout = Utils.castView(view, R.id.map_layout, "field 'mMapLayout'", LinearLayout.class);
    mapLayoutView = view;
    // All six listeners forward to the same target.onClick, so the fragment has to tell the clicks
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_region, "field 'mCheckRegion' and method 'onClick'");
    target.mCheckRegion = Utils.castView(view, R.id.check_region, "field 'mCheckRegion'", CheckBox.class);
    checkRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_area, "field 'mCheckArea' and method 'onClick'");
    target.mCheckArea = Utils.castView(view, R.id.check_area, "field 'mCheckArea'", CheckBox.class);
    checkAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_cost, "field 'mCheckCost' and method 'onClick'");
    target.mCheckCost = Utils.castView(view, R.id.check_cost, "field 'mCheckCost'", CheckBox.class);
    checkCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_screen, "field 'mCheckScreen' and method 'onClick'");
    target.mCheckScreen = Utils.castView(view, R.id.check_screen, "field 'mCheckScreen'", CheckBox.class);
    checkScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_city, "field 'mLocationCity' and method 'onClick'");
    target.mLocationCity = Utils.castView(view, R.id.location_city, "field 'mLocationCity'", TextView.class);
    locationCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views get no listener. line and city_line are bound as plain View without a type
    // check.
    target.mLayoutLine = Utils.findRequiredView(source, R.id.line, "field 'mLayoutLine'");
    target.mCityLine = Utils.findRequiredView(source, R.id.city_line, "field 'mCityLine'");
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", CommonEmptyView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", EditText.class);
    target.mTextContentShaixuan = Utils.findRequiredViewAsType(source, R.id.textContent_shaixaun, "field 'mTextContentShaixuan'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared so the fields below can still be
    // nulled. A second call reads null and throws.
    SellFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapLayout = null;
    target.mCheckRegion = null;
    target.mCheckArea = null;
    target.mCheckCost = null;
    target.mCheckScreen = null;
    target.mLocationCity = null;
    target.mLayoutLine = null;
    target.mCityLine = null;
    target.mEmptyView = null;
    target.mSmartRefresh = null;
    target.mRecyclerView = null;
    target.mSearchEdit = null;
    target.mTextContentShaixuan = null;

    // The anonymous listeners capture the constructor's target, so removing them stops the views
    // from keeping the fragment reachable.
    mapLayoutView.setOnClickListener(null);
    mapLayoutView = null;
    checkRegionView.setOnClickListener(null);
    checkRegionView = null;
    checkAreaView.setOnClickListener(null);
    checkAreaView = null;
    checkCostView.setOnClickListener(null);
    checkCostView = null;
    checkScreenView.setOnClickListener(null);
    checkScreenView = null;
    locationCityView.setOnClickListener(null);
    locationCityView = null;
  }
}
