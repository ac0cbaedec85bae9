/*
 * Holder built on BaseRecyclerHolder whose bindData does nothing, so binding leaves the view
 * unchanged.
 */
package com.velvodex.shop.adapter;

import android.content.Context;
import android.view.View;

public class RecyclerViewHolder extends BaseRecyclerHolder {

    public RecyclerViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void bindData(int position, Object data) {

    }
}
