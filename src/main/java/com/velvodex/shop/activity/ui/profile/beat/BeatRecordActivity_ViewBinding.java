/*
 * Binds BeatRecordActivity's title bar, tab segment and pager by id, and routes clicks on the back
 * and publish views to the activity's onClick, which switches on the view id. The one-argument
 * constructor binds against the window's decor view. The click listeners are
 * DebouncingOnClickListener instances, so a rapid repeat click is dropped rather than handled
 * twice. unbind nulls every bound field, detaches both click listeners and drops the held views; a
 * second call throws IllegalStateException.
 */
package com.velvodex.shop.activity.ui.profile.beat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvodex.shop.R;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class BeatRecordActivity_ViewBinding implements Unbinder {
  private BeatRecordActivity target;

  /**
   * Kept so unbind can remove the click listeners.
   */
  private View rightTitleView;

  private View backView;

  @UiThread
  public BeatRecordActivity_ViewBinding(BeatRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeatRecordActivity_ViewBinding(final BeatRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // findRequiredView followed by castView lets the same view fill mRightTitle and also receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'mRightTitle' and method 'onClick'");
    target.mRightTitle = Utils.castView(view, R.id.right_title, "field 'mRightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'mContentViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeatRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRightTitle = null;
    target.mTitleLayout = null;
    target.mTabSegment = null;
    target.mContentViewPager = null;

    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
