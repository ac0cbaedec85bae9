/*
 * Connects a JubaoActicity to its layout. The constructor looks up three views by id into the
 * activity's fields and attaches debounced click listeners to three more ids, all routing to the
 * activity's onClick. unbind reverses this. The view fields keep the clickable views so unbind can
 * detach their listeners. Construct once after the layout is set; a second unbind throws because
 * the target reference is already cleared.
 */
package com.velvodex.shop.activity.ui.im;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvodex.shop.R;

public class JubaoActicity_ViewBinding implements Unbinder {
  private JubaoActicity target;

  private View view1465;

  private View view1502;

  private View view1052;

  public JubaoActicity_ViewBinding(JubaoActicity target) {
    // This form searches the whole window decor view, so setContentView must already have run or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public JubaoActicity_ViewBinding(final JubaoActicity target, View source) {
    this.target = target;

    View view;
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEditEvaluate = Utils.findRequiredViewAsType(source, R.id.edit_evaluate, "field 'mEditEvaluate'", EditText.class);
    // Required lookups throw if the id is absent, and the quoted text names the failing field or
    // method in the error.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view1465 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'onClick'");
    view1502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone, "method 'onClick'");
    view1052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JubaoActicity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mTvTitle = null;
    target.mEditEvaluate = null;

    // Listeners are cleared before the references are dropped, so the views stop holding anonymous
    // listeners that capture the activity.
    view1465.setOnClickListener(null);
    view1465 = null;
    view1502.setOnClickListener(null);
    view1502 = null;
    view1052.setOnClickListener(null);
    view1052 = null;
  }
}
