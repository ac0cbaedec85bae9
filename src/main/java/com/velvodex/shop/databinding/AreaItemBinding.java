/*
 * Binds the area_item layout, a LinearLayout root with two TextViews, name and textFirstCharHint.
 * Both inflate methods end in bind. bind looks up name before text_first_char_hint, throws a
 * NullPointerException naming the first id it cannot find, and otherwise builds the binding.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class AreaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView textFirstCharHint;

  private AreaItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView textFirstCharHint) {
    this.rootView = rootView;
    this.name = name;
    this.textFirstCharHint = textFirstCharHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, lets the inflater resolve the root's layout attributes against it
    // even though attaching is left to the check below.
    View root = inflater.inflate(R.layout.area_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text_first_char_hint;
      TextView textFirstCharHint = rootView.findViewById(id);
      if (textFirstCharHint == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree whose root is another class fails with a
      // ClassCastException after both lookups have passed.
      return new AreaItemBinding((LinearLayout) rootView, name, textFirstCharHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
