/*
 * Binds the ease_row_received_message layout to 23 typed child fields plus its LinearLayout root.
 * The children mix platform widgets, ConstraintLayouts, EaseUI EaseImageViews and QMUI
 * radius-image and float layouts. Inflation through either overload ends in bind, which resolves
 * every child by ID in a fixed order and stops at the first one missing. Only when all 23 are
 * found does the private constructor store them. Code holding a binding can therefore read any
 * field without null checks, but the layout must contain every listed ID even if some views are
 * hidden at run time.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.widget.EaseImageView;
import com.velvodex.shop.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class EaseRowReceivedMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every child field is final and set once by the constructor, so the binding always refers to
   * the views found during its single bind call.
   */
  @NonNull
  public final RelativeLayout bubble;

  /**
   * Both ivUserhead and translationStatus use EaseImageView, so their IDs must resolve to that
   * type or bind throws ClassCastException.
   */
  @NonNull
  public final EaseImageView ivUserhead;

  @NonNull
  public final LinearLayout linearLayout33;

  @NonNull
  public final ConstraintLayout shopDataView;

  /**
   * shopImage and shopTag are QMUI widgets; the layout must declare these exact classes for the
   * typed lookups to succeed.
   */
  @NonNull
  public final QMUIRadiusImageView shopImage;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final QMUIFloatLayout shopTag;

  @NonNull
  public final ConstraintLayout subBubble;

  @NonNull
  public final ConstraintLayout subBubblePipei;

  @NonNull
  public final TextView textNameK;

  @NonNull
  public final TextView textNameP;

  @NonNull
  public final TextView textUsernameK;

  @NonNull
  public final TextView textUsernameP;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final EaseImageView translationStatus;

  @NonNull
  public final TextView tvAdminName;

  @NonNull
  public final TextView tvChatcontent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserid;

  @NonNull
  public final TextView tvZongjia;

  /**
   * Private so the only way to build an instance is bind, after all 23 lookups have succeeded; the
   * argument order matches the field order.
   */
  private EaseRowReceivedMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bubble, @NonNull EaseImageView ivUserhead,
      @NonNull LinearLayout linearLayout33, @NonNull ConstraintLayout shopDataView,
      @NonNull QMUIRadiusImageView shopImage, @NonNull TextView shopName,
      @NonNull QMUIFloatLayout shopTag, @NonNull ConstraintLayout subBubble,
      @NonNull ConstraintLayout subBubblePipei, @NonNull TextView textNameK,
      @NonNull TextView textNameP, @NonNull TextView textUsernameK, @NonNull TextView textUsernameP,
      @NonNull TextView textView2, @NonNull TextView timestamp,
      @NonNull EaseImageView translationStatus, @NonNull TextView tvAdminName,
      @NonNull TextView tvChatcontent, @NonNull TextView tvPrice, @NonNull TextView tvSubContent,
      @NonNull TextView tvTime, @NonNull TextView tvUserid, @NonNull TextView tvZongjia) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.ivUserhead = ivUserhead;
    this.linearLayout33 = linearLayout33;
    this.shopDataView = shopDataView;
    this.shopImage = shopImage;
    this.shopName = shopName;
    this.shopTag = shopTag;
    this.subBubble = subBubble;
    this.subBubblePipei = subBubblePipei;
    this.textNameK = textNameK;
    this.textNameP = textNameP;
    this.textUsernameK = textUsernameK;
    this.textUsernameP = textUsernameP;
    this.textView2 = textView2;
    this.timestamp = timestamp;
    this.translationStatus = translationStatus;
    this.tvAdminName = tvAdminName;
    this.tvChatcontent = tvChatcontent;
    this.tvPrice = tvPrice;
    this.tvSubContent = tvSubContent;
    this.tvTime = tvTime;
    this.tvUserid = tvUserid;
    this.tvZongjia = tvZongjia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseRowReceivedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent layout params, for callers that add it to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseRowReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value even when a parent is given. The
    // parent then only decides which layout params the root receives.
    View root = inflater.inflate(R.layout.ease_row_received_message, parent, false);
    // Attaching requires a non-null parent; with the single-argument overload this branch is never
    // taken.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseRowReceivedMessageBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in constructor-argument order, from bubble first to tv_zongjia last. Each
      // reassigns id so a break leaves the failed ID in place.
      id = R.id.bubble;
      RelativeLayout bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      // findViewById returns the first match in the root and its descendants. A duplicated ID in
      // nested parts of the layout binds whichever copy the traversal reaches first.
      id = R.id.iv_userhead;
      EaseImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.linearLayout33;
      LinearLayout linearLayout33 = rootView.findViewById(id);
      if (linearLayout33 == null) {
        break missingId;
      }

      id = R.id.shopDataView;
      ConstraintLayout shopDataView = rootView.findViewById(id);
      if (shopDataView == null) {
        break missingId;
      }

      // A view found under this ID but of another class fails at this assignment with
      // ClassCastException, before the null check runs.
      id = R.id.shop_image;
      QMUIRadiusImageView shopImage = rootView.findViewById(id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shop_tag;
      QMUIFloatLayout shopTag = rootView.findViewById(id);
      if (shopTag == null) {
        break missingId;
      }

      id = R.id.subBubble;
      ConstraintLayout subBubble = rootView.findViewById(id);
      if (subBubble == null) {
        break missingId;
      }

      // Note the ID name here is subBubble_Pipei while the field is subBubblePipei; the ID must
      // match the layout exactly.
      id = R.id.subBubble_Pipei;
      ConstraintLayout subBubblePipei = rootView.findViewById(id);
      if (subBubblePipei == null) {
        break missingId;
      }

      id = R.id.textNameK;
      TextView textNameK = rootView.findViewById(id);
      if (textNameK == null) {
        break missingId;
      }

      id = R.id.textNameP;
      TextView textNameP = rootView.findViewById(id);
      if (textNameP == null) {
        break missingId;
      }

      id = R.id.textUsernameK;
      TextView textUsernameK = rootView.findViewById(id);
      if (textUsernameK == null) {
        break missingId;
      }

      id = R.id.textUsernameP;
      TextView textUsernameP = rootView.findViewById(id);
      if (textUsernameP == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      // translationStatus is the second EaseImageView lookup and, like the others, is required,
      // not optional.
      id = R.id.translation_status;
      EaseImageView translationStatus = rootView.findViewById(id);
      if (translationStatus == null) {
        break missingId;
      }

      id = R.id.tv_AdminName;
      TextView tvAdminName = rootView.findViewById(id);
      if (tvAdminName == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent;
      TextView tvChatcontent = rootView.findViewById(id);
      if (tvChatcontent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_subContent;
      TextView tvSubContent = rootView.findViewById(id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = rootView.findViewById(id);
      if (tvUserid == null) {
        break missingId;
      }

      // This is the last lookup; if only tv_zongjia is missing, every earlier view is found, and
      // the exception names R.id.tv_zongjia.
      id = R.id.tv_zongjia;
      TextView tvZongjia = rootView.findViewById(id);
      if (tvZongjia == null) {
        break missingId;
      }

      // Reached only after all 23 lookups returned non-null. The root must be a LinearLayout or
      // this cast throws.
      return new EaseRowReceivedMessageBinding((LinearLayout) rootView, bubble, ivUserhead,
          linearLayout33, shopDataView, shopImage, shopName, shopTag, subBubble, subBubblePipei,
          textNameK, textNameP, textUsernameK, textUsernameP, textView2, timestamp,
          translationStatus, tvAdminName, tvChatcontent, tvPrice, tvSubContent, tvTime, tvUserid,
          tvZongjia);
    }
    // Runs only via a break, with id holding the first missing view's ID. getResourceName then
    // turns it into the full package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    // Even when several views are missing, only the first in lookup order is named in this
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
