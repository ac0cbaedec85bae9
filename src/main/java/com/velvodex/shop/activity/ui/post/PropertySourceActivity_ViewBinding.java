/*
 * Fills the activity's view fields by looking up each id under a root view, which defaults to the
 * window's decor view, and clears those fields again on unbind.
 */
package com.velvodex.shop.activity.ui.post;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.velvodex.shop.R;
import com.velvodex.shop.widget.UploadImageView;

public class PropertySourceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException.
   */
  private PropertySourceActivity target;

  public PropertySourceActivity_ViewBinding(PropertySourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws when an id is missing or its view has the wrong type; the
   * description string names the field in that error.
   */
  public PropertySourceActivity_ViewBinding(PropertySourceActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    target.mContractPhone = Utils.findRequiredViewAsType(source, R.id.contract_phone, "field 'mContractPhone'", EditText.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", EditText.class);
    target.mSourceDetail = Utils.findRequiredViewAsType(source, R.id.source_detail, "field 'mSourceDetail'", EditText.class);
    target.mFrontUploadImageView = Utils.findRequiredViewAsType(source, R.id.image_front, "field 'mFrontUploadImageView'", UploadImageView.class);
    target.mLeftUploadImageView = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'mLeftUploadImageView'", UploadImageView.class);
    target.mRightUploadImageView = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mRightUploadImageView'", UploadImageView.class);
    target.mContactUploadImageView = Utils.findRequiredViewAsType(source, R.id.image_phone, "field 'mContactUploadImageView'", UploadImageView.class);
    target.mImageWrapper = Utils.findRequiredViewAsType(source, R.id.more_image_wrapper, "field 'mImageWrapper'", FlexboxLayout.class);
    target.mMoreButton = Utils.findRequiredViewAsType(source, R.id.more_image, "field 'mMoreButton'", Button.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PropertySourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before its fields are nulled, so this binding no longer
    // holds the activity after unbind.
    this.target = null;

    target.mTitleView = null;
    target.mContractPhone = null;
    target.mLocation = null;
    target.mSourceDetail = null;
    target.mFrontUploadImageView = null;
    target.mLeftUploadImageView = null;
    target.mRightUploadImageView = null;
    target.mContactUploadImageView = null;
    target.mImageWrapper = null;
    target.mMoreButton = null;
    target.mProgressBar = null;
  }
}
