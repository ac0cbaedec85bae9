/*
 * Gives typed access to the view_shop_detail_content_rent_shop_step layout: a LinearLayout and a
 * TextView found by id, plus rentShopStep, which is the RelativeLayout root itself. inflate builds
 * the tree and passes the root to bind, which throws, naming the first missing id.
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

public final class ViewShopDetailContentRentShopStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutLiuCheng;

  /**
   * This is the same object as rootView and getRoot, since bind assigns it from the root rather
   * than looking it up.
   */
  @NonNull
  public final RelativeLayout rentShopStep;

  @NonNull
  public final TextView tvShopStep;

  private ViewShopDetailContentRentShopStepBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutLiuCheng, @NonNull RelativeLayout rentShopStep,
      @NonNull TextView tvShopStep) {
    this.rootView = rootView;
    this.layoutLiuCheng = layoutLiuCheng;
    this.rentShopStep = rentShopStep;
    this.tvShopStep = tvShopStep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopDetailContentRentShopStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopDetailContentRentShopStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; if the parent were attached
    // here, inflate would return the parent, and bind would cast it and store it as rentShopStep.
    View root = inflater.inflate(R.layout.view_shop_detail_content_rent_shop_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopDetailContentRentShopStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layoutLiuCheng;
      LinearLayout layoutLiuCheng = rootView.findViewById(id);
      if (layoutLiuCheng == null) {
        break missingId;
      }

      // There is no lookup and no id update here: the root is always present, so this step never
      // takes the missing-id path, and id keeps layoutLiuCheng's value, which is already known to
      // have been found.
      RelativeLayout rentShopStep = (RelativeLayout) rootView;

      id = R.id.tv_shop_step;
      TextView tvShopStep = rootView.findViewById(id);
      if (tvShopStep == null) {
        break missingId;
      }

      return new ViewShopDetailContentRentShopStepBinding((RelativeLayout) rootView, layoutLiuCheng,
          rentShopStep, tvShopStep);
    }
    // id is either layoutLiuCheng or tv_shop_step, whichever lookup found nothing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
