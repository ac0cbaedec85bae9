/*
 * Gives typed access to the views of the layout_map_title_tab layout, whose root is a
 * ConstraintLayout. The inflate overloads create the tree from that layout and pass its root to
 * bind. bind looks up 24 child IDs in a fixed order and builds the instance through the private
 * constructor only when all are found. If any is missing, it throws a NullPointerException naming
 * the first failed ID, so callers never receive a binding with a null field.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class LayoutMapTitleTabBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout, so callers can use constraint-specific
   * methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkArea;

  @NonNull
  public final CheckBox checkCost;

  @NonNull
  public final CheckBox checkRegion;

  @NonNull
  public final CheckBox checkScreen;

  /**
   * The tab groups below come in sets numbered 1 to 3: a LinearLayout container, a TextView and a
   * View for each index. bind resolves them under separate IDs, one per index.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final FrameLayout layoutGradual;

  @NonNull
  public final LinearLayout layoutLine;

  @NonNull
  public final FrameLayout layoutTuichu;

  @NonNull
  public final LinearLayout layoutType1;

  @NonNull
  public final LinearLayout layoutType2;

  @NonNull
  public final LinearLayout layoutType3;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final TextView textSousuo;

  @NonNull
  public final TextView texttype1;

  @NonNull
  public final TextView texttype2;

  @NonNull
  public final TextView texttype3;

  @NonNull
  public final View type1start;

  @NonNull
  public final View type2start;

  @NonNull
  public final View type3start;

  @NonNull
  public final View view14;

  @NonNull
  public final View view31;

  @NonNull
  public final View view32;

  @NonNull
  public final View view33;

  /**
   * Only bind calls this, after every argument has passed its null check, so the assignments need
   * no checks of their own.
   */
  private LayoutMapTitleTabBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkArea,
      @NonNull CheckBox checkCost, @NonNull CheckBox checkRegion, @NonNull CheckBox checkScreen,
      @NonNull EditText editText, @NonNull ImageView imageView15,
      @NonNull FrameLayout layoutGradual, @NonNull LinearLayout layoutLine,
      @NonNull FrameLayout layoutTuichu, @NonNull LinearLayout layoutType1,
      @NonNull LinearLayout layoutType2, @NonNull LinearLayout layoutType3,
      @NonNull LinearLayout linearLayout13, @NonNull TextView textSousuo,
      @NonNull TextView texttype1, @NonNull TextView texttype2, @NonNull TextView texttype3,
      @NonNull View type1start, @NonNull View type2start, @NonNull View type3start,
      @NonNull View view14, @NonNull View view31, @NonNull View view32, @NonNull View view33) {
    this.rootView = rootView;
    this.checkArea = checkArea;
    this.checkCost = checkCost;
    this.checkRegion = checkRegion;
    this.checkScreen = checkScreen;
    this.editText = editText;
    this.imageView15 = imageView15;
    this.layoutGradual = layoutGradual;
    this.layoutLine = layoutLine;
    this.layoutTuichu = layoutTuichu;
    this.layoutType1 = layoutType1;
    this.layoutType2 = layoutType2;
    this.layoutType3 = layoutType3;
    this.linearLayout13 = linearLayout13;
    this.textSousuo = textSousuo;
    this.texttype1 = texttype1;
    this.texttype2 = texttype2;
    this.texttype3 = texttype3;
    this.type1start = type1start;
    this.type2start = type2start;
    this.type3start = type3start;
    this.view14 = view14;
    this.view31 = view31;
    this.view32 = view32;
    this.view33 = view33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapTitleTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container layout parameters and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapTitleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root, but attachToRoot is false so the flag
    // below decides whether the view is added.
    View root = inflater.inflate(R.layout.layout_map_title_tab, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException, so
    // callers must pair the flag with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapTitleTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each lookup, so a break out of this block leaves it holding the ID that
    // failed. The throw below then reports that ID, not the last one in the list.
    missingId: {
      id = R.id.check_area;
      // findViewById checks rootView itself and then its descendants, returning null when nothing
      // matches. If a view has the ID but is of another class, the implicit cast on this
      // assignment throws a ClassCastException instead of taking the null path.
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

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = rootView.findViewById(id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.layout_gradual;
      FrameLayout layoutGradual = rootView.findViewById(id);
      if (layoutGradual == null) {
        break missingId;
      }

      id = R.id.layout_line;
      LinearLayout layoutLine = rootView.findViewById(id);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.layout_tuichu;
      FrameLayout layoutTuichu = rootView.findViewById(id);
      if (layoutTuichu == null) {
        break missingId;
      }

      id = R.id.layoutType1;
      LinearLayout layoutType1 = rootView.findViewById(id);
      if (layoutType1 == null) {
        break missingId;
      }

      id = R.id.layoutType2;
      LinearLayout layoutType2 = rootView.findViewById(id);
      if (layoutType2 == null) {
        break missingId;
      }

      id = R.id.layoutType3;
      LinearLayout layoutType3 = rootView.findViewById(id);
      if (layoutType3 == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = rootView.findViewById(id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.textSousuo;
      TextView textSousuo = rootView.findViewById(id);
      if (textSousuo == null) {
        break missingId;
      }

      id = R.id.texttype1;
      TextView texttype1 = rootView.findViewById(id);
      if (texttype1 == null) {
        break missingId;
      }

      id = R.id.texttype2;
      TextView texttype2 = rootView.findViewById(id);
      if (texttype2 == null) {
        break missingId;
      }

      id = R.id.texttype3;
      TextView texttype3 = rootView.findViewById(id);
      if (texttype3 == null) {
        break missingId;
      }

      id = R.id.type1start;
      // Declared as plain View, so any widget class with this ID is accepted. The same holds for
      // type2start, type3start, view14 and view31 to view33.
      View type1start = rootView.findViewById(id);
      if (type1start == null) {
        break missingId;
      }

      id = R.id.type2start;
      View type2start = rootView.findViewById(id);
      if (type2start == null) {
        break missingId;
      }

      id = R.id.type3start;
      View type3start = rootView.findViewById(id);
      if (type3start == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = rootView.findViewById(id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view31;
      View view31 = rootView.findViewById(id);
      if (view31 == null) {
        break missingId;
      }

      id = R.id.view32;
      View view32 = rootView.findViewById(id);
      if (view32 == null) {
        break missingId;
      }

      id = R.id.view33;
      View view33 = rootView.findViewById(id);
      if (view33 == null) {
        break missingId;
      }

      // Reached only when all 24 lookups are non-null. The root cast to ConstraintLayout is
      // checked only here, so a root of another type fails after the child searches succeed.
      return new LayoutMapTitleTabBinding((ConstraintLayout) rootView, checkArea, checkCost,
          checkRegion, checkScreen, editText, imageView15, layoutGradual, layoutLine, layoutTuichu,
          layoutType1, layoutType2, layoutType3, linearLayout13, textSousuo, texttype1, texttype2,
          texttype3, type1start, type2start, type3start, view14, view31, view32, view33);
    }
    // getResourceName gives the package:type/entry form, e.g. "com.velvodex.shop:id/view33" when
    // the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message joins the fixed prefix with the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
