/*
 * Feeds grouped messages into a two-level list. Each SectionBean is a group whose header is a
 * MsgTitleHolder showing the section name, and whose children are MsgViewHolder rows, one per
 * entry in the section's items. GroupRecyclerAdapter drives the create and bind hooks; both bind
 * hooks pass the whole section, and the child holder picks its own entry by index.
 */
package com.velvodex.shop.activity.ui.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvodex.shop.R;
import com.velvodex.shop.base.GroupRecyclerAdapter;
import com.velvodex.shop.model.MsgBean;
import com.velvodex.shop.response.SectionBean;

public class MsgAdapter extends GroupRecyclerAdapter<SectionBean<MsgBean>, MsgTitleHolder, MsgViewHolder> {

    private final LayoutInflater mLayoutInflater;
    private final Context mContext;

    public MsgAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);

    }

    @Override
    protected MsgTitleHolder onCreateGroupViewHolder(ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.item_msg_title, parent, false);
        return new MsgTitleHolder(mContext,view);
    }

    @Override
    protected MsgViewHolder onCreateChildViewHolder(ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.item_msg_view, parent, false);
        return new MsgViewHolder(mContext,view);
    }

    @Override
    protected int getChildCount(SectionBean<MsgBean> group) {
        // The child count is the size of items, so an empty section shows only its header; a null
        // items list would throw.
        return group.items.size();
    }

    @Override
    protected void onBindGroupViewHolder(MsgTitleHolder holder, int groupPosition) {
        holder.bindData(groupPosition, getGroup(groupPosition));
    }

    @Override
    protected void onBindChildViewHolder(MsgViewHolder holder, int groupPosition, int childPosition) {
        // The full section is passed with the child index, and MsgViewHolder indexes into items
        // itself.
        holder.bindData(childPosition, getGroup(groupPosition));
    }





}
