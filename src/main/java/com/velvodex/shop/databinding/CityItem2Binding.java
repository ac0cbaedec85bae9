/*
 * Binds the city_item2 layout, whose LinearLayout root holds a single TextView stored in ctiyName.
 * Both inflate methods end in bind, which looks up that one id and throws a NullPointerException
 * naming it if it is absent.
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

public final class CityItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ctiyName;

  private CityItem2Binding(@NonNull LinearLayout rootView, @NonNull TextView ctiyName) {
    this.rootView = rootView;
    this.ctiyName = ctiyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityItem2Binding bind(@NonNull View rootView) {
    // id keeps the ctiyName id so the throw below can name it. With a single lookup, that is the
    // only id the message can ever report.
    int id;
    missingId: {
      id = R.id.ctiyName;
      TextView ctiyName = rootView.findViewById(id);
      if (ctiyName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root class fails with a
      // ClassCastException.
      return new CityItem2Binding((LinearLayout) rootView, ctiyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
