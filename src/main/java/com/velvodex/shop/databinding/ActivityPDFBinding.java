/*
 * Gives typed access to R.layout.activity_p_d_f: a nested binding over the included title layout
 * and the PDFView that shows a document. The inflate methods build the tree and pass its root to
 * bind. bind finds the include first and wraps it, then finds the PDFView, and throws a
 * NullPointerException naming the first id it cannot find. The root must be a ConstraintLayout.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;
import com.wdeo3601.pdfview.PDFView;

public final class ActivityPDFBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleTabBinding include;

  @NonNull
  public final PDFView pdfView;

  private ActivityPDFBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleTabBinding include,
      @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.include = include;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPDFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPDFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name is activity_p_d_f, so a rename of the layout file must keep this
    // reference in step.
    View root = inflater.inflate(R.layout.activity_p_d_f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPDFBinding bind(@NonNull View rootView) {
    // Lookups run in field order; id names the first view that is missing.
    int id;
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Built before pdfView is checked, so if pdfView is missing this nested binding is discarded
      // with the exception.
      LayoutTitleTabBinding binding_include = LayoutTitleTabBinding.bind(include);

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated layout is another type.
      return new ActivityPDFBinding((ConstraintLayout) rootView, binding_include, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
