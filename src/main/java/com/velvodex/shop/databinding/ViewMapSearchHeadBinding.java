/*
 * Gives typed access to the views of the view_map_search_head layout. Either inflate method builds
 * the view tree and hands its root to bind, or a caller passes an existing tree to bind directly.
 * bind resolves seven child views by id in a fixed order and throws on the first one that is
 * absent, so any instance it returns holds every view.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ViewMapSearchHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutNav;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchNav;

  @NonNull
  public final LinearLayout mapSearchHead;

  private ViewMapSearchHeadBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView imgBack, @NonNull LinearLayout layoutBack,
      @NonNull RelativeLayout layoutNav, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout layoutSearchNav, @NonNull LinearLayout mapSearchHead) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.imgBack = imgBack;
    this.layoutBack = layoutBack;
    this.layoutNav = layoutNav;
    this.layoutSearch = layoutSearch;
    this.layoutSearchNav = layoutSearchNav;
    this.mapSearchHead = mapSearchHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapSearchHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapSearchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the new root instead of the
    // parent, which is what bind must search and cast; a non-null parent still supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.view_map_search_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapSearchHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_back;
      LinearLayout layoutBack = rootView.findViewById(id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_nav;
      RelativeLayout layoutNav = rootView.findViewById(id);
      if (layoutNav == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_nav;
      LinearLayout layoutSearchNav = rootView.findViewById(id);
      if (layoutSearchNav == null) {
        break missingId;
      }

      id = R.id.map_search_head;
      LinearLayout mapSearchHead = rootView.findViewById(id);
      if (mapSearchHead == null) {
        break missingId;
      }

      return new ViewMapSearchHeadBinding((RelativeLayout) rootView, etContent, imgBack,
          layoutBack, layoutNav, layoutSearch, layoutSearchNav, mapSearchHead);
    }
    // Reached only by a break, so id holds the first id in lookup order that found nothing; if
    // et_content is found but img_back is not, getResourceName yields a package:type/entry name
    // ending in id/img_back for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
