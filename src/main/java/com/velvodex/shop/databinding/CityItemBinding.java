/*
 * Binds the city_item layout, a LinearLayout root holding the single required TextView ctiyName.
 * Callers inflate a new copy through either inflate overload, or wrap an existing view with bind.
 * Both routes go through the same lookup, so a missing ctiyName fails at bind time with a
 * NullPointerException instead of leaving a null field.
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

public final class CityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ctiyName;

  private CityItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ctiyName) {
    this.rootView = rootView;
    this.ctiyName = ctiyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent, leaving the caller to add the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The explicit addView below does the attaching, so this inflate always returns the inflated
    // root itself.
    View root = inflater.inflate(R.layout.city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ctiyName;
      // findViewById checks the root and its descendants, and the first view found with this ID is
      // used.
      TextView ctiyName = rootView.findViewById(id);
      if (ctiyName == null) {
        break missingId;
      }

      return new CityItemBinding((LinearLayout) rootView, ctiyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
