/*
 * Binds the shop_item_my layout and keeps its ConstraintLayout root and four child views in final
 * fields. inflate builds the tree and hands it to bind. bind looks up the four ids in order and
 * constructs the holder only if all of them are found; otherwise it throws and names the first
 * missing id.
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
import androidx.viewbinding.ViewBinding;

import com.example.pjhshop.view.TagTextView;
import com.velvodex.shop.R;

public final class ShopItemMyBinding implements ViewBinding {
  /**
   * The view bind received, returned as-is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewHomeShop;

  @NonNull
  public final TagTextView tagTextView;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textjiage;

  /**
   * Private; bind is the only caller, and it has already rejected null views.
   */
  private ShopItemMyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewHomeShop,
      @NonNull TagTextView tagTextView, @NonNull TextView textTime, @NonNull TextView textjiage) {
    this.rootView = rootView;
    this.imageViewHomeShop = imageViewHomeShop;
    this.tagTextView = tagTextView;
    this.textTime = textTime;
    this.textjiage = textjiage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopItemMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Since attachToRoot is false, the root itself is
    // returned, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.shop_item_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItemMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.imageViewHomeShop;
      ImageView imageViewHomeShop = rootView.findViewById(id);
      if (imageViewHomeShop == null) {
        break missingId;
      }

      id = R.id.tagTextView;
      // A view with this id whose class is not TagTextView makes this assignment throw
      // ClassCastException.
      TagTextView tagTextView = rootView.findViewById(id);
      if (tagTextView == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textjiage;
      TextView textjiage = rootView.findViewById(id);
      if (textjiage == null) {
        break missingId;
      }

      return new ShopItemMyBinding((ConstraintLayout) rootView, imageViewHomeShop, tagTextView,
          textTime, textjiage);
    }
    // The integer id is turned into its resource name, for example com.velvodex.shop:id/textjiage,
    // so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
