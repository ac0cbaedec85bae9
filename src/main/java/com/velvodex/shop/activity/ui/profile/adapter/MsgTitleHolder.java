/*
 * Header row for a message section: it looks up msg_title once when constructed and sets it to the
 * section name on each bind, without using the position.
 */
package com.velvodex.shop.activity.ui.profile.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velvodex.shop.R;
import com.velvodex.shop.adapter.BaseRecyclerHolder;
import com.velvodex.shop.model.MsgBean;
import com.velvodex.shop.response.SectionBean;

public class MsgTitleHolder extends BaseRecyclerHolder<SectionBean<MsgBean>> {
    private final TextView mMsgTitle;

    public MsgTitleHolder(Context context, View itemView) {
        super(context, itemView);

        mMsgTitle = itemView.findViewById(R.id.msg_title);
    }

    @Override
    public void bindData(int positon, SectionBean<MsgBean> item) {

        mMsgTitle.setText(item.getName());
    }
}
