/*
 * Binds the shop_details_guess_you_like layout to a LinearLayout named layoutGuessLike, a
 * RecyclerView and a TextView named tjTitle, under a RelativeLayout root. inflate builds the
 * layout and calls bind. bind finds all three views in order or throws, naming the first missing
 * id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ShopDetailsGuessYouLikeBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutGuessLike;

  @NonNull
  public final RecyclerView recyclerViewGuessLike;

  @NonNull
  public final TextView tjTitle;

  private ShopDetailsGuessYouLikeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutGuessLike, @NonNull RecyclerView recyclerViewGuessLike,
      @NonNull TextView tjTitle) {
    this.rootView = rootView;
    this.layoutGuessLike = layoutGuessLike;
    this.recyclerViewGuessLike = recyclerViewGuessLike;
    this.tjTitle = tjTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopDetailsGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopDetailsGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters during inflation; the root is attached below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_details_guess_you_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopDetailsGuessYouLikeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go layout_guess_like, recyclerView_guess_like, tj_title; a null at any step breaks
    // out with id on that step, and later views are skipped.
    missingId: {
      id = R.id.layout_guess_like;
      LinearLayout layoutGuessLike = rootView.findViewById(id);
      if (layoutGuessLike == null) {
        break missingId;
      }

      id = R.id.recyclerView_guess_like;
      RecyclerView recyclerViewGuessLike = rootView.findViewById(id);
      if (recyclerViewGuessLike == null) {
        break missingId;
      }

      id = R.id.tj_title;
      TextView tjTitle = rootView.findViewById(id);
      if (tjTitle == null) {
        break missingId;
      }

      // Only reached when all three views were found; a root that is not a RelativeLayout makes
      // the cast throw.
      return new ShopDetailsGuessYouLikeBinding((RelativeLayout) rootView, layoutGuessLike,
          recyclerViewGuessLike, tjTitle);
    }
    // Turns the leftover id into its entry name, for example id/tj_title when only the title is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
