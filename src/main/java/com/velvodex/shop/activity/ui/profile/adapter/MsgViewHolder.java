/*
 * Child row for a message section: it caches the title and introduction views when constructed
 * and, on each bind, shows the title and message of the entry at the given index.
 */
package com.velvodex.shop.activity.ui.profile.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velvodex.shop.R;
import com.velvodex.shop.adapter.BaseRecyclerHolder;
import com.velvodex.shop.model.MsgBean;
import com.velvodex.shop.response.SectionBean;

public class MsgViewHolder extends BaseRecyclerHolder<SectionBean<MsgBean>> {
    private final TextView mTvMsgIntroduce;
    private final TextView mTvTitleMsg;

    public MsgViewHolder(Context context, View itemView) {
        super(context, itemView);

        mTvTitleMsg = itemView.findViewById(R.id.tv_title_msg);
        mTvMsgIntroduce = itemView.findViewById(R.id.tv_msg_introduce);
    }

    @Override
    public void bindData(int positon, SectionBean<MsgBean> data) {
        // The position here is the child index within the section, not the adapter position; an
        // index at or past items.size() throws.
        mTvTitleMsg.setText(data.items.get(positon).getTitle());
        mTvMsgIntroduce.setText(data.items.get(positon).getMessage());

    }
}
