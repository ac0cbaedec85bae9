/*
 * Holds direct references to the views of the ease_row_sent_txt_new layout, so callers can reach
 * them without repeating lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated view to bind. Both paths end in bind, which looks up
 * each required child by ID, stops at the first one that is absent and throws. Otherwise bind
 * hands every found view to the private constructor. The resulting object never changes: every
 * field is final and assigned once, and getRoot returns the LinearLayout the views were found
 * under.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

/**
 * Instances come only from bind, because the constructor is private, so holding an instance means
 * every child lookup succeeded.
 */
public final class EaseRowSentTxtNewBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the given view to LinearLayout only after all child
   * lookups have succeeded, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once by the constructor. None is null on a built
   * instance, because bind throws before constructing whenever a lookup returns null.
   */
  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final EaseImageView ivUserhead;

  @NonNull
  public final LinearLayout linearLayout33;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout shopDataView;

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
  public final TextView tvAck;

  @NonNull
  public final TextView tvAdminName;

  @NonNull
  public final TextView tvChatcontent;

  @NonNull
  public final TextView tvDelivered;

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
   * Only stores references. The parameter order matches the single call in bind, so adding or
   * removing a view means changing this list and that call together.
   */
  private EaseRowSentTxtNewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bubble,
      @NonNull EaseImageView ivUserhead, @NonNull LinearLayout linearLayout33,
      @NonNull ImageView msgStatus, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout shopDataView, @NonNull QMUIRadiusImageView shopImage,
      @NonNull TextView shopName, @NonNull QMUIFloatLayout shopTag,
      @NonNull ConstraintLayout subBubble, @NonNull ConstraintLayout subBubblePipei,
      @NonNull TextView textNameK, @NonNull TextView textNameP, @NonNull TextView textUsernameK,
      @NonNull TextView textUsernameP, @NonNull TextView textView2, @NonNull TextView timestamp,
      @NonNull EaseImageView translationStatus, @NonNull TextView tvAck,
      @NonNull TextView tvAdminName, @NonNull TextView tvChatcontent, @NonNull TextView tvDelivered,
      @NonNull TextView tvPrice, @NonNull TextView tvSubContent, @NonNull TextView tvTime,
      @NonNull TextView tvUserid, @NonNull TextView tvZongjia) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.ivUserhead = ivUserhead;
    this.linearLayout33 = linearLayout33;
    this.msgStatus = msgStatus;
    this.progressBar = progressBar;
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
    this.tvAck = tvAck;
    this.tvAdminName = tvAdminName;
    this.tvChatcontent = tvChatcontent;
    this.tvDelivered = tvDelivered;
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static EaseRowSentTxtNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater.inflate, so the returned View is the layout root rather
   * than the parent; a non-null parent is still used to build the root's layout params. Attaching
   * happens separately through addView, which throws NullPointerException when attachToParent is
   * true and parent is null.
   */
  @NonNull
  public static EaseRowSentTxtNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ease_row_sent_txt_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in a fixed order and fails on the first absent one, so when several are
   * missing only the earliest in this sequence is reported. findViewById also searches
   * descendants, so a matching ID nested anywhere under rootView satisfies a lookup.
   */
  @NonNull
  public static EaseRowSentTxtNewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it is the ID that was not found, which
    // the error message below names.
    int id;
    // Labeled block: any break skips the return and jumps to the single throw after the block,
    // instead of needing one throw per view.
    missingId: {
      id = R.id.bubble;
      RelativeLayout bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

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

      id = R.id.msg_status;
      ImageView msgStatus = rootView.findViewById(id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shopDataView;
      ConstraintLayout shopDataView = rootView.findViewById(id);
      if (shopDataView == null) {
        break missingId;
      }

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

      id = R.id.translation_status;
      EaseImageView translationStatus = rootView.findViewById(id);
      if (translationStatus == null) {
        break missingId;
      }

      id = R.id.tv_ack;
      TextView tvAck = rootView.findViewById(id);
      if (tvAck == null) {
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

      id = R.id.tv_delivered;
      TextView tvDelivered = rootView.findViewById(id);
      if (tvDelivered == null) {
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

      id = R.id.tv_zongjia;
      TextView tvZongjia = rootView.findViewById(id);
      if (tvZongjia == null) {
        break missingId;
      }

      // Reached only when all 27 child lookups succeeded.
      return new EaseRowSentTxtNewBinding((LinearLayout) rootView, bubble, ivUserhead,
          linearLayout33, msgStatus, progressBar, shopDataView, shopImage, shopName, shopTag,
          subBubble, subBubblePipei, textNameK, textNameP, textUsernameK, textUsernameP, textView2,
          timestamp, translationStatus, tvAck, tvAdminName, tvChatcontent, tvDelivered, tvPrice,
          tvSubContent, tvTime, tvUserid, tvZongjia);
    }
    // For example, if every view up to tv_subContent is found but tv_time is absent, id equals
    // R.id.tv_time at the break. The message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
