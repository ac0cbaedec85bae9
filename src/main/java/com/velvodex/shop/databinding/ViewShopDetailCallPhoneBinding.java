/*
 * Gives typed access to the five child views of the view_shop_detail_call_phone layout, held in
 * public final fields next to the RelativeLayout root. inflate builds the tree and passes its root
 * to bind. bind looks the views up by id in declaration order and either returns a complete
 * binding or throws, naming the first id it could not find.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ViewShopDetailCallPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAgentHead;

  @NonNull
  public final TextView imgAgentName;

  @NonNull
  public final LinearLayout layoutAgentCallPhone;

  @NonNull
  public final LinearLayout layoutAgentChatMessage;

  @NonNull
  public final TextView yaoqingma;

  /**
   * Takes views by position; imgAgentName and yaoqingma are both TextView, so swapping those two
   * arguments would still compile but would bind the wrong views.
   */
  private ViewShopDetailCallPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAgentHead, @NonNull TextView imgAgentName,
      @NonNull LinearLayout layoutAgentCallPhone, @NonNull LinearLayout layoutAgentChatMessage,
      @NonNull TextView yaoqingma) {
    this.rootView = rootView;
    this.imgAgentHead = imgAgentHead;
    this.imgAgentName = imgAgentName;
    this.layoutAgentCallPhone = layoutAgentCallPhone;
    this.layoutAgentChatMessage = layoutAgentChatMessage;
    this.yaoqingma = yaoqingma;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopDetailCallPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to build LayoutParams
    // from until a caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopDetailCallPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout's root, not the parent, because attachToRoot is false;
    // attaching, if asked for, happens afterwards through addView.
    View root = inflater.inflate(R.layout.view_shop_detail_call_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopDetailCallPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_agent_head;
      ImageView imgAgentHead = rootView.findViewById(id);
      if (imgAgentHead == null) {
        break missingId;
      }

      id = R.id.img_agent_name;
      TextView imgAgentName = rootView.findViewById(id);
      if (imgAgentName == null) {
        break missingId;
      }

      id = R.id.layout_agent_call_phone;
      LinearLayout layoutAgentCallPhone = rootView.findViewById(id);
      if (layoutAgentCallPhone == null) {
        break missingId;
      }

      id = R.id.layout_agent_chat_message;
      LinearLayout layoutAgentChatMessage = rootView.findViewById(id);
      if (layoutAgentChatMessage == null) {
        break missingId;
      }

      id = R.id.yaoqingma;
      TextView yaoqingma = rootView.findViewById(id);
      if (yaoqingma == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; otherwise a
      // ClassCastException is thrown before any binding exists.
      return new ViewShopDetailCallPhoneBinding((RelativeLayout) rootView, imgAgentHead,
          imgAgentName, layoutAgentCallPhone, layoutAgentChatMessage, yaoqingma);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
