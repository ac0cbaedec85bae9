/*
 * Binds the activity_area layout to typed references. inflate creates the layout, and bind looks
 * up the nested title bar and the list view, throwing a NullPointerException that names the first
 * missing id. The title bar is bound through LayoutTitleTabBinding, so its own required views are
 * checked in the same call.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ActivityAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleTabBinding include;

  @NonNull
  public final ListView listview;

  private ActivityAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleTabBinding include,
      @NonNull ListView listview) {
    this.rootView = rootView;
    this.include = include;
    this.listview = listview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added below, because inflating with attach set would
    // return the parent, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.activity_area, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaBinding bind(@NonNull View rootView) {
    // Lookups run in field order; id names the first view that is missing.
    int id;
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested binding runs its own lookups, so a view missing inside the title bar fails here
      // before listview is checked.
      LayoutTitleTabBinding binding_include = LayoutTitleTabBinding.bind(include);

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root view
      // type throws ClassCastException here.
      return new ActivityAreaBinding((ConstraintLayout) rootView, binding_include, listview);
    }
    // getResourceName gives the id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
