/*
 * Binds the mianji_pop layout, a LinearLayout root holding a LinearLayout, two EditTexts, a
 * GridView and a TextView, each found by id. The inflate methods inflate that layout and pass its
 * root to bind, which checks the five children in field order and throws NullPointerException
 * naming the first absent one. The binding is built only after every lookup succeeds, so callers
 * can use all fields without null checks.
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

public final class MianjiPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout chongzhiLayout;

    @NonNull
    public final EditText editMaxMianji;

    @NonNull
    public final EditText editMinMianji;

    @NonNull
    public final GridView gridViewMianji;

    @NonNull
    public final TextView querenLayou;

    private MianjiPopBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout chongzhiLayout, @NonNull EditText editMaxMianji,
            @NonNull EditText editMinMianji, @NonNull GridView gridViewMianji,
            @NonNull TextView querenLayou) {
        this.rootView = rootView;
        this.chongzhiLayout = chongzhiLayout;
        this.editMaxMianji = editMaxMianji;
        this.editMinMianji = editMinMianji;
        this.gridViewMianji = gridViewMianji;
        this.querenLayou = querenLayou;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MianjiPopBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument inflate with parent null and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MianjiPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the inflater returns the mianji_pop root itself, so bind
        // always sees that LinearLayout even when a parent is given.
        View root = inflater.inflate(R.layout.mianji_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MianjiPopBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.chongzhi_layout;
            // findViewById's result is cast to the declared type here, so a view with this id of
            // another type throws ClassCastException rather than breaking out.
            LinearLayout chongzhiLayout = rootView.findViewById(id);
            if (chongzhiLayout == null) {
                break missingId;
            }

            // editMaxMianji is looked up before editMinMianji, so if both are missing the message
            // names edit_max_mianji.
            id = R.id.edit_max_mianji;
            EditText editMaxMianji = rootView.findViewById(id);
            if (editMaxMianji == null) {
                break missingId;
            }

            id = R.id.edit_min_mianji;
            EditText editMinMianji = rootView.findViewById(id);
            if (editMinMianji == null) {
                break missingId;
            }

            id = R.id.gridView_mianji;
            GridView gridViewMianji = rootView.findViewById(id);
            if (gridViewMianji == null) {
                break missingId;
            }

            id = R.id.queren_layou;
            TextView querenLayou = rootView.findViewById(id);
            if (querenLayou == null) {
                break missingId;
            }

            return new MianjiPopBinding((LinearLayout) rootView, chongzhiLayout, editMaxMianji,
                    editMinMianji, gridViewMianji, querenLayou);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
