/*
 * Finds the tv_title view in the activity's decor view, or in a given root view, and stores it in
 * AgentListActivity.mTitleView; unbind clears that field again.
 */
package com.velvodex.shop.activity.ui.agent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvodex.shop.R;

public class AgentListActivity_ViewBinding implements Unbinder {
    private AgentListActivity target;

    public AgentListActivity_ViewBinding(AgentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AgentListActivity_ViewBinding(AgentListActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    }

    @Override
    public void unbind() {
        AgentListActivity target = this.target;
        // The target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
    }
}
