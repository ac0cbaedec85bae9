/*
 * Wires FeaturedActivity's ButterKnife fields and click handlers to views found in its layout, and
 * undoes that wiring in unbind. The constructor looks up each required view, casts it, stores it
 * on the activity and, for the five clickable ones, keeps its own reference so unbind can remove
 * the listener. Every click goes through a debouncing listener into the activity's single onClick,
 * which switches on the view id.
 */
package com.velvodex.shop.activity.ui.featured;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvodex.shop.R;
import com.velvodex.shop.widget.CommonEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FeaturedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as cleared.
   */
  private FeaturedActivity target;

  /**
   * Kept only so unbind can detach this check box's listener; the next three fields do the same
   * for the other check boxes, and view7f0a0085 for the back button.
   */
  private View view7f0a00e4;

  private View view7f0a00e2;

  private View view7f0a00e3;

  private View view7f0a00e5;

  private View view7f0a0085;

  @UiThread
  public FeaturedActivity_ViewBinding(FeaturedActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set;
    // FeaturedActivity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeaturedActivity_ViewBinding(final FeaturedActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, naming the field
    // in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.check_region, "field 'mCheckRegion' and method 'onClick'");
    target.mCheckRegion = Utils.castView(view, R.id.check_region, "field 'mCheckRegion'", CheckBox.class);
    view7f0a00e4 = view;
    // The debouncing listener ignores clicks that follow too closely on one another and forwards
    // the rest to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_area, "field 'mCheckArea' and method 'onClick'");
    target.mCheckArea = Utils.castView(view, R.id.check_area, "field 'mCheckArea'", CheckBox.class);
    view7f0a00e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_cost, "field 'mCheckCost' and method 'onClick'");
    target.mCheckCost = Utils.castView(view, R.id.check_cost, "field 'mCheckCost'", CheckBox.class);
    view7f0a00e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_screen, "field 'mCheckScreen' and method 'onClick'");
    target.mCheckScreen = Utils.castView(view, R.id.check_screen, "field 'mCheckScreen'", CheckBox.class);
    view7f0a00e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taken as a plain View, so no cast is needed.
    target.mLayoutLine = Utils.findRequiredView(source, R.id.line, "field 'mLayoutLine'");
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", CommonEmptyView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_recycler, "field 'mRecyclerView'", RecyclerView.class);
    // The back button has no field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0a0085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views, so the activity no longer holds the old hierarchy.
    target.mTvTitle = null;
    target.mTitleLayout = null;
    target.mCheckRegion = null;
    target.mCheckArea = null;
    target.mCheckCost = null;
    target.mCheckScreen = null;
    target.mLayoutLine = null;
    target.mEmptyView = null;
    target.mSmartRefresh = null;
    target.mRecyclerView = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    view7f0a00e4.setOnClickListener(null);
    view7f0a00e4 = null;
    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
    view7f0a00e3.setOnClickListener(null);
    view7f0a00e3 = null;
    view7f0a00e5.setOnClickListener(null);
    view7f0a00e5 = null;
    view7f0a0085.setOnClickListener(null);
    view7f0a0085 = null;
  }
}
