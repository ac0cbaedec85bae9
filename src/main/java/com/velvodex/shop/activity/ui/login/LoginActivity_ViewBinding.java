/*
 * Connects a LoginActivity to its views. The constructor assigns eleven view fields by id and
 * attaches debounced click listeners to four views: the code button, the WeChat login, the login
 * button and the back view. All four route to onViewClicked, which must tell them apart by id.
 * Three of the clickable views are also stored in activity fields through castView. unbind nulls
 * every field, detaches the four listeners and throws on a second call.
 */
package com.velvodex.shop.activity.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvodex.shop.R;
import com.velvodex.shop.widget.ClearableEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of these four fields keeps a clickable view so unbind can detach its listener. The back
   * view has no activity field, so its field here is the only reference to it.
   */
  private View view116b;

  private View view1351;

  private View view0ddd;

  private View view0443;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the activity's decor view, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEtUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'mEtUserPhone'", ClearableEditText.class);
    target.mEtInvitation = Utils.findRequiredViewAsType(source, R.id.et_invitation, "field 'mEtInvitation'", ClearableEditText.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", ClearableEditText.class);
    // One lookup serves both the field and the listener. The description names both, so a missing
    // id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onViewClicked'");
    // castView reports a widget of the wrong type with the field name, instead of failing later
    // with a bare ClassCastException.
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    view116b = view;
    // Debouncing means rapid repeated taps on this button reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCodeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'mCodeLayout'", LinearLayout.class);
    target.mTipBind = Utils.findRequiredViewAsType(source, R.id.tip_bind, "field 'mTipBind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_wechat, "field 'mLoginWechat' and method 'onViewClicked'");
    target.mLoginWechat = Utils.castView(view, R.id.login_wechat, "field 'mLoginWechat'", TextView.class);
    view1351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    view0ddd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    // The view with id "agreement" is bound to mAgreementCheckBox.
    target.mAgreementCheckBox = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'mAgreementCheckBox'", CheckBox.class);
    // The back view is looked up only for its click listener and is not assigned to any activity
    // field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view0443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUserPhone = null;
    target.mEtInvitation = null;
    target.mEditCode = null;
    target.mBtnGetCode = null;
    target.mCodeLayout = null;
    target.mTipBind = null;
    target.mLoginWechat = null;
    target.mBtnLogin = null;
    target.mTvTitle = null;
    target.mTitleLayout = null;
    target.mAgreementCheckBox = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that capture the activity.
    view116b.setOnClickListener(null);
    view116b = null;
    view1351.setOnClickListener(null);
    view1351 = null;
    view0ddd.setOnClickListener(null);
    view0ddd = null;
    view0443.setOnClickListener(null);
    view0443 = null;
  }
}
