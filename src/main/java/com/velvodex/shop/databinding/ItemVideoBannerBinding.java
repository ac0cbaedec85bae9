/*
 * Binds the item_video_banner layout: three image views and the project's
 * StandardGSYVideoPlayerView, all under a FrameLayout root. inflate builds and optionally attaches
 * the tree, then defers to bind. bind checks the four ids in a fixed order and stops at the first
 * absent one. The video view is looked up exactly like the images, so it too must exist in the
 * layout before any caller can reach it.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.util.StandardGSYVideoPlayerView;
import com.velvodex.shop.R;

public final class ItemVideoBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageFanhui;

  @NonNull
  public final ImageView imgVideoStart;

  @NonNull
  public final ImageView itemShopDetailImg;

  /**
   * The assignment from findViewById casts to this class, so the layout element with this id must
   * be this view type or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final StandardGSYVideoPlayerView videoviewShopDetail;

  private ItemVideoBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageFanhui,
      @NonNull ImageView imgVideoStart, @NonNull ImageView itemShopDetailImg,
      @NonNull StandardGSYVideoPlayerView videoviewShopDetail) {
    this.rootView = rootView;
    this.imageFanhui = imageFanhui;
    this.imgVideoStart = imgVideoStart;
    this.itemShopDetailImg = itemShopDetailImg;
    this.videoviewShopDetail = videoviewShopDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; whether the view joins the parent depends on
    // the flag, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_video_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBannerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.image_fanhui;
      ImageView imageFanhui = rootView.findViewById(id);
      if (imageFanhui == null) {
        break missingId;
      }

      id = R.id.img_video_start;
      ImageView imgVideoStart = rootView.findViewById(id);
      if (imgVideoStart == null) {
        break missingId;
      }

      id = R.id.item_shop_detail_img;
      ImageView itemShopDetailImg = rootView.findViewById(id);
      if (itemShopDetailImg == null) {
        break missingId;
      }

      // Checked last, so when this view and an image are both absent, the error names the image.
      id = R.id.videoview_shop_detail;
      StandardGSYVideoPlayerView videoviewShopDetail = rootView.findViewById(id);
      if (videoviewShopDetail == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned views; the FrameLayout cast is the only
      // remaining way bind can fail.
      return new ItemVideoBannerBinding((FrameLayout) rootView, imageFanhui, imgVideoStart,
          itemShopDetailImg, videoviewShopDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
