/*
 * Holds typed references to the views of the upload_image_view layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and pass it to bind; bind can also
 * wrap a tree the caller already has. bind looks up each required child by id and builds the
 * instance only when every lookup succeeds; otherwise it throws with the resource name of the
 * first id it could not find. The private constructor sets each field once and no method reassigns
 * them, so a binding stays tied to the tree it was bound to.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class UploadImageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton deleteImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as the root view: bind casts the root itself rather than searching for a child, so
   * getRoot() and this field refer to one view.
   */
  @NonNull
  public final RelativeLayout relativpage;

  @NonNull
  public final ImageView uploadImage;

  @NonNull
  public final ImageView uploadImagePage;

  @NonNull
  public final LinearLayout uploadLayout;

  @NonNull
  public final TextView uploadText;

  private UploadImageViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton deleteImage,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativpage,
      @NonNull ImageView uploadImage, @NonNull ImageView uploadImagePage,
      @NonNull LinearLayout uploadLayout, @NonNull TextView uploadText) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.progressBar = progressBar;
    this.relativpage = relativpage;
    this.uploadImage = uploadImage;
    this.uploadImagePage = uploadImagePage;
    this.uploadLayout = uploadLayout;
    this.uploadText = uploadText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params, while attaching
    // happens only through the explicit addView below. If attachToParent is true, parent must not
    // be null, or addView fails.
    View root = inflater.inflate(R.layout.upload_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadImageViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break from any check skips the constructor and leaves the block with id still holding the
    // lookup that failed. For example, if upload_image is absent, the delete_image and progressBar
    // lookups succeed, and the message then names upload_image.
    missingId: {
      id = R.id.delete_image;
      ImageButton deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. This cast sits between lookups, so a root of another
      // class throws ClassCastException before upload_image is checked.
      RelativeLayout relativpage = (RelativeLayout) rootView;

      id = R.id.upload_image;
      ImageView uploadImage = rootView.findViewById(id);
      if (uploadImage == null) {
        break missingId;
      }

      id = R.id.upload_image_page;
      ImageView uploadImagePage = rootView.findViewById(id);
      if (uploadImagePage == null) {
        break missingId;
      }

      id = R.id.upload_layout;
      LinearLayout uploadLayout = rootView.findViewById(id);
      if (uploadLayout == null) {
        break missingId;
      }

      id = R.id.upload_text;
      TextView uploadText = rootView.findViewById(id);
      if (uploadText == null) {
        break missingId;
      }

      return new UploadImageViewBinding((RelativeLayout) rootView, deleteImage, progressBar,
          relativpage, uploadImage, uploadImagePage, uploadLayout, uploadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
