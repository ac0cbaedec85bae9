/*
 * Binds the item_map_viewpager layout, exposing its shop image, tag container and four text views
 * as final fields for a caller to fill per item. The steps run in a fixed order: inflate builds
 * the tree and adds it to the parent only when asked. bind then resolves the six children by id
 * and casts the root to LinearLayout. Calling bind directly on an existing view gives the same
 * result, and the instance holds nothing beyond these references.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ItemMapViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgShopUrl;

  /**
   * Typed as a LinearLayout rather than a TextView, so callers can add or remove child views
   * inside it.
   */
  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView tvPriceRule;

  @NonNull
  public final TextView tvShopLocationName;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopRentPrice;

  private ItemMapViewpagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgShopUrl,
      @NonNull LinearLayout layoutTag, @NonNull TextView tvPriceRule,
      @NonNull TextView tvShopLocationName, @NonNull TextView tvShopName,
      @NonNull TextView tvShopRentPrice) {
    this.rootView = rootView;
    this.imgShopUrl = imgShopUrl;
    this.layoutTag = layoutTag;
    this.tvPriceRule = tvPriceRule;
    this.tvShopLocationName = tvShopLocationName;
    this.tvShopName = tvShopName;
    this.tvShopRentPrice = tvShopRentPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; the flag below decides whether the view
    // is added, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_map_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapViewpagerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups follow this fixed order, so if both img_shop_url and tv_shop_name are absent, the
      // exception names img_shop_url, since the first failure ends the block.
      id = R.id.img_shop_url;
      ImageView imgShopUrl = rootView.findViewById(id);
      if (imgShopUrl == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = rootView.findViewById(id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tv_price_rule;
      TextView tvPriceRule = rootView.findViewById(id);
      if (tvPriceRule == null) {
        break missingId;
      }

      id = R.id.tv_shop_location_name;
      TextView tvShopLocationName = rootView.findViewById(id);
      if (tvShopLocationName == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_shop_rent_price;
      TextView tvShopRentPrice = rootView.findViewById(id);
      if (tvShopRentPrice == null) {
        break missingId;
      }

      // All six lookups succeeded to reach this point, so every field of the new binding is
      // non-null; the cast still requires a LinearLayout root.
      return new ItemMapViewpagerBinding((LinearLayout) rootView, imgShopUrl, layoutTag,
          tvPriceRule, tvShopLocationName, tvShopName, tvShopRentPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
