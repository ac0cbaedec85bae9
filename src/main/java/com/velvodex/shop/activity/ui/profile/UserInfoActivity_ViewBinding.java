/*
 * Binds UserInfoActivity's six view fields from its layout and routes clicks on back, the avatar
 * and the nickname to onViewClicked through debouncing listeners. unbind clears those fields and
 * listeners, and throws if it is called again.
 */
package com.velvodex.shop.activity.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvodex.shop.R;
import com.velvodex.shop.widget.CommonListItemView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners.
   */
  private View userHeadView;

  private View userNicknameView;

  private View backView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches the whole decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mViewRightIcon = Utils.findRequiredViewAsType(source, R.id.view_right_icon, "field 'mViewRightIcon'", ImageView.class);
    // The avatar is both a field and a click target, so it is found once, cast for the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.user_head, "field 'mUserHead' and method 'onViewClicked'");
    target.mUserHead = Utils.castView(view, R.id.user_head, "field 'mUserHead'", ImageView.class);
    userHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_nickname, "field 'mUserNickname' and method 'onViewClicked'");
    target.mUserNickname = Utils.castView(view, R.id.user_nickname, "field 'mUserNickname'", CommonListItemView.class);
    userNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone row is display-only and gets no click listener.
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mUserPhone'", CommonListItemView.class);
    // Back has no field on the activity; only its listener is kept for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mTvTitle = null;
    target.mViewRightIcon = null;
    target.mUserHead = null;
    target.mUserNickname = null;
    target.mUserPhone = null;

    // Detaching the listeners releases their hold on the activity.
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    userNicknameView.setOnClickListener(null);
    userNicknameView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
