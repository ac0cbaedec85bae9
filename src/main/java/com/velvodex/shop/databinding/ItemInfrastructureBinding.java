/*
 * Gives typed access to the icon image and name text of the item_infrastructure layout, so callers
 * skip repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by id and builds an instance only when all are present; it
 * can also wrap a tree inflated elsewhere.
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

public final class ItemInfrastructureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgInfrastructureIcon;

  @NonNull
  public final TextView tvInfrastructureName;

  private ItemInfrastructureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgInfrastructureIcon, @NonNull TextView tvInfrastructureName) {
    this.rootView = rootView;
    this.imgInfrastructureIcon = imgInfrastructureIcon;
    this.tvInfrastructureName = tvInfrastructureName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfrastructureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfrastructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach forced to false lets the inflater take layout parameters from
    // the parent without adding the view. Attaching is a separate step below, and a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_infrastructure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfrastructureBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_infrastructure_icon;
      ImageView imgInfrastructureIcon = rootView.findViewById(id);
      if (imgInfrastructureIcon == null) {
        break missingId;
      }

      id = R.id.tv_infrastructure_name;
      TextView tvInfrastructureName = rootView.findViewById(id);
      if (tvInfrastructureName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, not the missing-view error.
      return new ItemInfrastructureBinding((ConstraintLayout) rootView, imgInfrastructureIcon,
          tvInfrastructureName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
