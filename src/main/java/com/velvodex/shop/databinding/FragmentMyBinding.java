/*
 * Binds the fifteen views that R.layout.fragment_my declares with ids, so that fragment code can
 * use typed fields instead of repeated lookups. The inflate methods build the tree and hand the
 * root to bind. bind finds each id under that root in the order the fields are declared and passes
 * all of them, in that order, to the private constructor. The first id not found stops bind with a
 * NullPointerException naming it, and the root must be a ConstraintLayout. The instance keeps only
 * the views found at that moment, so it belongs to one inflated tree.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

/**
 * Typed access to the views of R.layout.fragment_my, the Me tab: header, counts and entries.
 */
public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final ImageView imageXiaoxi;

  /**
   * Declared as a TextView despite its name, so code treating it as an ImageView fails.
   */
  @NonNull
  public final TextView ivTip;

  /**
   * The only FrameLayout among the fields; its children have no fields here.
   */
  @NonNull
  public final FrameLayout layoutGradual;

  /**
   * This and the next five LinearLayout fields hold containers rather than text, so they are the
   * views to give click listeners.
   */
  @NonNull
  public final LinearLayout layoutLiulanjilu;

  @NonNull
  public final LinearLayout layoutShezhi;

  @NonNull
  public final LinearLayout layoutShoucang;

  @NonNull
  public final LinearLayout layoutTuiguang;

  @NonNull
  public final LinearLayout layoutWodefabu;

  @NonNull
  public final LinearLayout layoutYongjin;

  @NonNull
  public final LinearLayout startSetUserData;

  @NonNull
  public final TextView textFabuSize;

  @NonNull
  public final TextView textLiuLanJIluXize;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textShouCangSize;

  /**
   * Sixteen positional parameters. Several share a type (six LinearLayouts, four TextViews), so
   * the order must match the call in bind exactly or views end up in the wrong fields without any
   * compile error.
   */
  private FragmentMyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageHead, @NonNull ImageView imageXiaoxi, @NonNull TextView ivTip, @NonNull FrameLayout layoutGradual, @NonNull LinearLayout layoutLiulanjilu, @NonNull LinearLayout layoutShezhi, @NonNull LinearLayout layoutShoucang, @NonNull LinearLayout layoutTuiguang, @NonNull LinearLayout layoutWodefabu, @NonNull LinearLayout layoutYongjin, @NonNull LinearLayout startSetUserData, @NonNull TextView textFabuSize, @NonNull TextView textLiuLanJIluXize, @NonNull TextView textPhone, @NonNull TextView textShouCangSize) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.imageXiaoxi = imageXiaoxi;
    this.ivTip = ivTip;
    this.layoutGradual = layoutGradual;
    this.layoutLiulanjilu = layoutLiulanjilu;
    this.layoutShezhi = layoutShezhi;
    this.layoutShoucang = layoutShoucang;
    this.layoutTuiguang = layoutTuiguang;
    this.layoutWodefabu = layoutWodefabu;
    this.layoutYongjin = layoutYongjin;
    this.startSetUserData = startSetUserData;
    this.textFabuSize = textFabuSize;
    this.textLiuLanJIluXize = textLiuLanJIluXize;
    this.textPhone = textPhone;
    this.textShouCangSize = textShouCangSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attaching is requested, the root is added below, so bind
    // always gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // After a break, id names the first view not found.
    int id;
    missingId: {
      // The lookups run in declaration order, so with several ids missing, only imageHead-first
      // order decides which one is reported.
      id = R.id.imageHead;
      ImageView imageHead = rootView.findViewById(id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.imageXiaoxi;
      ImageView imageXiaoxi = rootView.findViewById(id);
      if (imageXiaoxi == null) {
        break missingId;
      }

      // The result is assigned to a TextView, so the layout must give this id a TextView or a
      // subclass.
      id = R.id.ivTip;
      TextView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.layoutGradual;
      FrameLayout layoutGradual = rootView.findViewById(id);
      if (layoutGradual == null) {
        break missingId;
      }

      id = R.id.layoutLiulanjilu;
      LinearLayout layoutLiulanjilu = rootView.findViewById(id);
      if (layoutLiulanjilu == null) {
        break missingId;
      }

      id = R.id.layoutShezhi;
      LinearLayout layoutShezhi = rootView.findViewById(id);
      if (layoutShezhi == null) {
        break missingId;
      }

      id = R.id.layoutShoucang;
      LinearLayout layoutShoucang = rootView.findViewById(id);
      if (layoutShoucang == null) {
        break missingId;
      }

      id = R.id.layoutTuiguang;
      LinearLayout layoutTuiguang = rootView.findViewById(id);
      if (layoutTuiguang == null) {
        break missingId;
      }

      id = R.id.layoutWodefabu;
      LinearLayout layoutWodefabu = rootView.findViewById(id);
      if (layoutWodefabu == null) {
        break missingId;
      }

      id = R.id.layoutYongjin;
      LinearLayout layoutYongjin = rootView.findViewById(id);
      if (layoutYongjin == null) {
        break missingId;
      }

      // Like the other layout fields, this is a LinearLayout even though its name reads like an
      // action.
      id = R.id.startSetUserData;
      LinearLayout startSetUserData = rootView.findViewById(id);
      if (startSetUserData == null) {
        break missingId;
      }

      id = R.id.textFabuSize;
      TextView textFabuSize = rootView.findViewById(id);
      if (textFabuSize == null) {
        break missingId;
      }

      id = R.id.textLiuLanJIluXize;
      TextView textLiuLanJIluXize = rootView.findViewById(id);
      if (textLiuLanJIluXize == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = rootView.findViewById(id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.textShouCangSize;
      TextView textShouCangSize = rootView.findViewById(id);
      if (textShouCangSize == null) {
        break missingId;
      }

      // Every argument here has passed its null check, so each field the constructor sets is
      // non-null.
      return new FragmentMyBinding((ConstraintLayout) rootView, imageHead, imageXiaoxi, ivTip, layoutGradual, layoutLiulanjilu, layoutShezhi, layoutShoucang, layoutTuiguang, layoutWodefabu, layoutYongjin, startSetUserData, textFabuSize, textLiuLanJIluXize, textPhone, textShouCangSize);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
