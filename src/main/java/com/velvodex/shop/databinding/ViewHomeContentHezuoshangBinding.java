/*
 * Binds the view_home_content_hezuoshang layout, exposing two LinearLayouts, an
 * AutoPollRecyclerView and the RelativeLayout root. inflate creates the tree and passes it to
 * bind. bind resolves three child ids and then reuses the root itself as the fourth field, so
 * relativelayouHezuoshang and getRoot() refer to the same object. Any missing child stops
 * construction with an exception naming its id.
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

import com.example.pjhshop.view.AutoPollRecyclerView;
import com.velvodex.shop.R;

public final class ViewHomeContentHezuoshangBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutHezuoshengGengduo;

  @NonNull
  public final LinearLayout layoutPartners;

  @NonNull
  public final AutoPollRecyclerView recyclerViewPartners;

  @NonNull
  public final RelativeLayout relativelayouHezuoshang;

  private ViewHomeContentHezuoshangBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutHezuoshengGengduo, @NonNull LinearLayout layoutPartners,
      @NonNull AutoPollRecyclerView recyclerViewPartners,
      @NonNull RelativeLayout relativelayouHezuoshang) {
    this.rootView = rootView;
    this.layoutHezuoshengGengduo = layoutHezuoshengGengduo;
    this.layoutPartners = layoutPartners;
    this.recyclerViewPartners = recyclerViewPartners;
    this.relativelayouHezuoshang = relativelayouHezuoshang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeContentHezuoshangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeContentHezuoshangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent while still returning the root itself for bind. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_content_hezuoshang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeContentHezuoshangBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      LinearLayout layoutHezuoshengGengduo = rootView.findViewById(R.id.layout_hezuosheng_gengduo);
      if (layoutHezuoshengGengduo == null) {
        id = R.id.layout_hezuosheng_gengduo;
        break missingId;
      }

      LinearLayout layoutPartners = rootView.findViewById(R.id.layout_partners);
      if (layoutPartners == null) {
        id = R.id.layout_partners;
        break missingId;
      }

      // The partner list is typed as AutoPollRecyclerView, so a view of any other class under this
      // id fails the cast at assignment.
      AutoPollRecyclerView recyclerViewPartners = rootView.findViewById(R.id.recyclerView_partners);
      if (recyclerViewPartners == null) {
        id = R.id.recyclerView_partners;
        break missingId;
      }

      // No lookup is done for this field: the root is its own entry, so it cannot be missing and
      // needs no null check.
      RelativeLayout relativelayouHezuoshang = (RelativeLayout) rootView;

      return new ViewHomeContentHezuoshangBinding((RelativeLayout) rootView,
          layoutHezuoshengGengduo, layoutPartners, recyclerViewPartners, relativelayouHezuoshang);
    }
    // For example, a missing partner list is reported as
    // "com.velvodex.shop:id/recyclerView_partners".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
