/*
 * Binds the bottom_nav_bar layout, whose LinearLayout root holds an ImageView, four ImageButtons,
 * four TextViews and a plain View. Either inflate method produces the tree and hands it to bind.
 * bind performs ten findViewById lookups in a fixed order and throws a NullPointerException with
 * the resource name of the first id it cannot find. When all ten succeed, it returns a binding
 * whose public final fields point at those views for the life of the object.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class BottomNavBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, while first through fourth are ImageButtons. Swapping the layout's view
   * classes would make the casts in bind fail.
   */
  @NonNull
  public final ImageView centerIcon;

  /**
   * first to fourth pair by name with tvFirst to tvFourth. The binding only holds the references;
   * nothing here ties a button to its label.
   */
  @NonNull
  public final ImageButton first;

  @NonNull
  public final ImageButton fourth;

  @NonNull
  public final ImageButton second;

  @NonNull
  public final ImageButton third;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final View view3;

  private BottomNavBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView centerIcon,
      @NonNull ImageButton first, @NonNull ImageButton fourth, @NonNull ImageButton second,
      @NonNull ImageButton third, @NonNull TextView tvFirst, @NonNull TextView tvFourth,
      @NonNull TextView tvSecond, @NonNull TextView tvThird, @NonNull View view3) {
    this.rootView = rootView;
    this.centerIcon = centerIcon;
    this.first = first;
    this.fourth = fourth;
    this.second = second;
    this.third = third;
    this.tvFirst = tvFirst;
    this.tvFourth = tvFourth;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent before bind only when attachToParent is
    // true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.bottom_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, not screen order. When several ids are absent, the exception
      // names centerIcon first, then first, fourth, second and third, in that order.
      id = R.id.centerIcon;
      ImageView centerIcon = rootView.findViewById(id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.first;
      ImageButton first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }

      id = R.id.fourth;
      ImageButton fourth = rootView.findViewById(id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.second;
      ImageButton second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.third;
      ImageButton third = rootView.findViewById(id);
      if (third == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_fourth;
      TextView tvFourth = rootView.findViewById(id);
      if (tvFourth == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = rootView.findViewById(id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The root must be a LinearLayout, or the cast
      // throws a ClassCastException.
      return new BottomNavBarBinding((LinearLayout) rootView, centerIcon, first, fourth, second,
          third, tvFirst, tvFourth, tvSecond, tvThird, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
