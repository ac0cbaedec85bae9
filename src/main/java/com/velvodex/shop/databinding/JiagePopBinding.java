/*
 * Binds the jiage_pop layout under a LinearLayout root. Its children are a container, two pairs of
 * min and max EditTexts, two GridViews and a TextView, exposed as final fields. inflate builds the
 * tree, attaches it only on request and calls bind. bind resolves each id in order and throws at
 * the first one it cannot find. The binding only holds references: nothing here reads the edit
 * fields, sets adapters on the grids or attaches listeners, so callers do all of that after
 * binding.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class JiagePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chongzhiLayout;

  @NonNull
  public final EditText editMaxJiage;

  /**
   * editMaxJiage2 and editMinJiage2 are separate views from editMaxJiage and editMinJiage with
   * their own ids; all four must exist in the layout.
   */
  @NonNull
  public final EditText editMaxJiage2;

  @NonNull
  public final EditText editMinJiage;

  @NonNull
  public final EditText editMinJiage2;

  /**
   * Both grids come back without any adapter set by this class; they stay empty until a caller
   * supplies one.
   */
  @NonNull
  public final GridView listViewJiage;

  @NonNull
  public final GridView listViewTag;

  @NonNull
  public final TextView querenLayou;

  private JiagePopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chongzhiLayout,
      @NonNull EditText editMaxJiage, @NonNull EditText editMaxJiage2,
      @NonNull EditText editMinJiage, @NonNull EditText editMinJiage2,
      @NonNull GridView listViewJiage, @NonNull GridView listViewTag,
      @NonNull TextView querenLayou) {
    this.rootView = rootView;
    this.chongzhiLayout = chongzhiLayout;
    this.editMaxJiage = editMaxJiage;
    this.editMaxJiage2 = editMaxJiage2;
    this.editMinJiage = editMinJiage;
    this.editMinJiage2 = editMinJiage2;
    this.listViewJiage = listViewJiage;
    this.listViewTag = listViewTag;
    this.querenLayou = querenLayou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JiagePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JiagePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here so the parent supplies only layout parameters; addView below
    // runs for a true flag and needs a non-null parent.
    View root = inflater.inflate(R.layout.jiage_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiagePopBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.chongzhi_layout;
      LinearLayout chongzhiLayout = rootView.findViewById(id);
      if (chongzhiLayout == null) {
        break missingId;
      }

      // The four edit-field ids are checked max before min and the unnumbered id before the
      // numbered one, so that order decides which id a failure reports.
      id = R.id.edit_max_jiage;
      EditText editMaxJiage = rootView.findViewById(id);
      if (editMaxJiage == null) {
        break missingId;
      }

      id = R.id.edit_max_jiage2;
      EditText editMaxJiage2 = rootView.findViewById(id);
      if (editMaxJiage2 == null) {
        break missingId;
      }

      id = R.id.edit_min_jiage;
      EditText editMinJiage = rootView.findViewById(id);
      if (editMinJiage == null) {
        break missingId;
      }

      id = R.id.edit_min_jiage2;
      EditText editMinJiage2 = rootView.findViewById(id);
      if (editMinJiage2 == null) {
        break missingId;
      }

      id = R.id.listViewJiage;
      GridView listViewJiage = rootView.findViewById(id);
      if (listViewJiage == null) {
        break missingId;
      }

      id = R.id.listViewTag;
      GridView listViewTag = rootView.findViewById(id);
      if (listViewTag == null) {
        break missingId;
      }

      id = R.id.queren_layou;
      TextView querenLayou = rootView.findViewById(id);
      if (querenLayou == null) {
        break missingId;
      }

      // All eight children were found to get here; the cast requires the jiage_pop root to be a
      // LinearLayout.
      return new JiagePopBinding((LinearLayout) rootView, chongzhiLayout, editMaxJiage,
          editMaxJiage2, editMinJiage, editMinJiage2, listViewJiage, listViewTag, querenLayou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
