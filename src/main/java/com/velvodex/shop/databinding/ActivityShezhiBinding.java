/*
 * Binds the activity_shezhi layout, rooted at a ConstraintLayout, to a nested
 * LayoutTitleTabBinding, six LinearLayouts, three TextViews and a plain View. inflate inflates the
 * layout and passes its root to bind. bind looks up eleven IDs in a fixed order, starting with the
 * include element, whose view is wrapped in its own binding at once. The instance is built only
 * when every lookup succeeds; the first missing ID produces a NullPointerException naming it.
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

public final class ActivityShezhiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposes the included title layout as a binding object, so its widgets are reached through that
   * object's fields rather than by ID lookups here.
   */
  @NonNull
  public final LayoutTitleTabBinding include;

  /**
   * The six LinearLayout fields are containers; callers reach the widgets inside them only through
   * these references, as none of those widgets is bound separately.
   */
  @NonNull
  public final LinearLayout layoutFankui;

  @NonNull
  public final LinearLayout layoutGuanyuwomen;

  @NonNull
  public final LinearLayout layoutHuancun;

  @NonNull
  public final LinearLayout layoutYinsizhengce;

  @NonNull
  public final LinearLayout layoutYonnghuxieyi;

  @NonNull
  public final LinearLayout layoutZhuxiao;

  @NonNull
  public final TextView textBanben;

  @NonNull
  public final TextView texthuancun;

  @NonNull
  public final TextView textkoginout;

  @NonNull
  public final View view10;

  /**
   * Private; bind is the only caller, and it passes views it has already checked against null.
   */
  private ActivityShezhiBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleTabBinding include, @NonNull LinearLayout layoutFankui,
      @NonNull LinearLayout layoutGuanyuwomen, @NonNull LinearLayout layoutHuancun,
      @NonNull LinearLayout layoutYinsizhengce, @NonNull LinearLayout layoutYonnghuxieyi,
      @NonNull LinearLayout layoutZhuxiao, @NonNull TextView textBanben,
      @NonNull TextView texthuancun, @NonNull TextView textkoginout, @NonNull View view10) {
    this.rootView = rootView;
    this.include = include;
    this.layoutFankui = layoutFankui;
    this.layoutGuanyuwomen = layoutGuanyuwomen;
    this.layoutHuancun = layoutHuancun;
    this.layoutYinsizhengce = layoutYinsizhengce;
    this.layoutYonnghuxieyi = layoutYonnghuxieyi;
    this.layoutZhuxiao = layoutZhuxiao;
    this.textBanben = textBanben;
    this.texthuancun = texthuancun;
    this.textkoginout = textkoginout;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShezhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShezhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind gets this layout's root rather than the parent;
    // an attach asked for by the caller is done by addView below.
    View root = inflater.inflate(R.layout.activity_shezhi, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShezhiBinding bind(@NonNull View rootView) {
    // Holds the most recent ID looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Because include is looked up first, this nested binding is built before any other lookup.
      // A later missing ID still aborts the bind, and this binding is dropped.
      LayoutTitleTabBinding binding_include = LayoutTitleTabBinding.bind(include);

      id = R.id.layout_fankui;
      // Lookups after the include run in this order; only the first absent ID among them is
      // reported.
      LinearLayout layoutFankui = rootView.findViewById(id);
      if (layoutFankui == null) {
        break missingId;
      }

      id = R.id.layout_guanyuwomen;
      LinearLayout layoutGuanyuwomen = rootView.findViewById(id);
      if (layoutGuanyuwomen == null) {
        break missingId;
      }

      id = R.id.layout_huancun;
      LinearLayout layoutHuancun = rootView.findViewById(id);
      if (layoutHuancun == null) {
        break missingId;
      }

      id = R.id.layout_yinsizhengce;
      LinearLayout layoutYinsizhengce = rootView.findViewById(id);
      if (layoutYinsizhengce == null) {
        break missingId;
      }

      id = R.id.layout_yonnghuxieyi;
      LinearLayout layoutYonnghuxieyi = rootView.findViewById(id);
      if (layoutYonnghuxieyi == null) {
        break missingId;
      }

      id = R.id.layout_zhuxiao;
      LinearLayout layoutZhuxiao = rootView.findViewById(id);
      if (layoutZhuxiao == null) {
        break missingId;
      }

      id = R.id.textBanben;
      TextView textBanben = rootView.findViewById(id);
      if (textBanben == null) {
        break missingId;
      }

      id = R.id.texthuancun;
      TextView texthuancun = rootView.findViewById(id);
      if (texthuancun == null) {
        break missingId;
      }

      id = R.id.textkoginout;
      TextView textkoginout = rootView.findViewById(id);
      if (textkoginout == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout's top element to be that type; anything
      // else throws ClassCastException.
      return new ActivityShezhiBinding((ConstraintLayout) rootView, binding_include, layoutFankui,
          layoutGuanyuwomen, layoutHuancun, layoutYinsizhengce, layoutYonnghuxieyi, layoutZhuxiao,
          textBanben, texthuancun, textkoginout, view10);
    }
    // Example: if include and layout_fankui exist but layout_guanyuwomen does not, id equals
    // R.id.layout_guanyuwomen, and the message ends in a name of the form
    // package:id/layout_guanyuwomen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
