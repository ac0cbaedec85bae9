/*
 * Connects the settings screen's views to fields on SetActicity and routes clicks from seven views
 * to its one onViewClicked handler, which tells them apart by view id. The constructor looks up
 * each view by resource id under a root view and casts it to the field's type. For each clickable
 * view it also keeps the view in a private field so that unbind can detach the listener later.
 * unbind clears the target's fields, removes every listener and drops its own references. A second
 * call to unbind throws.
 */
package com.velvodex.shop.activity.ui.profile;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvodex.shop.R;
import com.velvodex.shop.widget.CommonListItemView;

public class SetActicity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is also how a repeated
   * unbind is detected.
   */
  private SetActicity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View clearCacheView;

  private View userAgreementView;

  private View privacyAgreementView;

  private View itemContactUsView;

  private View itemZhuxiaoView;

  private View backView;

  private View itemLoginOutView;

  @UiThread
  public SetActicity_ViewBinding(SetActicity target) {
    // Searches the activity's whole decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActicity_ViewBinding(final SetActicity target, View source) {
    this.target = target;

    View view;
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mAppVersion = Utils.findRequiredViewAsType(source, R.id.app_version_update, "field 'mAppVersion'", CommonListItemView.class);
    // The description text appears in the exception ButterKnife throws when this id is missing
    // from the layout or has the wrong view type.
    view = Utils.findRequiredView(source, R.id.clear_cache, "field 'mClearCache' and method 'onViewClicked'");
    target.mClearCache = Utils.castView(view, R.id.clear_cache, "field 'mClearCache'", CommonListItemView.class);
    clearCacheView = view;
    // The debouncing listener ignores a second click that arrives in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "field 'mUserAgreement' and method 'onViewClicked'");
    target.mUserAgreement = Utils.castView(view, R.id.user_agreement, "field 'mUserAgreement'", CommonListItemView.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_agreement, "field 'mPrivacyAgreement' and method 'onViewClicked'");
    target.mPrivacyAgreement = Utils.castView(view, R.id.privacy_agreement, "field 'mPrivacyAgreement'", CommonListItemView.class);
    privacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_contact_us, "field 'mItemContactUs' and method 'onViewClicked'");
    target.mItemContactUs = Utils.castView(view, R.id.item_contact_us, "field 'mItemContactUs'", CommonListItemView.class);
    itemContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_zhuxiao, "field 'item_zhuxiao' and method 'onViewClicked'");
    target.item_zhuxiao = Utils.castView(view, R.id.item_zhuxiao, "field 'item_zhuxiao'", CommonListItemView.class);
    itemZhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and log-out get only a click handler and no field on the target, so unbind has no
    // target field to clear for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_login_out, "method 'onViewClicked'");
    itemLoginOutView = view;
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
    SetActicity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest of the cleanup, so any later call hits the guard above.
    this.target = null;

    target.mTitleLayout = null;
    target.mTvTitle = null;
    target.mAppVersion = null;
    target.mClearCache = null;
    target.mUserAgreement = null;
    target.mPrivacyAgreement = null;
    target.mItemContactUs = null;
    target.item_zhuxiao = null;

    // Removing the listeners drops the anonymous classes' hold on the activity once the screen is
    // gone.
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyAgreementView.setOnClickListener(null);
    privacyAgreementView = null;
    itemContactUsView.setOnClickListener(null);
    itemContactUsView = null;
    itemZhuxiaoView.setOnClickListener(null);
    itemZhuxiaoView = null;
    backView.setOnClickListener(null);
    backView = null;
    itemLoginOutView.setOnClickListener(null);
    itemLoginOutView = null;
  }
}
