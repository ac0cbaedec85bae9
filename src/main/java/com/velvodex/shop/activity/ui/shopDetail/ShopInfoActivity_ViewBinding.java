/*
 * Connects ShopInfoActivity's four bound view fields to the views with matching ids, and
 * disconnects them again. The constructor looks up each id under a source view and fails at once
 * if a view is missing or has the wrong type. unbind sets every field back to null and may run
 * only once per binding.
 */
package com.velvodex.shop.activity.ui.shopDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvodex.shop.R;

public class ShopInfoActivity_ViewBinding implements Unbinder {
  private ShopInfoActivity target;

  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    // Uses the window's decor view as the root for the lookups, so it must run after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public ShopInfoActivity_ViewBinding(ShopInfoActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.agentAvatarView = Utils.findRequiredViewAsType(source, R.id.agentAvatar, "field 'agentAvatarView'", ImageView.class);
    target.agentNameView = Utils.findRequiredViewAsType(source, R.id.agentName, "field 'agentNameView'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopInfoActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.recyclerView = null;
    target.agentAvatarView = null;
    target.agentNameView = null;
  }
}
