/*
 * Binds the item_view_zhaopu layout under a LinearLayout root: seven TextViews plus a LinearLayout
 * and a RelativeLayout container. inflate creates the tree, adds it to the parent only when asked
 * and returns bind's result. bind walks the nine ids in a fixed order and builds the instance only
 * when all are found. Some ids, such as beat_time, info_layout and shop_img_layout, also appear in
 * the beatrecord binding, but each binding searches only its own root, so the shared names do not
 * clash.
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
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ItemViewZhaopuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beatTime;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Held as a RelativeLayout; a layout that declares shop_img_layout with another view type makes
   * bind throw ClassCastException at this lookup.
   */
  @NonNull
  public final RelativeLayout shopImgLayout;

  @NonNull
  public final TextView tvJingying;

  @NonNull
  public final TextView tvMianji;

  @NonNull
  public final TextView tvQuyu;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvYuzu;

  @NonNull
  public final TextView tvZhurang;

  private ItemViewZhaopuBinding(@NonNull LinearLayout rootView, @NonNull TextView beatTime,
      @NonNull LinearLayout infoLayout, @NonNull RelativeLayout shopImgLayout,
      @NonNull TextView tvJingying, @NonNull TextView tvMianji, @NonNull TextView tvQuyu,
      @NonNull TextView tvType, @NonNull TextView tvYuzu, @NonNull TextView tvZhurang) {
    this.rootView = rootView;
    this.beatTime = beatTime;
    this.infoLayout = infoLayout;
    this.shopImgLayout = shopImgLayout;
    this.tvJingying = tvJingying;
    this.tvMianji = tvMianji;
    this.tvQuyu = tvQuyu;
    this.tvType = tvType;
    this.tvYuzu = tvYuzu;
    this.tvZhurang = tvZhurang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewZhaopuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewZhaopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; the view is added afterwards only
    // for a true flag, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_zhaopu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewZhaopuBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Checks run from beat_time to tv_zhurang, so with tv_quyu and tv_yuzu both absent the
      // message names tv_quyu.
      id = R.id.beat_time;
      TextView beatTime = rootView.findViewById(id);
      if (beatTime == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.shop_img_layout;
      RelativeLayout shopImgLayout = rootView.findViewById(id);
      if (shopImgLayout == null) {
        break missingId;
      }

      id = R.id.tv_jingying;
      TextView tvJingying = rootView.findViewById(id);
      if (tvJingying == null) {
        break missingId;
      }

      id = R.id.tv_mianji;
      TextView tvMianji = rootView.findViewById(id);
      if (tvMianji == null) {
        break missingId;
      }

      id = R.id.tv_quyu;
      TextView tvQuyu = rootView.findViewById(id);
      if (tvQuyu == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_yuzu;
      TextView tvYuzu = rootView.findViewById(id);
      if (tvYuzu == null) {
        break missingId;
      }

      id = R.id.tv_zhurang;
      TextView tvZhurang = rootView.findViewById(id);
      if (tvZhurang == null) {
        break missingId;
      }

      // Reached only after all nine lookups return views, so the new binding never holds a null
      // field; the root cast still demands a LinearLayout.
      return new ItemViewZhaopuBinding((LinearLayout) rootView, beatTime, infoLayout, shopImgLayout,
          tvJingying, tvMianji, tvQuyu, tvType, tvYuzu, tvZhurang);
    }
    // The message names the resource in package:type/name form, such as
    // com.velvodex.shop:id/tv_yuzu, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
