/*
 * Binds the dialog_share_shop layout, a LinearLayout root with one required Button, btCancel, and
 * two required LinearLayouts, layoutWxFriend and layoutWxFriendCircle. Either inflate overload
 * creates the view tree and passes it to bind. bind resolves the three children in declaration
 * order and throws on the first absent one. Only then does the private constructor store them, so
 * all public fields are non-null for the binding's lifetime.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class DialogShareShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final LinearLayout layoutWxFriend;

  @NonNull
  public final LinearLayout layoutWxFriendCircle;

  private DialogShareShopBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
      @NonNull LinearLayout layoutWxFriend, @NonNull LinearLayout layoutWxFriendCircle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.layoutWxFriend = layoutWxFriend;
    this.layoutWxFriendCircle = layoutWxFriendCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, comes back; parent only lends layout
    // params here, and addView below does any attaching.
    View root = inflater.inflate(R.layout.dialog_share_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareShopBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      // findViewById is generic, so if bt_cancel exists but is not a Button, the assignment throws
      // ClassCastException rather than reaching the null check.
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      // Lookups run in the order bt_cancel, layout_wx_friend, layout_wx_friend_circle. If both
      // LinearLayouts are absent, only R.id.layout_wx_friend is reported, because the first break
      // ends the block.
      id = R.id.layout_wx_friend;
      LinearLayout layoutWxFriend = rootView.findViewById(id);
      if (layoutWxFriend == null) {
        break missingId;
      }

      id = R.id.layout_wx_friend_circle;
      LinearLayout layoutWxFriendCircle = rootView.findViewById(id);
      if (layoutWxFriendCircle == null) {
        break missingId;
      }

      // Every required child has been found at this point, and the root itself must be a
      // LinearLayout for this cast to succeed.
      return new DialogShareShopBinding((LinearLayout) rootView, btCancel, layoutWxFriend,
          layoutWxFriendCircle);
    }
    // The failing ID left in id is resolved to its resource name so the message shows a readable
    // entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
