/*
 * Binds the expendlist_group_item layout, a ConstraintLayout root with one ImageView and one
 * TextView, to typed fields. Both inflate overloads funnel into bind, which looks up imageStart
 * and then textTile. bind throws for the first of these not found and otherwise builds an instance
 * whose fields stay fixed for its lifetime.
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

public final class ExpendlistGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final TextView textTile;

  private ExpendlistGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageStart, @NonNull TextView textTile) {
    this.rootView = rootView;
    this.imageStart = imageStart;
    this.textTile = textTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpendlistGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches with addView afterwards, so the binding wraps the
   * layout root. With attachToParent true, a null parent raises NullPointerException.
   */
  @NonNull
  public static ExpendlistGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expendlist_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpendlistGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // If imageStart is missing, the block exits before textTile is looked up, so id still holds
    // R.id.imageStart and the error names that view.
    missingId: {
      id = R.id.imageStart;
      ImageView imageStart = rootView.findViewById(id);
      if (imageStart == null) {
        break missingId;
      }

      id = R.id.textTile;
      TextView textTile = rootView.findViewById(id);
      if (textTile == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new ExpendlistGroupItemBinding((ConstraintLayout) rootView, imageStart, textTile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
