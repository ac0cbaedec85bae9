/*
 * Holds typed references to the twelve child views of the shop_home_item layout, so callers read
 * fields instead of searching the view tree again. Either inflate overload builds the tree and
 * hands it to bind. bind looks up each id in a fixed order and calls the private constructor only
 * when every view is present. The view passed to bind must be a ConstraintLayout, because bind
 * casts it and getRoot returns that same object. All fields are final and set once, so a holder
 * stays tied to the one tree it was built from.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class ShopHomeItemBinding implements ViewBinding {
  /**
   * Not a child found by id: it is the view bind received, kept private and read through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageShipin;

  @NonNull
  public final ImageView imageViewHomeShop;

  @NonNull
  public final QMUIFloatLayout rentalLabel;

  @NonNull
  public final TextView textDanjia;

  @NonNull
  public final TextView textDanwu;

  @NonNull
  public final TextView textJiage;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvHot2;

  @NonNull
  public final TextView tvHot3;

  @NonNull
  public final TextView tvHot4;

  @NonNull
  public final VideoView videoViewHomeShop;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor itself copies the references without checking them.
   */
  private ShopHomeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageShipin,
      @NonNull ImageView imageViewHomeShop, @NonNull QMUIFloatLayout rentalLabel,
      @NonNull TextView textDanjia, @NonNull TextView textDanwu, @NonNull TextView textJiage,
      @NonNull TextView textTitle, @NonNull TextView tvHot, @NonNull TextView tvHot2,
      @NonNull TextView tvHot3, @NonNull TextView tvHot4, @NonNull VideoView videoViewHomeShop) {
    this.rootView = rootView;
    this.imageShipin = imageShipin;
    this.imageViewHomeShop = imageViewHomeShop;
    this.rentalLabel = rentalLabel;
    this.textDanjia = textDanjia;
    this.textDanwu = textDanwu;
    this.textJiage = textJiage;
    this.textTitle = textTitle;
    this.tvHot = tvHot;
    this.tvHot2 = tvHot2;
    this.tvHot3 = tvHot3;
    this.tvHot4 = tvHot4;
    this.videoViewHomeShop = videoViewHomeShop;
  }

  /**
   * Returns the inflated or bound root, already typed as ConstraintLayout, so callers can use it
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the layout file are not resolved
   * against any container, and the view is left unattached.
   */
  @NonNull
  public static ShopHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that fit it. Because
    // attachToRoot is false, the inflater returns the item root itself rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.shop_home_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; callers that pass true must also pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all twelve ids, since findViewById searches rootView and
   * all of its descendants.
   */
  @NonNull
  public static ShopHomeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent. With both tv_hot2
      // and videoViewHomeShop missing, the block exits at tv_hot2 first, so tv_hot2 is the one
      // named.
      id = R.id.image_shipin;
      ImageView imageShipin = rootView.findViewById(id);
      if (imageShipin == null) {
        break missingId;
      }

      id = R.id.imageViewHomeShop;
      ImageView imageViewHomeShop = rootView.findViewById(id);
      if (imageViewHomeShop == null) {
        break missingId;
      }

      id = R.id.rental_label;
      QMUIFloatLayout rentalLabel = rootView.findViewById(id);
      if (rentalLabel == null) {
        break missingId;
      }

      id = R.id.textDanjia;
      TextView textDanjia = rootView.findViewById(id);
      if (textDanjia == null) {
        break missingId;
      }

      id = R.id.textDanwu;
      TextView textDanwu = rootView.findViewById(id);
      if (textDanwu == null) {
        break missingId;
      }

      id = R.id.textJiage;
      TextView textJiage = rootView.findViewById(id);
      if (textJiage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_hot2;
      TextView tvHot2 = rootView.findViewById(id);
      if (tvHot2 == null) {
        break missingId;
      }

      id = R.id.tv_hot3;
      TextView tvHot3 = rootView.findViewById(id);
      if (tvHot3 == null) {
        break missingId;
      }

      id = R.id.tv_hot4;
      TextView tvHot4 = rootView.findViewById(id);
      if (tvHot4 == null) {
        break missingId;
      }

      id = R.id.videoViewHomeShop;
      VideoView videoViewHomeShop = rootView.findViewById(id);
      if (videoViewHomeShop == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is some other kind of view, even after all twelve
      // children were found.
      return new ShopHomeItemBinding((ConstraintLayout) rootView, imageShipin, imageViewHomeShop,
          rentalLabel, textDanjia, textDanwu, textJiage, textTitle, tvHot, tvHot2, tvHot3, tvHot4,
          videoViewHomeShop);
    }
    // Reports the full resource name, such as "com.velvodex.shop:id/tv_hot", rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a layout that lacks one of these ids fails when
    // bind runs, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
