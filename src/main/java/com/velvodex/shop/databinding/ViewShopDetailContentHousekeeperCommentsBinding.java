/*
 * Gives typed access to the twelve child views of the
 * view_shop_detail_content_housekeeper_comments layout: three ImageViews, two LinearLayouts and
 * seven TextViews under a RelativeLayout root. inflate builds the tree and delegates to bind. bind
 * finds each view by id in declaration order and stops at the first miss by throwing with that
 * id's resource name. A binding therefore exists only when all twelve views are present, so
 * callers need no null checks on its fields.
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
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ViewShopDetailContentHousekeeperCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageHeadJingjiren;

  @NonNull
  public final ImageView imagePhone;

  @NonNull
  public final ImageView imageXiaoxi;

  @NonNull
  public final LinearLayout layoutHousekeeperSlogan;

  @NonNull
  public final LinearLayout layoutJingjiren;

  @NonNull
  public final TextView textFuwurenci;

  @NonNull
  public final TextView textJingjiname;

  @NonNull
  public final TextView textShangquan;

  @NonNull
  public final TextView tvHousekeeperSlogan;

  @NonNull
  public final TextView tvHousekeeperSlogan2;

  @NonNull
  public final TextView tvHousekeeperSlogan3;

  @NonNull
  public final TextView tvHousekeeperSloganUnfold;

  /**
   * All twelve views are passed by position, and seven share the TextView type, so the argument
   * order in bind must match this list; a swap among them compiles but binds the wrong text views.
   */
  private ViewShopDetailContentHousekeeperCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageHeadJingjiren, @NonNull ImageView imagePhone,
      @NonNull ImageView imageXiaoxi, @NonNull LinearLayout layoutHousekeeperSlogan,
      @NonNull LinearLayout layoutJingjiren, @NonNull TextView textFuwurenci,
      @NonNull TextView textJingjiname, @NonNull TextView textShangquan,
      @NonNull TextView tvHousekeeperSlogan, @NonNull TextView tvHousekeeperSlogan2,
      @NonNull TextView tvHousekeeperSlogan3, @NonNull TextView tvHousekeeperSloganUnfold) {
    this.rootView = rootView;
    this.imageHeadJingjiren = imageHeadJingjiren;
    this.imagePhone = imagePhone;
    this.imageXiaoxi = imageXiaoxi;
    this.layoutHousekeeperSlogan = layoutHousekeeperSlogan;
    this.layoutJingjiren = layoutJingjiren;
    this.textFuwurenci = textFuwurenci;
    this.textJingjiname = textJingjiname;
    this.textShangquan = textShangquan;
    this.tvHousekeeperSlogan = tvHousekeeperSlogan;
    this.tvHousekeeperSlogan2 = tvHousekeeperSlogan2;
    this.tvHousekeeperSlogan3 = tvHousekeeperSlogan3;
    this.tvHousekeeperSloganUnfold = tvHousekeeperSloganUnfold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopDetailContentHousekeeperCommentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from, so
    // the root gets them only when some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopDetailContentHousekeeperCommentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so inflate returns the new root rather than the parent,
    // which is what bind searches and casts; the parent, when non-null, still sets the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.view_shop_detail_content_housekeeper_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopDetailContentHousekeeperCommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Ids in this layout mix snake_case and camelCase, as in imageHead_jingjiren, and each must
      // be referenced exactly as declared in the layout resource.
      id = R.id.imageHead_jingjiren;
      ImageView imageHeadJingjiren = rootView.findViewById(id);
      if (imageHeadJingjiren == null) {
        break missingId;
      }

      id = R.id.imagePhone;
      ImageView imagePhone = rootView.findViewById(id);
      if (imagePhone == null) {
        break missingId;
      }

      id = R.id.imageXiaoxi;
      ImageView imageXiaoxi = rootView.findViewById(id);
      if (imageXiaoxi == null) {
        break missingId;
      }

      id = R.id.layout_housekeeper_slogan;
      LinearLayout layoutHousekeeperSlogan = rootView.findViewById(id);
      if (layoutHousekeeperSlogan == null) {
        break missingId;
      }

      id = R.id.layoutJingjiren;
      LinearLayout layoutJingjiren = rootView.findViewById(id);
      if (layoutJingjiren == null) {
        break missingId;
      }

      id = R.id.textFuwurenci;
      TextView textFuwurenci = rootView.findViewById(id);
      if (textFuwurenci == null) {
        break missingId;
      }

      id = R.id.textJingjiname;
      TextView textJingjiname = rootView.findViewById(id);
      if (textJingjiname == null) {
        break missingId;
      }

      id = R.id.textShangquan;
      TextView textShangquan = rootView.findViewById(id);
      if (textShangquan == null) {
        break missingId;
      }

      id = R.id.tv_housekeeper_slogan;
      TextView tvHousekeeperSlogan = rootView.findViewById(id);
      if (tvHousekeeperSlogan == null) {
        break missingId;
      }

      id = R.id.tv_housekeeper_slogan2;
      TextView tvHousekeeperSlogan2 = rootView.findViewById(id);
      if (tvHousekeeperSlogan2 == null) {
        break missingId;
      }

      id = R.id.tv_housekeeper_slogan3;
      TextView tvHousekeeperSlogan3 = rootView.findViewById(id);
      if (tvHousekeeperSlogan3 == null) {
        break missingId;
      }

      id = R.id.tv_housekeeper_slogan_unfold;
      TextView tvHousekeeperSloganUnfold = rootView.findViewById(id);
      if (tvHousekeeperSloganUnfold == null) {
        break missingId;
      }

      // Reaching this return means every one of the twelve lookups found a view; the root cast
      // still throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ViewShopDetailContentHousekeeperCommentsBinding((RelativeLayout) rootView,
          imageHeadJingjiren, imagePhone, imageXiaoxi, layoutHousekeeperSlogan, layoutJingjiren,
          textFuwurenci, textJingjiname, textShangquan, tvHousekeeperSlogan, tvHousekeeperSlogan2,
          tvHousekeeperSlogan3, tvHousekeeperSloganUnfold);
    }
    // id is the first failing lookup in bind's order; if the three ImageViews are found but
    // layout_housekeeper_slogan is not, the message ends in id/layout_housekeeper_slogan and no
    // later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
