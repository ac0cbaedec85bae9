/*
 * Connects RentFragment's view fields to views found under a root view and sends clicks on six of
 * them to the fragment's onClick. The constructor looks up each required view, casts it, stores it
 * on the fragment and, for the clickable ones, keeps its own reference and attaches a debouncing
 * listener. unbind is then to be called once: it clears the fragment's fields, detaches those
 * listeners and drops the references, and a second call throws.
 */
package com.velvodex.shop.activity.ui.rent;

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

public class RentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is what marks the bindings as cleared.
   */
  private RentFragment target;

  /**
   * Kept only so unbind can detach the listener from this view later.
   */
  private View mapLayoutView;

  private View checkRegionView;

  private View checkAreaView;

  private View checkCostView;

  private View checkScreenView;

  private View locationCityView;

  public RentFragment_ViewBinding(final RentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, putting the description string in
    // the message; castView throws when the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.map_layout, "field 'mMapLayout' and method 'onClick'");
    target.mMapLayout = Utils.castView(view, R.id.map_layout, "field 'mMapLayout'", LinearLayout.class);
    mapLayoutView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself after the
    // current one, then passes the clicked view to onClick, which tells the six sources apart by
    // that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_region, "field 'mCheckRegion' and method 'onClick'");
    target.mCheckRegion = Utils.castView(view, R.id.check_region, "field 'mCheckRegion'", CheckBox.class);
    checkRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_area, "field 'mCheckArea' and method 'onClick'");
    target.mCheckArea = Utils.castView(view, R.id.check_area, "field 'mCheckArea'", CheckBox.class);
    checkAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_cost, "field 'mCheckCost' and method 'onClick'");
    target.mCheckCost = Utils.castView(view, R.id.check_cost, "field 'mCheckCost'", CheckBox.class);
    checkCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_screen, "field 'mCheckScreen' and method 'onClick'");
    target.mCheckScreen = Utils.castView(view, R.id.check_screen, "field 'mCheckScreen'", CheckBox.class);
    checkScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_city, "field 'mLocationCity' and method 'onClick'");
    target.mLocationCity = Utils.castView(view, R.id.location_city, "field 'mLocationCity'", TextView.class);
    locationCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two are stored as plain View, so no cast is needed.
    target.mLayoutLine = Utils.findRequiredView(source, R.id.line, "field 'mLayoutLine'");
    target.mCityLine = Utils.findRequiredView(source, R.id.city_line, "field 'mCityLine'");
    // findRequiredViewAsType does the lookup and the type check in one call, without attaching any
    // listener.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", CommonEmptyView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", EditText.class);
    target.mTextContentShaixuan = Utils.findRequiredViewAsType(source, R.id.textContent_shaixaun, "field 'mTextContentShaixuan'", TextView.class);
  }

  @Override
  public void unbind() {
    RentFragment target = this.target;
    // Reading and then nulling the field first makes a repeated unbind fail at once with
    // IllegalStateException instead of touching cleared references.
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

    // Each anonymous listener captures the fragment, so removing it stops views that outlive the
    // binding from holding the fragment after unbind.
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
