/*
 * Binds the adapter_viewpager layout: a ConstraintLayout root holding a PhotoView and four
 * TextViews. The inflate methods create the tree and pass it to bind. bind checks the five ids in
 * field order and throws a NullPointerException naming the first one it cannot find. Otherwise it
 * wraps the views in a new instance whose fields never change.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.velvodex.shop.R;

public final class AdapterViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the PhotoView class imported from the picture library. The view under image_miandarao
   * must be of that class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PhotoView imageMiandarao;

  @NonNull
  public final TextView textContenxt;

  @NonNull
  public final TextView textFengmian;

  @NonNull
  public final TextView textGongkai;

  @NonNull
  public final TextView textNieBu;

  private AdapterViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView imageMiandarao, @NonNull TextView textContenxt,
      @NonNull TextView textFengmian, @NonNull TextView textGongkai, @NonNull TextView textNieBu) {
    this.rootView = rootView;
    this.imageMiandarao = imageMiandarao;
    this.textContenxt = textContenxt;
    this.textFengmian = textFengmian;
    this.textGongkai = textGongkai;
    this.textNieBu = textNieBu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and, when asked, adds the root by hand before binding. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterViewpagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.image_miandarao;
      PhotoView imageMiandarao = rootView.findViewById(id);
      if (imageMiandarao == null) {
        break missingId;
      }

      id = R.id.textContenxt;
      TextView textContenxt = rootView.findViewById(id);
      if (textContenxt == null) {
        break missingId;
      }

      id = R.id.textFengmian;
      TextView textFengmian = rootView.findViewById(id);
      if (textFengmian == null) {
        break missingId;
      }

      id = R.id.textGongkai;
      TextView textGongkai = rootView.findViewById(id);
      if (textGongkai == null) {
        break missingId;
      }

      id = R.id.textNieBu;
      TextView textNieBu = rootView.findViewById(id);
      if (textNieBu == null) {
        break missingId;
      }

      // Runs only after all five checks pass. The root must be a ConstraintLayout, or this cast
      // throws a ClassCastException.
      return new AdapterViewpagerBinding((ConstraintLayout) rootView, imageMiandarao, textContenxt,
          textFengmian, textGongkai, textNieBu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
