/*
 * Wraps the item_partners layout, holding its logo image and name text beside a RelativeLayout
 * root. inflate creates the tree, attaches it only on request and hands it to bind. bind looks up
 * both children in order and builds the instance, or throws naming the first id it could not find.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ItemPartnersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgItemPartnersLogo;

  @NonNull
  public final TextView textName;

  private ItemPartnersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgItemPartnersLogo, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imgItemPartnersLogo = imgItemPartnersLogo;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only supplies layout parameters; addView below runs
    // only for a true flag and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_partners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnersBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_item_partners_logo;
      ImageView imgItemPartnersLogo = rootView.findViewById(id);
      if (imgItemPartnersLogo == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to pass; a different top element in the
      // layout throws ClassCastException.
      return new ItemPartnersBinding((RelativeLayout) rootView, imgItemPartnersLogo, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
