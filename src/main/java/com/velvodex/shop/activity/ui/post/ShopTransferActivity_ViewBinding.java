/*
 * Connects the activity's annotated fields to its views. The constructor looks up each view by id
 * under a root view, checks its type and assigns it to the matching field. unbind clears the same
 * fields and can run only once.
 */
package com.velvodex.shop.activity.ui.post;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.velvodex.shop.R;
import com.velvodex.shop.widget.UploadImageView;

public class ShopTransferActivity_ViewBinding implements Unbinder {
  private ShopTransferActivity target;

  @UiThread
  public ShopTransferActivity_ViewBinding(ShopTransferActivity target) {
    // With no root given, lookups start from the window's decor view, which covers the whole
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTransferActivity_ViewBinding(ShopTransferActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name appears in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", EditText.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'mShopName'", EditText.class);
    target.mBuildingArea = Utils.findRequiredViewAsType(source, R.id.building_area, "field 'mBuildingArea'", EditText.class);
    target.mRentPrice = Utils.findRequiredViewAsType(source, R.id.rent_price, "field 'mRentPrice'", EditText.class);
    target.mTransferFee = Utils.findRequiredViewAsType(source, R.id.transfer_fee, "field 'mTransferFee'", EditText.class);
    target.mFrontUploadImageView = Utils.findRequiredViewAsType(source, R.id.image_front, "field 'mFrontUploadImageView'", UploadImageView.class);
    target.mLeftUploadImageView = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'mLeftUploadImageView'", UploadImageView.class);
    target.mRightUploadImageView = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mRightUploadImageView'", UploadImageView.class);
    target.mLicenseUploadImageView = Utils.findRequiredViewAsType(source, R.id.image_license, "field 'mLicenseUploadImageView'", UploadImageView.class);
    target.mImageWrapper = Utils.findRequiredViewAsType(source, R.id.more_image_wrapper, "field 'mImageWrapper'", FlexboxLayout.class);
    target.mMoreButton = Utils.findRequiredViewAsType(source, R.id.more_image, "field 'mMoreButton'", Button.class);
    target.mAgreementCheckBox = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'mAgreementCheckBox'", CheckBox.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mSubmitButton'", Button.class);
    target.mShopAreaButton = Utils.findRequiredViewAsType(source, R.id.shop_area, "field 'mShopAreaButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTransferActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeated call is detected by the check above.
    this.target = null;

    // After this point, any code in the activity that reads these fields sees null.
    target.mTitleView = null;
    target.mLocation = null;
    target.mShopName = null;
    target.mBuildingArea = null;
    target.mRentPrice = null;
    target.mTransferFee = null;
    target.mFrontUploadImageView = null;
    target.mLeftUploadImageView = null;
    target.mRightUploadImageView = null;
    target.mLicenseUploadImageView = null;
    target.mImageWrapper = null;
    target.mMoreButton = null;
    target.mAgreementCheckBox = null;
    target.tvTip = null;
    target.mSubmitButton = null;
    target.mShopAreaButton = null;
  }
}
