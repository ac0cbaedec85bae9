/*
 * Binds the view_home_content_list layout: three image and text pairs, two LinearLayouts, a
 * RecyclerView for the shop list and the RelativeLayout root. inflate creates the tree and calls
 * bind, which looks up nine child ids in sequence. It builds the binding through the private
 * constructor only when each id is present. The root fills two roles, as getRoot() and as
 * relativelayouShoplist, so both return the same view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ViewHomeContentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imagethree;

  @NonNull
  public final ImageView imagetwo;

  @NonNull
  public final LinearLayout layoutGengduo;

  @NonNull
  public final LinearLayout layoutListInfo;

  @NonNull
  public final RecyclerView recyclerViewShoplist;

  @NonNull
  public final RelativeLayout relativelayouShoplist;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textthree;

  @NonNull
  public final TextView texttwo;

  /**
   * Parameter order follows field order, with three ahead of two, and bind is the only caller. A
   * change to the views must keep the same sequence in both places.
   */
  private ViewHomeContentListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageOne,
      @NonNull ImageView imagethree, @NonNull ImageView imagetwo,
      @NonNull LinearLayout layoutGengduo, @NonNull LinearLayout layoutListInfo,
      @NonNull RecyclerView recyclerViewShoplist,
      @NonNull RelativeLayout relativelayouShoplist, @NonNull TextView textOne,
      @NonNull TextView textthree, @NonNull TextView texttwo) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imagethree = imagethree;
    this.imagetwo = imagetwo;
    this.layoutGengduo = layoutGengduo;
    this.layoutListInfo = layoutListInfo;
    this.recyclerViewShoplist = recyclerViewShoplist;
    this.relativelayouShoplist = relativelayouShoplist;
    this.textOne = textOne;
    this.textthree = textthree;
    this.texttwo = texttwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is this layout's root rather than parent;
    // attaching happens below. A true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.view_home_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeContentListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      ImageView imageOne = rootView.findViewById(R.id.imageOne);
      if (imageOne == null) {
        id = R.id.imageOne;
        break missingId;
      }

      ImageView imagethree = rootView.findViewById(R.id.imagethree);
      if (imagethree == null) {
        id = R.id.imagethree;
        break missingId;
      }

      ImageView imagetwo = rootView.findViewById(R.id.imagetwo);
      if (imagetwo == null) {
        id = R.id.imagetwo;
        break missingId;
      }

      LinearLayout layoutGengduo = rootView.findViewById(R.id.layoutGengduo);
      if (layoutGengduo == null) {
        id = R.id.layoutGengduo;
        break missingId;
      }

      LinearLayout layoutListInfo = rootView.findViewById(R.id.layoutListInfo);
      if (layoutListInfo == null) {
        id = R.id.layoutListInfo;
        break missingId;
      }

      // Declared as the AndroidX RecyclerView, so any subclass placed under this id still binds.
      RecyclerView recyclerViewShoplist = rootView.findViewById(R.id.recyclerView_shoplist);
      if (recyclerViewShoplist == null) {
        id = R.id.recyclerView_shoplist;
        break missingId;
      }

      // Assigned from the root between lookups; because it cannot fail, it does not change which
      // id is reported first. For example, with recyclerView_shoplist and textOne both absent, the
      // break at recyclerView_shoplist fires and textOne is never looked up.
      RelativeLayout relativelayouShoplist = (RelativeLayout) rootView;

      TextView textOne = rootView.findViewById(R.id.textOne);
      if (textOne == null) {
        id = R.id.textOne;
        break missingId;
      }

      TextView textthree = rootView.findViewById(R.id.textthree);
      if (textthree == null) {
        id = R.id.textthree;
        break missingId;
      }

      TextView texttwo = rootView.findViewById(R.id.texttwo);
      if (texttwo == null) {
        id = R.id.texttwo;
        break missingId;
      }

      return new ViewHomeContentListBinding((RelativeLayout) rootView, imageOne, imagethree,
          imagetwo, layoutGengduo, layoutListInfo, recyclerViewShoplist, relativelayouShoplist,
          textOne, textthree, texttwo);
    }
    // getResourceName resolves the id through the root's resources. An id unknown to them would
    // throw Resources.NotFoundException here instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
