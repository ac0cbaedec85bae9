/*
 * Binds the popup_citylist layout, exposing two ListView fields, listViewArea and listViewStreet,
 * a LinearLayout named chongzhiLayout and a TextView named querenLayou. Views come either from
 * inflate, which builds the layout and calls bind, or from bind on an existing tree. bind requires
 * all four to be present and throws otherwise.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class PopupCitylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chongzhiLayout;

  @NonNull
  public final ListView listViewArea;

  @NonNull
  public final ListView listViewStreet;

  @NonNull
  public final TextView querenLayou;

  /**
   * Stores the views as given; bind screens out nulls before this runs.
   */
  private PopupCitylistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chongzhiLayout, @NonNull ListView listViewArea,
      @NonNull ListView listViewStreet, @NonNull TextView querenLayou) {
    this.rootView = rootView;
    this.chongzhiLayout = chongzhiLayout;
    this.listViewArea = listViewArea;
    this.listViewStreet = listViewStreet;
    this.querenLayou = querenLayou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCitylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCitylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; the root is added to it below, and only when
    // attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.popup_citylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCitylistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run chongzhi_layout, listViewArea, listViewStreet, queren_layou. The first null ends
    // the block and leaves id on that entry; later views are not looked up.
    missingId: {
      id = R.id.chongzhi_layout;
      LinearLayout chongzhiLayout = rootView.findViewById(id);
      if (chongzhiLayout == null) {
        break missingId;
      }

      id = R.id.listViewArea;
      ListView listViewArea = rootView.findViewById(id);
      if (listViewArea == null) {
        break missingId;
      }

      id = R.id.listViewStreet;
      ListView listViewStreet = rootView.findViewById(id);
      if (listViewStreet == null) {
        break missingId;
      }

      id = R.id.queren_layou;
      TextView querenLayou = rootView.findViewById(id);
      if (querenLayou == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a LinearLayout, the same type getRoot returns.
      return new PopupCitylistBinding((LinearLayout) rootView, chongzhiLayout, listViewArea,
          listViewStreet, querenLayou);
    }
    // Names the missing view by its resource entry, for example ending in id/listViewStreet when
    // only that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
