/*
 * Finds the agency agreement activity's form views in a view tree and stores them in the
 * activity's fields, then clears those fields again on unbind. The one-argument constructor uses
 * the window's decor view as the root and hands off to the two-argument one, which does every
 * lookup. Each lookup is required, so a missing id or a view of the wrong type fails when binding,
 * not later when the field is used. unbind() may run only once; afterwards every bound field is
 * null.
 */
package com.velvodex.shop.activity.ui.post;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.velvodex.shop.R;
import com.velvodex.shop.widget.UploadImageView;

public class AgencyAgreeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null afterwards marks the bindings as already cleared.
   */
  private AgencyAgreeActivity target;

  public AgencyAgreeActivity_ViewBinding(AgencyAgreeActivity target) {
    // Searches the whole window, so the activity's content view must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AgencyAgreeActivity_ViewBinding(AgencyAgreeActivity target, View source) {
    this.target = target;

    // The quoted field name in each lookup is the label used in the error raised when the id is
    // absent or the view has another type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    target.mShopAreaView = Utils.findRequiredViewAsType(source, R.id.shop_area, "field 'mShopAreaView'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mBuildingArea = Utils.findRequiredViewAsType(source, R.id.building_area, "field 'mBuildingArea'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mPriceLabel = Utils.findRequiredViewAsType(source, R.id.price_label, "field 'mPriceLabel'", TextView.class);
    target.mPriceUnit = Utils.findRequiredViewAsType(source, R.id.price_unit, "field 'mPriceUnit'", TextView.class);
    // The transfer fee wrapper is stored as a plain View, so no type check is made for it, unlike
    // the other lookups.
    target.mTransferFeeWrapper = Utils.findRequiredView(source, R.id.transfer_fee_wrapper, "field 'mTransferFeeWrapper'");
    target.mTransferFee = Utils.findRequiredViewAsType(source, R.id.transfer_fee, "field 'mTransferFee'", TextView.class);
    target.mImageWrapper = Utils.findRequiredViewAsType(source, R.id.more_image_wrapper, "field 'mImageWrapper'", FlexboxLayout.class);
    target.mLicenseImageView = Utils.findRequiredViewAsType(source, R.id.image_license, "field 'mLicenseImageView'", UploadImageView.class);
    target.mPropertyCertificateImageView = Utils.findRequiredViewAsType(source, R.id.image_property_certificate, "field 'mPropertyCertificateImageView'", UploadImageView.class);
    target.mIdCardFrontImageView = Utils.findRequiredViewAsType(source, R.id.image_id_card_front, "field 'mIdCardFrontImageView'", UploadImageView.class);
    target.mIdCardBackImageView = Utils.findRequiredViewAsType(source, R.id.image_id_card_back, "field 'mIdCardBackImageView'", UploadImageView.class);
    target.mAgencyAgreementImageView = Utils.findRequiredViewAsType(source, R.id.image_agency_agreement, "field 'mAgencyAgreementImageView'", UploadImageView.class);
    target.mAgreementCheckBox = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'mAgreementCheckBox'", CheckBox.class);
    target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mSubmitButton'", Button.class);
  }

  @Override
  public void unbind() {
    AgencyAgreeActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference lets the views be released even while the activity object itself is
    // still referenced.
    target.mTitleView = null;
    target.mShopAreaView = null;
    target.mLocation = null;
    target.mBuildingArea = null;
    target.mPrice = null;
    target.mPriceLabel = null;
    target.mPriceUnit = null;
    target.mTransferFeeWrapper = null;
    target.mTransferFee = null;
    target.mImageWrapper = null;
    target.mLicenseImageView = null;
    target.mPropertyCertificateImageView = null;
    target.mIdCardFrontImageView = null;
    target.mIdCardBackImageView = null;
    target.mAgencyAgreementImageView = null;
    target.mAgreementCheckBox = null;
    target.mSubmitButton = null;
  }
}
