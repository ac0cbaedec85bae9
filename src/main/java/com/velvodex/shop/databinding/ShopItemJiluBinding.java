/*
 * Collects the fourteen child views of the shop_item_jilu layout into final fields, so callers
 * read them directly instead of searching the view tree. inflate creates the tree and passes it to
 * bind. bind looks up every id in a fixed order, throws on the first one it cannot find, and
 * otherwise builds the holder through the private constructor. The root passed to bind is cast to
 * ConstraintLayout and returned unchanged by getRoot. tagTextView is typed as TagTextView, so the
 * view with that id in the layout must be of that class or a subclass, or bind fails with a
 * ClassCastException.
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
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class ShopItemJiluBinding implements ViewBinding {
  /**
   * The view given to bind rather than one looked up by id; it is kept private behind getRoot.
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
   * Typed as TagTextView rather than TextView, so callers get that class's own methods without
   * casting.
   */
  @NonNull
  public final TagTextView tagTextView;

  @NonNull
  public final TextView textDanjia;

  @NonNull
  public final TextView textDanwu;

  @NonNull
  public final TextView textJiage;

  @NonNull
  public final TextView textTime;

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
   * Private and called only from bind, with views already checked for null. The arguments follow
   * the field order, and with so many adjacent TextView parameters a swap would compile unnoticed.
   */
  private ShopItemJiluBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageShipin,
      @NonNull ImageView imageViewHomeShop, @NonNull QMUIFloatLayout rentalLabel,
      @NonNull TagTextView tagTextView, @NonNull TextView textDanjia, @NonNull TextView textDanwu,
      @NonNull TextView textJiage, @NonNull TextView textTime, @NonNull TextView textView16,
      @NonNull TextView textView17, @NonNull TextView tvHot, @NonNull TextView tvHot2,
      @NonNull TextView tvHot3, @NonNull TextView tvHot4) {
    this.rootView = rootView;
    this.imageShipin = imageShipin;
    this.imageViewHomeShop = imageViewHomeShop;
    this.rentalLabel = rentalLabel;
    this.tagTextView = tagTextView;
    this.textDanjia = textDanjia;
    this.textDanwu = textDanwu;
    this.textJiage = textJiage;
    this.textTime = textTime;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.tvHot = tvHot;
    this.tvHot2 = tvHot2;
    this.tvHot3 = tvHot3;
    this.tvHot4 = tvHot4;
  }

  /**
   * Returns the same ConstraintLayout that bind received; this is the view to place in a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout parameters from the layout file are not applied
   * against any container.
   */
  @NonNull
  public static ShopItemJiluBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemJiluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the item root, which bind needs. A true
    // value would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.shop_item_jilu, parent, false);
    if (attachToParent) {
      // Runs only when asked to attach; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root inflated from shop_item_jilu, or any view whose subtree carries the same ids,
   * since findViewById searches the root and everything below it.
   */
  @NonNull
  public static ShopItemJiluBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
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
      // If a view with this id exists but is not a TagTextView, the implicit generic cast throws
      // ClassCastException. That error is raised here instead of taking the missing-id exit.
      TagTextView tagTextView = rootView.findViewById(id);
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

      id = R.id.textTime;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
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

      // The root cast is the last check; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ShopItemJiluBinding((ConstraintLayout) rootView, imageShipin, imageViewHomeShop,
          rentalLabel, tagTextView, textDanjia, textDanwu, textJiage, textTime, textView16,
          textView17, tvHot, tvHot2, tvHot3, tvHot4);
    }
    // Names the first missing view in lookup order, for example "com.velvodex.shop:id/textTime".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here guarantees that every public field is non-null once a holder exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
