/*
 * Binds an AgentWebActivity's title text, title layout and container fields to views found in a
 * source view, and sends clicks on the back view to target.onClick(). unbind reverses both steps
 * by clearing the fields and the click listener. It must run at most once, because it clears
 * target and a second call throws.
 */
package com.velvodex.shop.agentweb;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvodex.shop.R;

public class AgentWebActivity_ViewBinding implements Unbinder {
  private AgentWebActivity target;

  /**
   * Keeps the back view so unbind can remove the click listener it was given.
   */
  private View view7f080152;

  @UiThread
  public AgentWebActivity_ViewBinding(AgentWebActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups cannot find the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentWebActivity_ViewBinding(final AgentWebActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f080152 = view;
    // The debouncing listener drops rapid repeated taps, so a burst of taps on back leads to a
    // single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentWebActivity target = this.target;
    // Clearing target before the fields are nulled is what makes a second unbind fail instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTitleLayout = null;
    target.mContainer = null;

    // Removing the listener drops the anonymous class's reference to target.
    view7f080152.setOnClickListener(null);
    view7f080152 = null;
  }
}
