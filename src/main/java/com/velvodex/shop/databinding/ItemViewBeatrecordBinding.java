/*
 * Binds the item_view_beatrecord layout, which has ten required children under a LinearLayout
 * root. They are six TextViews, two containers, a status ImageView and a QMUIRadiusImageView from
 * the QMUI widget library. inflate builds the tree, optionally adds it to the parent, then calls
 * bind. bind resolves the children one by one in the listed order and only then calls the private
 * constructor, so a caller either gets every field filled or an exception naming the first id that
 * is absent. The binding keeps references only and does not own or change the views' contents.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemViewBeatrecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beatStatus;

  @NonNull
  public final TextView beatTime;

  @NonNull
  public final TextView establishTime;

  /**
   * One of two container fields; unlike the TextView fields, callers can reach its layout
   * properties and children through it.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView ivShopsStatus;

  /**
   * Typed as the QMUI image class rather than a plain ImageView, so the layout element with id
   * shop_img must be that class or a subclass for the lookup's cast to pass.
   */
  @NonNull
  public final QMUIRadiusImageView shopImg;

  @NonNull
  public final RelativeLayout shopImgLayout;

  @NonNull
  public final TextView shopkeeperMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  private ItemViewBeatrecordBinding(@NonNull LinearLayout rootView, @NonNull TextView beatStatus,
      @NonNull TextView beatTime, @NonNull TextView establishTime,
      @NonNull LinearLayout infoLayout, @NonNull ImageView ivShopsStatus,
      @NonNull QMUIRadiusImageView shopImg, @NonNull RelativeLayout shopImgLayout,
      @NonNull TextView shopkeeperMobile, @NonNull TextView tvName, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.beatStatus = beatStatus;
    this.beatTime = beatTime;
    this.establishTime = establishTime;
    this.infoLayout = infoLayout;
    this.ivShopsStatus = ivShopsStatus;
    this.shopImg = shopImg;
    this.shopImgLayout = shopImgLayout;
    this.shopkeeperMobile = shopkeeperMobile;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBeatrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBeatrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false inside the inflater so the parent only supplies layout parameters; a true
    // flag triggers addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_beatrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBeatrecordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The order of these ten checks decides the message: if both beat_status and tv_remark are
      // absent, the exception names beat_status.
      id = R.id.beat_status;
      TextView beatStatus = rootView.findViewById(id);
      if (beatStatus == null) {
        break missingId;
      }

      id = R.id.beat_time;
      TextView beatTime = rootView.findViewById(id);
      if (beatTime == null) {
        break missingId;
      }

      id = R.id.establish_time;
      TextView establishTime = rootView.findViewById(id);
      if (establishTime == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.iv_shops_status;
      ImageView ivShopsStatus = rootView.findViewById(id);
      if (ivShopsStatus == null) {
        break missingId;
      }

      // A layout element with this id but a different view type does not reach the null check; the
      // cast in the assignment throws ClassCastException first.
      id = R.id.shop_img;
      QMUIRadiusImageView shopImg = rootView.findViewById(id);
      if (shopImg == null) {
        break missingId;
      }

      id = R.id.shop_img_layout;
      RelativeLayout shopImgLayout = rootView.findViewById(id);
      if (shopImgLayout == null) {
        break missingId;
      }

      id = R.id.shopkeeper_mobile;
      TextView shopkeeperMobile = rootView.findViewById(id);
      if (shopkeeperMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // Every lookup above returned non-null to get here; the remaining requirement is that the
      // root view is a LinearLayout, or the cast throws.
      return new ItemViewBeatrecordBinding((LinearLayout) rootView, beatStatus, beatTime,
          establishTime, infoLayout, ivShopsStatus, shopImg, shopImgLayout, shopkeeperMobile, tvName,
          tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
