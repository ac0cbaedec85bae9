/*
 * Binds the views of the view_common_empty layout into an existing parent, unlike the other
 * bindings in these files, which each inflate a root of their own. inflate adds the layout's
 * content straight into parent and then runs bind on parent. As a result, getRoot() returns that
 * parent and every lookup searches the parent's whole subtree. bind throws with the name of the
 * first of five required ids it cannot find.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ViewCommonEmptyBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view bind received: the parent, when the binding comes
   * from inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final Button emptyOperation;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView loadingImage;

  private ViewCommonEmptyBinding(@NonNull View rootView,
      @NonNull RelativeLayout emptyContainer, @NonNull ImageView emptyImage,
      @NonNull Button emptyOperation, @NonNull TextView emptyText,
      @NonNull ImageView loadingImage) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.emptyImage = emptyImage;
    this.emptyOperation = emptyOperation;
    this.emptyText = emptyText;
    this.loadingImage = loadingImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because inflate both attaches into parent and binds against it. This
    // class has no overload that works without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent. The return value is unused because the lookups run on parent.
    inflater.inflate(R.layout.view_common_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommonEmptyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // For example, if empty_text is absent, the first three lookups succeed and id ends as
    // R.id.empty_text, so the message names it.
    missingId: {
      id = R.id.empty_container;
      RelativeLayout emptyContainer = rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_operation;
      Button emptyOperation = rootView.findViewById(id);
      if (emptyOperation == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a plain View.
      return new ViewCommonEmptyBinding(rootView, emptyContainer, emptyImage, emptyOperation,
          emptyText, loadingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
