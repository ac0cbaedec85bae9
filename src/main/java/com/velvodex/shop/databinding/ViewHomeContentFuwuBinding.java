/*
 * Binds the view_home_content_fuwu layout: a title row and eight LinearLayout entries under a
 * RelativeLayout root, all held in final public fields so callers can attach listeners without
 * repeated lookups. inflate builds the view tree and hands it to bind. bind looks each of the nine
 * ids up in a fixed order and calls the private constructor only when all of them are found. A
 * binding is therefore never built with a null field, and a layout edit that renames or removes an
 * id surfaces as an exception at bind time rather than later.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

/**
 * Holds view references only and no other state; each instance is tied to the one view tree passed
 * to bind.
 */
public final class ViewHomeContentFuwuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout linearlayoutBanzheng;

  @NonNull
  public final LinearLayout linearlayoutDituzhaopu;

  @NonNull
  public final LinearLayout linearlayoutJiameng;

  @NonNull
  public final LinearLayout linearlayoutMaipu;

  @NonNull
  public final LinearLayout linearlayoutPaidianzhuangqian;

  @NonNull
  public final LinearLayout linearlayoutXiezilou;

  @NonNull
  public final LinearLayout linearlayoutZhuangxiu;

  @NonNull
  public final LinearLayout linearlayoutZushangpu;

  private ViewHomeContentFuwuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutTitle, @NonNull LinearLayout linearlayoutBanzheng,
      @NonNull LinearLayout linearlayoutDituzhaopu, @NonNull LinearLayout linearlayoutJiameng,
      @NonNull LinearLayout linearlayoutMaipu, @NonNull LinearLayout linearlayoutPaidianzhuangqian,
      @NonNull LinearLayout linearlayoutXiezilou, @NonNull LinearLayout linearlayoutZhuangxiu,
      @NonNull LinearLayout linearlayoutZushangpu) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.linearlayoutBanzheng = linearlayoutBanzheng;
    this.linearlayoutDituzhaopu = linearlayoutDituzhaopu;
    this.linearlayoutJiameng = linearlayoutJiameng;
    this.linearlayoutMaipu = linearlayoutMaipu;
    this.linearlayoutPaidianzhuangqian = linearlayoutPaidianzhuangqian;
    this.linearlayoutXiezilou = linearlayoutXiezilou;
    this.linearlayoutZhuangxiu = linearlayoutZhuangxiu;
    this.linearlayoutZushangpu = linearlayoutZushangpu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeContentFuwuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeContentFuwuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind needs, and attaching is then done by hand. When attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_home_content_fuwu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeContentFuwuBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // findViewById is generic, so the result is cast to LinearLayout at assignment. If
      // layout_title ever names another view type, this line throws ClassCastException instead of
      // reaching the null check.
      LinearLayout layoutTitle = rootView.findViewById(R.id.layout_title);
      if (layoutTitle == null) {
        id = R.id.layout_title;
        break missingId;
      }

      LinearLayout linearlayoutBanzheng = rootView.findViewById(R.id.linearlayout_banzheng);
      if (linearlayoutBanzheng == null) {
        id = R.id.linearlayout_banzheng;
        break missingId;
      }

      LinearLayout linearlayoutDituzhaopu = rootView.findViewById(R.id.linearlayout_dituzhaopu);
      if (linearlayoutDituzhaopu == null) {
        id = R.id.linearlayout_dituzhaopu;
        break missingId;
      }

      LinearLayout linearlayoutJiameng = rootView.findViewById(R.id.linearlayout_jiameng);
      if (linearlayoutJiameng == null) {
        id = R.id.linearlayout_jiameng;
        break missingId;
      }

      LinearLayout linearlayoutMaipu = rootView.findViewById(R.id.linearlayout_maipu);
      if (linearlayoutMaipu == null) {
        id = R.id.linearlayout_maipu;
        break missingId;
      }

      LinearLayout linearlayoutPaidianzhuangqian = rootView.findViewById(R.id.linearlayout_paidianzhuangqian);
      if (linearlayoutPaidianzhuangqian == null) {
        id = R.id.linearlayout_paidianzhuangqian;
        break missingId;
      }

      LinearLayout linearlayoutXiezilou = rootView.findViewById(R.id.linearlayout_xiezilou);
      if (linearlayoutXiezilou == null) {
        id = R.id.linearlayout_xiezilou;
        break missingId;
      }

      LinearLayout linearlayoutZhuangxiu = rootView.findViewById(R.id.linearlayout_zhuangxiu);
      if (linearlayoutZhuangxiu == null) {
        id = R.id.linearlayout_zhuangxiu;
        break missingId;
      }

      LinearLayout linearlayoutZushangpu = rootView.findViewById(R.id.linearlayout_zushangpu);
      if (linearlayoutZushangpu == null) {
        id = R.id.linearlayout_zushangpu;
        break missingId;
      }

      // The root cast expects the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here, after every child lookup has succeeded.
      return new ViewHomeContentFuwuBinding((RelativeLayout) rootView, layoutTitle,
          linearlayoutBanzheng, linearlayoutDituzhaopu, linearlayoutJiameng, linearlayoutMaipu,
          linearlayoutPaidianzhuangqian, linearlayoutXiezilou, linearlayoutZhuangxiu,
          linearlayoutZushangpu);
    }
    // The reported name has the form "package:type/entry", e.g.
    // "com.velvodex.shop:id/layout_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the id checked first is reported. For example, with both linearlayout_maipu and
    // linearlayout_xiezilou absent, the message names linearlayout_maipu, and the second gap shows
    // up only after the first is fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
