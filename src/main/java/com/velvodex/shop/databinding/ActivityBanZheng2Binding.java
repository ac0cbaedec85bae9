/*
 * Binds activity_ban_zheng2, whose only required view is the nested title bar, and binds that bar
 * through LayoutTitleTabBinding. inflate always inflates detached and adds the root itself when
 * asked. bind throws a NullPointerException that names the id when the include is absent.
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

public final class ActivityBanZheng2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleTabBinding include;

  private ActivityBanZheng2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleTabBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBanZheng2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped, as with any detached inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBanZheng2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_ban_zheng2, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; otherwise this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBanZheng2Binding bind(@NonNull View rootView) {
    // Lookups run in field order; id names the first view that is missing.
    int id;
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      LayoutTitleTabBinding binding_include = LayoutTitleTabBinding.bind(include);

      // The root is cast to ConstraintLayout, so a layout with any other top element fails here.
      return new ActivityBanZheng2Binding((ConstraintLayout) rootView, binding_include);
    }
    // The id is turned into its package:type/name form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
