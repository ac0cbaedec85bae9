/*
 * Binds the fourteen annotated views of ShopRentActivity by id into its fields and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view; the
 * two-argument one searches any given root. Each lookup is required, so a missing id or a wrong
 * view type throws at bind time. unbind may run only once: it nulls every field, and a second call
 * throws IllegalStateException.
 */
package com.velvodex.shop.activity.ui.post;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.velvodex.shop.R;
import com.velvodex.shop.widget.UploadImageView;

public class ShopRentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ShopRentActivity target;

  public ShopRentActivity_ViewBinding(ShopRentActivity target) {
    // initView binds after setContentView, so the decor view already contains every id looked up
    // below.
    this(target, target.getWindow().getDecorView());
  }

  public ShopRentActivity_ViewBinding(ShopRentActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the id is absent or of another
    // type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", EditText.class);
    target.mBuildingArea = Utils.findRequiredViewAsType(source, R.id.building_area, "field 'mBuildingArea'", EditText.class);
    target.mRentPrice = Utils.findRequiredViewAsType(source, R.id.rent_price, "field 'mRentPrice'", EditText.class);
    target.mFreePeriod = Utils.findRequiredViewAsType(source, R.id.free_period, "field 'mFreePeriod'", EditText.class);
    target.mFrontUploadImageView = Utils.findRequiredViewAsType(source, R.id.image_front, "field 'mFrontUploadImageView'", UploadImageView.class);
    target.mLeftUploadImageView = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'mLeftUploadImageView'", UploadImageView.class);
    target.mRightUploadImageView = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mRightUploadImageView'", UploadImageView.class);
    target.mLicenseUploadImageView = Utils.findRequiredViewAsType(source, R.id.image_license, "field 'mLicenseUploadImageView'", UploadImageView.class);
    target.mImageWrapper = Utils.findRequiredViewAsType(source, R.id.more_image_wrapper, "field 'mImageWrapper'", FlexboxLayout.class);
    target.mMoreButton = Utils.findRequiredViewAsType(source, R.id.more_image, "field 'mMoreButton'", Button.class);
    target.mShopAreaButton = Utils.findRequiredViewAsType(source, R.id.shop_area, "field 'mShopAreaButton'", Button.class);
    target.mAgreementCheckBox = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'mAgreementCheckBox'", CheckBox.class);
    target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mSubmitButton'", Button.class);
  }

  @Override
  public void unbind() {
    ShopRentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind fails on the check above.
    this.target = null;

    // Activity code that touches these fields after unbind sees null.
    target.mTitleView = null;
    target.mLocation = null;
    target.mBuildingArea = null;
    target.mRentPrice = null;
    target.mFreePeriod = null;
    target.mFrontUploadImageView = null;
    target.mLeftUploadImageView = null;
    target.mRightUploadImageView = null;
    target.mLicenseUploadImageView = null;
    target.mImageWrapper = null;
    target.mMoreButton = null;
    target.mShopAreaButton = null;
    target.mAgreementCheckBox = null;
    target.mSubmitButton = null;
  }
}
