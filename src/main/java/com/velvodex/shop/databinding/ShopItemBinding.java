/*
 * Holds typed references to the thirteen child views of the shop_item layout, found once by id so
 * the code that fills the item can use fields. The inflate overloads create the tree and pass it
 * to bind. bind looks up each id in turn and calls the private constructor only after all thirteen
 * are found; otherwise it throws and names the first missing id. The root must be a
 * ConstraintLayout for the cast in bind to succeed, and getRoot hands that same object back. Every
 * child except rentalLabel, a QMUIFloatLayout, is typed as a plain TextView or ImageView,
 * tagTextView included.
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

import com.velvodex.shop.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class ShopItemBinding implements ViewBinding {
  /**
   * This is the view handed to bind, not a looked-up child; it stays private and is read through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageShipin;

  @NonNull
  public final ImageView imageViewHomeShop;

  @NonNull
  public final QMUIFloatLayout rentalLabel;

  /**
   * Declared as a plain TextView in this holder, so only TextView methods are reachable through
   * this field.
   */
  @NonNull
  public final TextView tagTextView;

  @NonNull
  public final TextView textDanjia;

  @NonNull
  public final TextView textDanwu;

  @NonNull
  public final TextView textJiage;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvHot2;

  @NonNull
  public final TextView tvHot3;

  @NonNull
  public final TextView tvHot4;

  /**
   * Reached only from bind. The arguments must follow the field order, and because many
   * neighbouring parameters share the TextView type, swapping two of them would still compile and
   * bind the wrong views.
   */
  private ShopItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageShipin,
      @NonNull ImageView imageViewHomeShop, @NonNull QMUIFloatLayout rentalLabel,
      @NonNull TextView tagTextView, @NonNull TextView textDanjia, @NonNull TextView textDanwu,
      @NonNull TextView textJiage, @NonNull TextView textView16, @NonNull TextView textView17,
      @NonNull TextView tvHot, @NonNull TextView tvHot2, @NonNull TextView tvHot3,
      @NonNull TextView tvHot4) {
    this.rootView = rootView;
    this.imageShipin = imageShipin;
    this.imageViewHomeShop = imageViewHomeShop;
    this.rentalLabel = rentalLabel;
    this.tagTextView = tagTextView;
    this.textDanjia = textDanjia;
    this.textDanwu = textDanwu;
    this.textJiage = textJiage;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.tvHot = tvHot;
    this.tvHot2 = tvHot2;
    this.tvHot3 = tvHot3;
    this.tvHot4 = tvHot4;
  }

  /**
   * Returns the ConstraintLayout passed to bind, so the holder and the view it returns always
   * refer to the same tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the caller must add the returned root
   * to a container before it can be shown.
   */
  @NonNull
  public static ShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent together with false makes the inflater build layout parameters for that
    // parent but still return the item root. If attaching is wanted, it happens next through
    // addView.
    View root = inflater.inflate(R.layout.shop_item, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere as well, as long as findViewById can reach all thirteen ids
   * from it.
   */
  @NonNull
  public static ShopItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups stop at the first null, so ids after a missing one are not searched at all.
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

      id = R.id.tagTextView;
      TextView tagTextView = rootView.findViewById(id);
      if (tagTextView == null) {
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

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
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

      // ClassCastException is thrown here if rootView is not a ConstraintLayout, after every
      // lookup has already succeeded.
      return new ShopItemBinding((ConstraintLayout) rootView, imageShipin, imageViewHomeShop,
          rentalLabel, tagTextView, textDanjia, textDanwu, textJiage, textView16, textView17, tvHot,
          tvHot2, tvHot3, tvHot4);
    }
    // Only the first missing id in lookup order reaches the message, for example
    // "com.velvodex.shop:id/textView16".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
