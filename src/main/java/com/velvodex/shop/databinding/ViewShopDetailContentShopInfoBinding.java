/*
 * Holds direct references to the views of the view_shop_detail_content_shop_info layout so callers
 * can reach them without repeated lookups. Either inflate overload builds the view tree and passes
 * it to bind. bind looks up each required child by ID, casts the root to RelativeLayout and hands
 * everything to the private constructor. bind can also be called on a tree that was inflated
 * elsewhere. Every lookup must succeed before an instance exists, so a returned binding never
 * holds a null view. getRoot returns the outermost view for the caller to place on screen.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

/**
 * 商铺详情商铺信息部分 view_shop_detail_content_shop_info.xml
 */
public final class ViewShopDetailContentShopInfoBinding implements ViewBinding {
  /**
   * Outermost view of the layout: the same object that bind received, cast to RelativeLayout. If
   * the tree's root is another type, bind fails with a ClassCastException even when every child ID
   * is present.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once in the constructor from a successful findViewById
   * under the root, so callers can use it without null checks for as long as they hold the
   * binding.
   */
  @NonNull
  public final ImageView imageViewShoucang;

  @NonNull
  public final LinearLayout layoutShopInfo;

  @NonNull
  public final RecyclerView rvShopTag;

  @NonNull
  public final TextView textKeLiu;

  @NonNull
  public final TextView textShiheyeTai;

  @NonNull
  public final TextView textShoucang;

  @NonNull
  public final TextView tvPaymentRuleName;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvShopArea;

  @NonNull
  public final TextView tvShopJingyingzhuangtai;

  @NonNull
  public final TextView tvShopKeliuContent;

  @NonNull
  public final TextView tvShopLouceng;

  @NonNull
  public final TextView tvShopMiankuan;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopPrice;

  @NonNull
  public final TextView tvShopRentPrice;

  @NonNull
  public final TextView tvShopShangyeleixing;

  @NonNull
  public final TextView tvShopShiheyetaiContent;

  @NonNull
  public final TextView tvShopWeizhiContent;

  @NonNull
  public final TextView tvShopZhuanrangfei;

  @NonNull
  public final TextView tvSquareMeters;

  @NonNull
  public final TextView tvSquareRuleName;

  @NonNull
  public final TextView tvTransferFeeRule;

  @NonNull
  public final TextView tvTransferFeeUnit;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * is non-null; the constructor only stores them.
   */
  private ViewShopDetailContentShopInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewShoucang, @NonNull LinearLayout layoutShopInfo,
      @NonNull RecyclerView rvShopTag, @NonNull TextView textKeLiu,
      @NonNull TextView textShiheyeTai, @NonNull TextView textShoucang,
      @NonNull TextView tvPaymentRuleName, @NonNull TextView tvPriceUnit,
      @NonNull TextView tvShopArea, @NonNull TextView tvShopJingyingzhuangtai,
      @NonNull TextView tvShopKeliuContent, @NonNull TextView tvShopLouceng,
      @NonNull TextView tvShopMiankuan, @NonNull TextView tvShopName,
      @NonNull TextView tvShopPrice, @NonNull TextView tvShopRentPrice,
      @NonNull TextView tvShopShangyeleixing, @NonNull TextView tvShopShiheyetaiContent,
      @NonNull TextView tvShopWeizhiContent, @NonNull TextView tvShopZhuanrangfei,
      @NonNull TextView tvSquareMeters, @NonNull TextView tvSquareRuleName,
      @NonNull TextView tvTransferFeeRule, @NonNull TextView tvTransferFeeUnit) {
    this.rootView = rootView;
    this.imageViewShoucang = imageViewShoucang;
    this.layoutShopInfo = layoutShopInfo;
    this.rvShopTag = rvShopTag;
    this.textKeLiu = textKeLiu;
    this.textShiheyeTai = textShiheyeTai;
    this.textShoucang = textShoucang;
    this.tvPaymentRuleName = tvPaymentRuleName;
    this.tvPriceUnit = tvPriceUnit;
    this.tvShopArea = tvShopArea;
    this.tvShopJingyingzhuangtai = tvShopJingyingzhuangtai;
    this.tvShopKeliuContent = tvShopKeliuContent;
    this.tvShopLouceng = tvShopLouceng;
    this.tvShopMiankuan = tvShopMiankuan;
    this.tvShopName = tvShopName;
    this.tvShopPrice = tvShopPrice;
    this.tvShopRentPrice = tvShopRentPrice;
    this.tvShopShangyeleixing = tvShopShangyeleixing;
    this.tvShopShiheyetaiContent = tvShopShiheyetaiContent;
    this.tvShopWeizhiContent = tvShopWeizhiContent;
    this.tvShopZhuanrangfei = tvShopZhuanrangfei;
    this.tvSquareMeters = tvSquareMeters;
    this.tvSquareRuleName = tvSquareRuleName;
    this.tvTransferFeeRule = tvTransferFeeRule;
    this.tvTransferFeeUnit = tvTransferFeeUnit;
  }

  /**
   * Returns the same RelativeLayout that bind received; callers add this view to their own
   * hierarchy when they inflated without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container turns the root's layout attributes into LayoutParams
   * and nothing is attached; the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static ViewShopDetailContentShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopDetailContentShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the new root, and bind needs the root. A given parent is used here only to build
    // matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.view_shop_detail_content_shop_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent is dereferenced here, so that
      // combination requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups below decides which ID is reported when several views are absent:
   * only the earliest one in this order appears in the exception.
   */
  @NonNull
  public static ViewShopDetailContentShopInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block ends only through a break or through the return at its end, so the lines
    // after it run only when a lookup failed. id is reassigned before every lookup, so at that
    // point it still holds the ID that was not found.
    missingId: {
      id = R.id.imageView_Shoucang;
      // findViewById searches rootView and all its descendants and gives null when no view has
      // this ID. The result is also expected to be an ImageView; a view of another type under this
      // ID raises a ClassCastException instead of the missing-view error.
      ImageView imageViewShoucang = rootView.findViewById(id);
      if (imageViewShoucang == null) {
        break missingId;
      }

      id = R.id.layoutShopInfo;
      LinearLayout layoutShopInfo = rootView.findViewById(id);
      if (layoutShopInfo == null) {
        break missingId;
      }

      id = R.id.rv_shop_tag;
      RecyclerView rvShopTag = rootView.findViewById(id);
      if (rvShopTag == null) {
        break missingId;
      }

      id = R.id.textKeLiu;
      TextView textKeLiu = rootView.findViewById(id);
      if (textKeLiu == null) {
        break missingId;
      }

      id = R.id.textShiheyeTai;
      TextView textShiheyeTai = rootView.findViewById(id);
      if (textShiheyeTai == null) {
        break missingId;
      }

      id = R.id.textShoucang;
      TextView textShoucang = rootView.findViewById(id);
      if (textShoucang == null) {
        break missingId;
      }

      id = R.id.tv_payment_rule_name;
      TextView tvPaymentRuleName = rootView.findViewById(id);
      if (tvPaymentRuleName == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = rootView.findViewById(id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_shop_area;
      TextView tvShopArea = rootView.findViewById(id);
      if (tvShopArea == null) {
        break missingId;
      }

      id = R.id.tv_shop_jingyingzhuangtai;
      TextView tvShopJingyingzhuangtai = rootView.findViewById(id);
      if (tvShopJingyingzhuangtai == null) {
        break missingId;
      }

      id = R.id.tv_shop_keliu_content;
      TextView tvShopKeliuContent = rootView.findViewById(id);
      if (tvShopKeliuContent == null) {
        break missingId;
      }

      id = R.id.tv_shop_louceng;
      TextView tvShopLouceng = rootView.findViewById(id);
      if (tvShopLouceng == null) {
        break missingId;
      }

      id = R.id.tv_shop_miankuan;
      TextView tvShopMiankuan = rootView.findViewById(id);
      if (tvShopMiankuan == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_shop_price;
      TextView tvShopPrice = rootView.findViewById(id);
      if (tvShopPrice == null) {
        break missingId;
      }

      id = R.id.tv_shop_rent_price;
      TextView tvShopRentPrice = rootView.findViewById(id);
      if (tvShopRentPrice == null) {
        break missingId;
      }

      id = R.id.tv_shop_shangyeleixing;
      TextView tvShopShangyeleixing = rootView.findViewById(id);
      if (tvShopShangyeleixing == null) {
        break missingId;
      }

      id = R.id.tv_shop_shiheyetai_content;
      TextView tvShopShiheyetaiContent = rootView.findViewById(id);
      if (tvShopShiheyetaiContent == null) {
        break missingId;
      }

      id = R.id.tv_shop_weizhi_content;
      TextView tvShopWeizhiContent = rootView.findViewById(id);
      if (tvShopWeizhiContent == null) {
        break missingId;
      }

      id = R.id.tv_shop_zhuanrangfei;
      TextView tvShopZhuanrangfei = rootView.findViewById(id);
      if (tvShopZhuanrangfei == null) {
        break missingId;
      }

      id = R.id.tv_square_meters;
      TextView tvSquareMeters = rootView.findViewById(id);
      if (tvSquareMeters == null) {
        break missingId;
      }

      id = R.id.tv_square_rule_name;
      TextView tvSquareRuleName = rootView.findViewById(id);
      if (tvSquareRuleName == null) {
        break missingId;
      }

      id = R.id.tv_transfer_fee_rule;
      TextView tvTransferFeeRule = rootView.findViewById(id);
      if (tvTransferFeeRule == null) {
        break missingId;
      }

      id = R.id.tv_transfer_fee_unit;
      TextView tvTransferFeeUnit = rootView.findViewById(id);
      if (tvTransferFeeUnit == null) {
        break missingId;
      }

      // Reached only after all 24 child lookups succeeded. The arguments must follow the
      // constructor's parameter order exactly: most share the TextView type, so a swap would still
      // compile but wire the wrong view to a field.
      return new ViewShopDetailContentShopInfoBinding((RelativeLayout) rootView, imageViewShoucang,
          layoutShopInfo, rvShopTag, textKeLiu, textShiheyeTai, textShoucang, tvPaymentRuleName,
          tvPriceUnit, tvShopArea, tvShopJingyingzhuangtai, tvShopKeliuContent, tvShopLouceng,
          tvShopMiankuan, tvShopName, tvShopPrice, tvShopRentPrice, tvShopShangyeleixing,
          tvShopShiheyetaiContent, tvShopWeizhiContent, tvShopZhuanrangfei, tvSquareMeters,
          tvSquareRuleName, tvTransferFeeRule, tvTransferFeeUnit);
    }
    // getResourceName turns the numeric ID back into its readable name. For example, if
    // tv_shop_name is absent, id still holds R.id.tv_shop_name and the message ends with a name of
    // the form package:id/tv_shop_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
