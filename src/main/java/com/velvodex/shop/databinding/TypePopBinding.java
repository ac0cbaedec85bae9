/*
 * Binds the type_pop layout and gives typed access to its LinearLayout root and seven children: a
 * nested LinearLayout, one ListView, three GridViews, a MyExpandableList and a TextView. Either
 * inflate overload builds the tree and passes it to bind. bind looks up each id in order and
 * creates the holder only when all seven are present; otherwise it throws with the first missing
 * id. getRoot returns the root that bind cast to LinearLayout.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.pjhshop.view.MyExpandableList;
import com.velvodex.shop.R;

public final class TypePopBinding implements ViewBinding {
  /**
   * Not a child lookup: this is the view passed to bind, kept behind getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chongzhiLayout;

  @NonNull
  public final ListView listViewArea;

  @NonNull
  public final GridView listViewSheshi;

  /**
   * Declared with the MyExpandableList type, so the view with this id in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final MyExpandableList listViewShihe;

  @NonNull
  public final GridView listViewType;

  @NonNull
  public final GridView listViewWuye;

  @NonNull
  public final TextView querenLayou;

  /**
   * Private; bind supplies the views after its null checks. Several parameters share the GridView
   * type, and listViewType and listViewWuye sit next to each other, so swapping them would still
   * compile.
   */
  private TypePopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chongzhiLayout,
      @NonNull ListView listViewArea, @NonNull GridView listViewSheshi,
      @NonNull MyExpandableList listViewShihe, @NonNull GridView listViewType,
      @NonNull GridView listViewWuye, @NonNull TextView querenLayou) {
    this.rootView = rootView;
    this.chongzhiLayout = chongzhiLayout;
    this.listViewArea = listViewArea;
    this.listViewSheshi = listViewSheshi;
    this.listViewShihe = listViewShihe;
    this.listViewType = listViewType;
    this.listViewWuye = listViewWuye;
    this.querenLayou = querenLayou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the root rather than the parent because attachToRoot is false; the parent only
    // shapes the layout parameters.
    View root = inflater.inflate(R.layout.type_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypePopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.chongzhi_layout;
      // findViewById checks rootView itself as well as all of its descendants when it searches for
      // each id.
      LinearLayout chongzhiLayout = rootView.findViewById(id);
      if (chongzhiLayout == null) {
        break missingId;
      }

      id = R.id.listViewArea;
      ListView listViewArea = rootView.findViewById(id);
      if (listViewArea == null) {
        break missingId;
      }

      id = R.id.listViewSheshi;
      GridView listViewSheshi = rootView.findViewById(id);
      if (listViewSheshi == null) {
        break missingId;
      }

      id = R.id.listViewShihe;
      // A view found with this id that is not a MyExpandableList makes this assignment throw
      // ClassCastException instead of taking the missing-id exit.
      MyExpandableList listViewShihe = rootView.findViewById(id);
      if (listViewShihe == null) {
        break missingId;
      }

      id = R.id.listViewType;
      GridView listViewType = rootView.findViewById(id);
      if (listViewType == null) {
        break missingId;
      }

      id = R.id.listViewWuye;
      GridView listViewWuye = rootView.findViewById(id);
      if (listViewWuye == null) {
        break missingId;
      }

      id = R.id.queren_layou;
      TextView querenLayou = rootView.findViewById(id);
      if (querenLayou == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout, even when all seven
      // children were found.
      return new TypePopBinding((LinearLayout) rootView, chongzhiLayout, listViewArea,
          listViewSheshi, listViewShihe, listViewType, listViewWuye, querenLayou);
    }
    // Names only the first missing id in lookup order, for example
    // "com.velvodex.shop:id/listViewArea".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a holder with all seven fields set or this exception, never a partly
    // filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
