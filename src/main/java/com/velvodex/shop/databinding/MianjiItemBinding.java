/*
 * Binds the mianji_item layout, a LinearLayout root with one required TextView, textTitleBiaoTi.
 * Both inflate overloads lead into bind, which throws NullPointerException naming that id if the
 * child is absent.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class MianjiItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textTitleBiaoTi;

    private MianjiItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitleBiaoTi) {
        this.rootView = rootView;
        this.textTitleBiaoTi = textTitleBiaoTi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MianjiItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a binding whose root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MianjiItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. If attachToParent is true and the parent is
        // null, the following addView throws NullPointerException.
        View root = inflater.inflate(R.layout.mianji_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MianjiItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // textTitleBiaoTi is the only child checked, so id always holds R.id.textTitleBiaoTi
            // when the block is left by break.
            id = R.id.textTitleBiaoTi;
            TextView textTitleBiaoTi = rootView.findViewById(id);
            if (textTitleBiaoTi == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type fails this cast with
            // ClassCastException.
            return new MianjiItemBinding((LinearLayout) rootView, textTitleBiaoTi);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
