/*
 * Wraps the city_item3 layout, whose root is a LinearLayout, and holds its one required TextView,
 * ctiyName. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. So an instance exists only after ctiyName has been found, and getRoot returns the
 * same root view every time.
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

public final class CityItem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ctiyName;

  private CityItem3Binding(@NonNull LinearLayout rootView, @NonNull TextView ctiyName) {
    this.rootView = rootView;
    this.ctiyName = ctiyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false so the call returns the layout's own root rather
    // than the parent; a given parent only supplies layout params. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.city_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityItem3Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ctiyName;
      TextView ctiyName = rootView.findViewById(id);
      if (ctiyName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CityItem3Binding((LinearLayout) rootView, ctiyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
