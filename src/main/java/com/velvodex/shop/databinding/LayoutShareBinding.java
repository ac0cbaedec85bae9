/*
 * Gives typed access to the views of the layout_share layout under a ConstraintLayout root: an
 * image, a RecyclerView and nine TextViews. The inflate overloads create the tree and pass its
 * root to bind. bind looks up each of the eleven child IDs in turn and builds the instance only
 * when none is null. Otherwise it throws a NullPointerException naming the first missing ID, so
 * the public fields of any instance are never null.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class LayoutShareBinding implements ViewBinding {
  /**
   * Private and exposed by getRoot with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHead;

  /**
   * Only the reference is stored; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvShopTag;

  @NonNull
  public final TextView tvPaymentRuleName;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvShopArea;

  @NonNull
  public final TextView tvShopPrice;

  @NonNull
  public final TextView tvShopRentPrice;

  @NonNull
  public final TextView tvSquareMeters;

  @NonNull
  public final TextView tvSquareRuleName;

  @NonNull
  public final TextView tvTransferFeeRule;

  @NonNull
  public final TextView tvTransferFeeUnit;

  /**
   * Private, so every instance comes from bind with all eleven references already checked.
   */
  private LayoutShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageHead,
      @NonNull RecyclerView rvShopTag, @NonNull TextView tvPaymentRuleName,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvShopArea, @NonNull TextView tvShopPrice,
      @NonNull TextView tvShopRentPrice, @NonNull TextView tvSquareMeters,
      @NonNull TextView tvSquareRuleName, @NonNull TextView tvTransferFeeRule,
      @NonNull TextView tvTransferFeeUnit) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.rvShopTag = rvShopTag;
    this.tvPaymentRuleName = tvPaymentRuleName;
    this.tvPriceUnit = tvPriceUnit;
    this.tvShopArea = tvShopArea;
    this.tvShopPrice = tvShopPrice;
    this.tvShopRentPrice = tvShopRentPrice;
    this.tvSquareMeters = tvSquareMeters;
    this.tvSquareRuleName = tvSquareRuleName;
    this.tvTransferFeeRule = tvTransferFeeRule;
    this.tvTransferFeeUnit = tvTransferFeeUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is created detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies the root's layout parameters; attachToRoot is false so
    // attaching follows the flag below.
    View root = inflater.inflate(R.layout.layout_share, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out with id still naming it, so code after this block reports the
    // first missing view. If rv_shop_tag and tv_price_unit are both absent, only rv_shop_tag is
    // reported.
    missingId: {
      id = R.id.imageHead;
      // findViewById searches rootView and its descendants and returns null when the ID is absent.
      // A view with the ID but of another class throws a ClassCastException on this assignment.
      ImageView imageHead = rootView.findViewById(id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.rv_shop_tag;
      RecyclerView rvShopTag = rootView.findViewById(id);
      if (rvShopTag == null) {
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

      // Reached only when all eleven references are non-null; the cast checks the root's own type
      // at this point.
      return new LayoutShareBinding((ConstraintLayout) rootView, imageHead, rvShopTag,
          tvPaymentRuleName, tvPriceUnit, tvShopArea, tvShopPrice, tvShopRentPrice, tvSquareMeters,
          tvSquareRuleName, tvTransferFeeRule, tvTransferFeeUnit);
    }
    // The resolved resource name is joined to the fixed prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
