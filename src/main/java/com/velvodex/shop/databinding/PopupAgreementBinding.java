/*
 * Binds the popup_agreement layout, a LinearLayout root with two Buttons and a TextView. Each
 * inflate path ends in bind, which finds cancel_button, submit_button and textContent in that
 * order. It throws NullPointerException on the first one absent, so a returned binding has all
 * three set.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class PopupAgreementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView textContent;

    private PopupAgreementBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
            @NonNull Button submitButton, @NonNull TextView textContent) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.textContent = textContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching, then calling addView when requested, keeps the returned
        // root the layout's own LinearLayout. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupAgreementBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.cancel_button;
            Button cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.submit_button;
            // A found view with this id that is not a Button fails the implicit cast from
            // findViewById with ClassCastException.
            Button submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.textContent;
            TextView textContent = rootView.findViewById(id);
            if (textContent == null) {
                break missingId;
            }

            // All three lookups succeeded to reach here. The root cast throws ClassCastException
            // if rootView is not a LinearLayout.
            return new PopupAgreementBinding((LinearLayout) rootView, cancelButton, submitButton,
                    textContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
