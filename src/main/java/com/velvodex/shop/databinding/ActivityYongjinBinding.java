/*
 * Binds the activity_yongjin layout: include3 wrapped as LayoutTitleTabBinding, include7 wrapped
 * as ViewSmartRefresh3Binding, two LinearLayouts and six TextViews. Callers get it from either
 * inflate overload or from bind on an existing view; bind performs ten lookups in a fixed order
 * and builds the object only when all ten succeed, otherwise it throws naming the first absent id.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ActivityYongjinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleTabBinding include3;

  @NonNull
  public final ViewSmartRefresh3Binding include7;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView textChengdanSize;

  @NonNull
  public final TextView textDaitixian;

  @NonNull
  public final TextView textTuiguang;

  @NonNull
  public final TextView textYonghuSize;

  @NonNull
  public final TextView textYonghusiSize;

  @NonNull
  public final TextView textZongShouyi;

  /**
   * Takes eleven views in the same order bind resolves them; the root comes from the caller, the
   * other ten from lookups.
   */
  private ActivityYongjinBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleTabBinding include3, @NonNull ViewSmartRefresh3Binding include7,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout9,
      @NonNull TextView textChengdanSize, @NonNull TextView textDaitixian,
      @NonNull TextView textTuiguang, @NonNull TextView textYonghuSize,
      @NonNull TextView textYonghusiSize, @NonNull TextView textZongShouyi) {
    this.rootView = rootView;
    this.include3 = include3;
    this.include7 = include7;
    this.linearLayout10 = linearLayout10;
    this.linearLayout9 = linearLayout9;
    this.textChengdanSize = textChengdanSize;
    this.textDaitixian = textDaitixian;
    this.textTuiguang = textTuiguang;
    this.textYonghuSize = textYonghuSize;
    this.textYonghusiSize = textYonghusiSize;
    this.textZongShouyi = textZongShouyi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYongjinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYongjinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root must be a ConstraintLayout for the cast in bind; passing the parent with attach
    // false lets the inflater apply the parent's layout params while attaching is left to addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_yongjin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYongjinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for every failed lookup: break skips the return and
    // falls to the throw, with id naming the view that was not found.
    missingId: {
      id = R.id.include3;
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      LayoutTitleTabBinding binding_include3 = LayoutTitleTabBinding.bind(include3);

      id = R.id.include7;
      View include7 = rootView.findViewById(id);
      if (include7 == null) {
        break missingId;
      }
      ViewSmartRefresh3Binding binding_include7 = ViewSmartRefresh3Binding.bind(include7);

      // linearLayout10 is looked up before linearLayout9, following field order rather than
      // numeric order, so if both are absent the message names linearLayout10.
      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = rootView.findViewById(id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = rootView.findViewById(id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.textChengdanSize;
      TextView textChengdanSize = rootView.findViewById(id);
      if (textChengdanSize == null) {
        break missingId;
      }

      id = R.id.textDaitixian;
      TextView textDaitixian = rootView.findViewById(id);
      if (textDaitixian == null) {
        break missingId;
      }

      id = R.id.textTuiguang;
      TextView textTuiguang = rootView.findViewById(id);
      if (textTuiguang == null) {
        break missingId;
      }

      // These TextViews are all required; a layout lacking any of them makes bind throw rather
      // than return a partial binding.
      id = R.id.textYonghuSize;
      TextView textYonghuSize = rootView.findViewById(id);
      if (textYonghuSize == null) {
        break missingId;
      }

      id = R.id.textYonghusiSize;
      TextView textYonghusiSize = rootView.findViewById(id);
      if (textYonghusiSize == null) {
        break missingId;
      }

      id = R.id.textZongShouyi;
      TextView textZongShouyi = rootView.findViewById(id);
      if (textZongShouyi == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null, so every @NonNull field of the new
      // binding is filled.
      return new ActivityYongjinBinding((ConstraintLayout) rootView, binding_include3,
          binding_include7, linearLayout10, linearLayout9, textChengdanSize, textDaitixian,
          textTuiguang, textYonghuSize, textYonghusiSize, textZongShouyi);
    }
    // Example: if the first eight lookups succeed and textYonghusiSize is absent, id holds
    // R.id.textYonghusiSize and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
