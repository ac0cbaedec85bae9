/*
 * Gives typed, named access to the views of the layout_head layout so callers use fields instead
 * of ID lookups. The two inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child, throws a NullPointerException naming the first one absent, and only
 * then calls the private constructor. Every instance therefore holds non-null references, and
 * getRoot returns the LinearLayout at the top of the tree, which is the view to attach or show.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class LayoutHeadBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose LinearLayout return type narrows the View that
   * ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkArea;

  @NonNull
  public final CheckBox checkCost;

  @NonNull
  public final CheckBox checkRegion;

  @NonNull
  public final CheckBox checkScreen;

  @NonNull
  public final View citySeclecd;

  @NonNull
  public final EditText editkey;

  @NonNull
  public final LinearLayout layoutLine;

  @NonNull
  public final LinearLayout layoutMap;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textCity;

  @NonNull
  public final View view4;

  /**
   * Private, so bind is the only way to build an instance; the references are stored unchecked
   * because bind has already rejected nulls.
   */
  private LayoutHeadBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkArea,
      @NonNull CheckBox checkCost, @NonNull CheckBox checkRegion, @NonNull CheckBox checkScreen,
      @NonNull View citySeclecd, @NonNull EditText editkey, @NonNull LinearLayout layoutLine,
      @NonNull LinearLayout layoutMap, @NonNull LinearLayout linearLayout,
      @NonNull TextView textCity, @NonNull View view4) {
    this.rootView = rootView;
    this.checkArea = checkArea;
    this.checkCost = checkCost;
    this.checkRegion = checkRegion;
    this.checkScreen = checkScreen;
    this.citySeclecd = citySeclecd;
    this.editkey = editkey;
    this.layoutLine = layoutLine;
    this.layoutMap = layoutMap;
    this.linearLayout = linearLayout;
    this.textCity = textCity;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout parameters for the root;
    // attachToRoot stays false and attaching is left to the caller's flag below.
    View root = inflater.inflate(R.layout.layout_head, parent, false);
    // A true flag needs a non-null parent, since a null parent throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break leaves this block with id still set to the lookup that failed, so the code after it
    // names that view. If check_cost is absent, for example, the search stops there and the later
    // IDs are never tried.
    missingId: {
      id = R.id.check_area;
      CheckBox checkArea = rootView.findViewById(id);
      if (checkArea == null) {
        break missingId;
      }

      id = R.id.check_cost;
      CheckBox checkCost = rootView.findViewById(id);
      if (checkCost == null) {
        break missingId;
      }

      id = R.id.check_region;
      CheckBox checkRegion = rootView.findViewById(id);
      if (checkRegion == null) {
        break missingId;
      }

      id = R.id.check_screen;
      CheckBox checkScreen = rootView.findViewById(id);
      if (checkScreen == null) {
        break missingId;
      }

      id = R.id.citySeclecd;
      View citySeclecd = rootView.findViewById(id);
      if (citySeclecd == null) {
        break missingId;
      }

      id = R.id.editkey;
      EditText editkey = rootView.findViewById(id);
      if (editkey == null) {
        break missingId;
      }

      id = R.id.layout_line;
      LinearLayout layoutLine = rootView.findViewById(id);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.layout_map;
      LinearLayout layoutMap = rootView.findViewById(id);
      if (layoutMap == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textCity;
      TextView textCity = rootView.findViewById(id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed, so a root that is not a LinearLayout
      // passes every check and then fails here with a ClassCastException.
      return new LayoutHeadBinding((LinearLayout) rootView, checkArea, checkCost, checkRegion,
          checkScreen, citySeclecd, editkey, layoutLine, layoutMap, linearLayout, textCity, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
