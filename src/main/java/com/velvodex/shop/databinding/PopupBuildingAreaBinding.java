/*
 * Gives typed access to the popup_building_area layout: three RadioGroup containers, a confirm
 * TextView and twelve RadioButton fields, all final and set once. Callers either call inflate,
 * which builds the layout and hands its root to bind, or call bind on a tree that is already
 * inflated. bind looks up each view in a fixed order. It then either builds the object from all of
 * them or throws, naming the first id it could not find, so a returned binding never holds a null
 * field.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class PopupBuildingAreaBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; the other view fields are public so callers use
   * them directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup buildArea;

  @NonNull
  public final RadioGroup buildArea2;

  @NonNull
  public final RadioGroup buildArea3;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio10;

  @NonNull
  public final RadioButton radio11;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioButton radio6;

  @NonNull
  public final RadioButton radio7;

  @NonNull
  public final RadioButton radio8;

  @NonNull
  public final RadioButton radio9;

  /**
   * Private, so the only way to get an instance is bind, which has already null-checked every
   * argument.
   */
  private PopupBuildingAreaBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup buildArea,
      @NonNull RadioGroup buildArea2, @NonNull RadioGroup buildArea3,
      @NonNull TextView confirmButton, @NonNull RadioButton radio0, @NonNull RadioButton radio1,
      @NonNull RadioButton radio10, @NonNull RadioButton radio11, @NonNull RadioButton radio2,
      @NonNull RadioButton radio3, @NonNull RadioButton radio4, @NonNull RadioButton radio5,
      @NonNull RadioButton radio6, @NonNull RadioButton radio7, @NonNull RadioButton radio8,
      @NonNull RadioButton radio9) {
    this.rootView = rootView;
    this.buildArea = buildArea;
    this.buildArea2 = buildArea2;
    this.buildArea3 = buildArea3;
    this.confirmButton = confirmButton;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio10 = radio10;
    this.radio11 = radio11;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radio6 = radio6;
    this.radio7 = radio7;
    this.radio8 = radio8;
    this.radio9 = radio9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBuildingAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBuildingAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater can still use parent to build layout parameters
    // for the root, while attaching is decided separately below.
    View root = inflater.inflate(R.layout.popup_building_area, parent, false);
    // Passing true needs a non-null parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBuildingAreaBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Each null lookup breaks out of this block; reaching the return inside means all sixteen
    // views were found.
    missingId: {
      id = R.id.buildArea;
      RadioGroup buildArea = rootView.findViewById(id);
      if (buildArea == null) {
        break missingId;
      }

      id = R.id.buildArea2;
      RadioGroup buildArea2 = rootView.findViewById(id);
      if (buildArea2 == null) {
        break missingId;
      }

      id = R.id.buildArea3;
      RadioGroup buildArea3 = rootView.findViewById(id);
      if (buildArea3 == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.radio_0;
      RadioButton radio0 = rootView.findViewById(id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio_1;
      RadioButton radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      // Lookups follow field order, where radio_10 and radio_11 come right after radio_1; if both
      // radio_10 and radio_5 are absent, the exception names radio_10 because it is checked first.
      id = R.id.radio_10;
      RadioButton radio10 = rootView.findViewById(id);
      if (radio10 == null) {
        break missingId;
      }

      id = R.id.radio_11;
      RadioButton radio11 = rootView.findViewById(id);
      if (radio11 == null) {
        break missingId;
      }

      id = R.id.radio_2;
      RadioButton radio2 = rootView.findViewById(id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio_3;
      RadioButton radio3 = rootView.findViewById(id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio_4;
      RadioButton radio4 = rootView.findViewById(id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radio_5;
      RadioButton radio5 = rootView.findViewById(id);
      if (radio5 == null) {
        break missingId;
      }

      id = R.id.radio_6;
      RadioButton radio6 = rootView.findViewById(id);
      if (radio6 == null) {
        break missingId;
      }

      id = R.id.radio_7;
      RadioButton radio7 = rootView.findViewById(id);
      if (radio7 == null) {
        break missingId;
      }

      id = R.id.radio_8;
      RadioButton radio8 = rootView.findViewById(id);
      if (radio8 == null) {
        break missingId;
      }

      id = R.id.radio_9;
      RadioButton radio9 = rootView.findViewById(id);
      if (radio9 == null) {
        break missingId;
      }

      // The cast needs the root of the tree to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new PopupBuildingAreaBinding((LinearLayout) rootView, buildArea, buildArea2, buildArea3,
          confirmButton, radio0, radio1, radio10, radio11, radio2, radio3, radio4, radio5, radio6,
          radio7, radio8, radio9);
    }
    // Only reached through a break; getResourceName turns the numeric id into package:type/entry
    // form, for example ending in id/buildArea2 when that group is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
