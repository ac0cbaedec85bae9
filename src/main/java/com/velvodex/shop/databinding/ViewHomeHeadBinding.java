/*
 * Binds the view_home_head layout, holding the RelativeLayout root and seventeen child views of
 * several types: TextViews, ImageViews, LinearLayouts, FrameLayouts, ConstraintLayouts and two
 * plain Views. inflate builds the tree and passes it to bind. bind looks the seventeen ids up one
 * after another and calls the private constructor only once all are found, so every public field
 * is non-null for the life of the binding. The fields are final, so a binding stays tied to the
 * one tree it was built from, and a newly inflated tree needs a new binding.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ViewHomeHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, not EditText. Since EditText extends TextView, either kind of view under
   * edit_head_work binds, but callers get only the TextView API without a cast.
   */
  @NonNull
  public final TextView editHeadWork;

  @NonNull
  public final ImageView imageOne1;

  @NonNull
  public final ImageView imagethree1;

  @NonNull
  public final ImageView imagetwo1;

  @NonNull
  public final LinearLayout layoutGengduo;

  @NonNull
  public final FrameLayout layoutGradual;

  @NonNull
  public final LinearLayout layoutMap2;

  @NonNull
  public final ConstraintLayout layoutNav;

  @NonNull
  public final FrameLayout layoutStatusBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textCity;

  @NonNull
  public final TextView textOne1;

  @NonNull
  public final TextView textthree1;

  @NonNull
  public final TextView texttwo1;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Held as a plain View, so any widget type under view4 binds without a cast failure.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View view6;

  /**
   * Takes one argument per field, in the same order as bind passes them. Adding a view means
   * adding a field, a parameter here, a lookup in bind and an argument in the final call, all in
   * matching positions.
   */
  private ViewHomeHeadBinding(@NonNull RelativeLayout rootView, @NonNull TextView editHeadWork,
      @NonNull ImageView imageOne1, @NonNull ImageView imagethree1, @NonNull ImageView imagetwo1,
      @NonNull LinearLayout layoutGengduo, @NonNull FrameLayout layoutGradual,
      @NonNull LinearLayout layoutMap2, @NonNull ConstraintLayout layoutNav,
      @NonNull FrameLayout layoutStatusBar, @NonNull LinearLayout linearLayout,
      @NonNull TextView textCity, @NonNull TextView textOne1, @NonNull TextView textthree1,
      @NonNull TextView texttwo1, @NonNull ConstraintLayout titleLayout, @NonNull View view4,
      @NonNull View view6) {
    this.rootView = rootView;
    this.editHeadWork = editHeadWork;
    this.imageOne1 = imageOne1;
    this.imagethree1 = imagethree1;
    this.imagetwo1 = imagetwo1;
    this.layoutGengduo = layoutGengduo;
    this.layoutGradual = layoutGradual;
    this.layoutMap2 = layoutMap2;
    this.layoutNav = layoutNav;
    this.layoutStatusBar = layoutStatusBar;
    this.linearLayout = linearLayout;
    this.textCity = textCity;
    this.textOne1 = textOne1;
    this.textthree1 = textthree1;
    this.texttwo1 = texttwo1;
    this.titleLayout = titleLayout;
    this.view4 = view4;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the header root's layout_ attributes are not turned into layout params, so
    // the container it is later added to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the header's own root for bind; the parent, if
    // any, only supplies layout params. Calling with attachToParent true and a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_home_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeHeadBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in this order. A header missing both textCity and view4 is reported as
      // textCity, because view4 is never reached.
      TextView editHeadWork = rootView.findViewById(R.id.edit_head_work);
      if (editHeadWork == null) {
        id = R.id.edit_head_work;
        break missingId;
      }

      ImageView imageOne1 = rootView.findViewById(R.id.imageOne1);
      if (imageOne1 == null) {
        id = R.id.imageOne1;
        break missingId;
      }

      ImageView imagethree1 = rootView.findViewById(R.id.imagethree1);
      if (imagethree1 == null) {
        id = R.id.imagethree1;
        break missingId;
      }

      ImageView imagetwo1 = rootView.findViewById(R.id.imagetwo1);
      if (imagetwo1 == null) {
        id = R.id.imagetwo1;
        break missingId;
      }

      LinearLayout layoutGengduo = rootView.findViewById(R.id.layout_gengduo);
      if (layoutGengduo == null) {
        id = R.id.layout_gengduo;
        break missingId;
      }

      FrameLayout layoutGradual = rootView.findViewById(R.id.layout_gradual);
      if (layoutGradual == null) {
        id = R.id.layout_gradual;
        break missingId;
      }

      LinearLayout layoutMap2 = rootView.findViewById(R.id.layoutMap2);
      if (layoutMap2 == null) {
        id = R.id.layoutMap2;
        break missingId;
      }

      // findViewById infers ConstraintLayout from the assignment. If layout_nav names another view
      // type, the cast fails here with ClassCastException, not with the missing-view message.
      ConstraintLayout layoutNav = rootView.findViewById(R.id.layout_nav);
      if (layoutNav == null) {
        id = R.id.layout_nav;
        break missingId;
      }

      FrameLayout layoutStatusBar = rootView.findViewById(R.id.layout_status_bar);
      if (layoutStatusBar == null) {
        id = R.id.layout_status_bar;
        break missingId;
      }

      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        id = R.id.linearLayout;
        break missingId;
      }

      TextView textCity = rootView.findViewById(R.id.textCity);
      if (textCity == null) {
        id = R.id.textCity;
        break missingId;
      }

      TextView textOne1 = rootView.findViewById(R.id.textOne1);
      if (textOne1 == null) {
        id = R.id.textOne1;
        break missingId;
      }

      TextView textthree1 = rootView.findViewById(R.id.textthree1);
      if (textthree1 == null) {
        id = R.id.textthree1;
        break missingId;
      }

      TextView texttwo1 = rootView.findViewById(R.id.texttwo1);
      if (texttwo1 == null) {
        id = R.id.texttwo1;
        break missingId;
      }

      ConstraintLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        id = R.id.title_layout;
        break missingId;
      }

      View view4 = rootView.findViewById(R.id.view4);
      if (view4 == null) {
        id = R.id.view4;
        break missingId;
      }

      View view6 = rootView.findViewById(R.id.view6);
      if (view6 == null) {
        id = R.id.view6;
        break missingId;
      }

      // The root must be a RelativeLayout. This cast runs after all seventeen lookups, so a
      // different root type fails only once every child has been found.
      return new ViewHomeHeadBinding((RelativeLayout) rootView, editHeadWork, imageOne1,
          imagethree1, imagetwo1, layoutGengduo, layoutGradual, layoutMap2, layoutNav,
          layoutStatusBar, linearLayout, textCity, textOne1, textthree1, texttwo1, titleLayout,
          view4, view6);
    }
    // For example, a missing city label is reported as "com.velvodex.shop:id/textCity".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
