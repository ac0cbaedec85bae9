/*
 * Connects EvaluateActicity's fields and click handlers to views looked up from a root view, and
 * undoes that in unbind. The one-argument constructor uses the activity window's decor view as
 * that root. The two-argument constructor assigns the three view fields, then gives the back,
 * submit and call-phone views a listener that forwards to target.onClick.
 */
package com.velvodex.shop.activity.ui.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvodex.shop.R;

public class EvaluateActicity_ViewBinding implements Unbinder {
  private EvaluateActicity target;

  private View view7f0a0085;

  private View view7f0a0425;

  private View view7f0a00c5;

  public EvaluateActicity_ViewBinding(EvaluateActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActicity_ViewBinding(final EvaluateActicity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, naming the field in its message.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEditEvaluate = Utils.findRequiredViewAsType(source, R.id.edit_evaluate, "field 'mEditEvaluate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0a0085 = view;
    // DebouncingOnClickListener ignores repeat clicks delivered before the main thread has moved
    // past the first one, so one press reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'onClick'");
    view7f0a0425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone, "method 'onClick'");
    view7f0a00c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateActicity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mTvTitle = null;
    target.mEditEvaluate = null;

    // Listeners are removed as well as references, so the views no longer call back into the
    // activity.
    view7f0a0085.setOnClickListener(null);
    view7f0a0085 = null;
    view7f0a0425.setOnClickListener(null);
    view7f0a0425 = null;
    view7f0a00c5.setOnClickListener(null);
    view7f0a00c5 = null;
  }
}
