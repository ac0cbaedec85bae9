/*
 * Turns adviser rows from a list shared with AgentListActivity into RecyclerView items, optionally
 * followed by one loading row. Each item shows the avatar, nickname and served count, and carries
 * its position as a tag. The activity's item listener and this class's call-button handler both
 * read that tag back to find the row. Call and chat taps go to the host's callMobile and CathMage,
 * so the context passed in has to be an AgentListActivity or the casts throw.
 */
package com.velvodex.shop.activity.ui.agent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvodex.shop.R;
import com.velvodex.shop.model.GuwenListBase;

import java.util.List;

public class AgentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * The reference is held, not copied, so additions and clears made by the activity appear once
     * it calls notifyDataSetChanged.
     */
    public List<GuwenListBase.RowsDTO> mItemList;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * When true, getItemCount counts one extra loading row after the data.
     */
    private boolean mHasMore = false;
    private Context mContext;

    public AgentListAdapter(Context context, List<GuwenListBase.RowsDTO> itemList, boolean hasMore) {
        mItemList = itemList;
        mHasMore = hasMore;
        mContext = context;
    }

    /**
     * Handles the call button only. The tag set in populateItemRows gives the row, whose nickname
     * and contact number go to the activity's confirmation dialog; tags outside the list are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        if (position >= 0 && position < mItemList.size()) {
            GuwenListBase.RowsDTO clickedItem = mItemList.get(position);
            // 在这里处理按钮的点击事件，比如获取数据并拨打电话
            String phoneNumber = clickedItem.getContactNumber();
            ((AgentListActivity) mContext).callMobile(clickedItem.getNickName(),phoneNumber);
        }
    }
    /**
     * 提供set方法用于修改加载状态，增加数据时需要调用此方法
     *true->显示加载 false->隐藏加载
     */
    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // VIEW_TYPE_ITEM inflates the adviser row layout; any other type gets the item_load_more
        // layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.agent_list_item, parent, false);
            return new ItemViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, parent, false);
            return new AgentListAdapter.LoadingViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AgentListAdapter.ItemViewHolder) {
            populateItemRows((AgentListAdapter.ItemViewHolder) holder, position);
        } else if (holder instanceof AgentListAdapter.LoadingViewHolder) {
            showLoadingView((AgentListAdapter.LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        int dataSize = mItemList.size();
        // Example: 30 rows with mHasMore true gives 31 items, the last being the loading row at
        // position 30.
        dataSize = mHasMore ? dataSize + 1 : dataSize;
        return dataSize;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or past the data size are the loading row, which matches the extra item
        // counted in getItemCount.
        return (position < mItemList.size()) ? VIEW_TYPE_ITEM : VIEW_TYPE_LOADING;
    }

    private void populateItemRows(ItemViewHolder viewHolder, int position) {
        GuwenListBase.RowsDTO agent = mItemList.get(position);
        // Glide crops the avatar to a circle and falls back to icon_head when loading fails.
        Glide.with(viewHolder.avatarView.getContext()).load(agent.getAvatar()).error(R.mipmap.icon_head).apply(RequestOptions.circleCropTransform()).into(viewHolder.avatarView);
        viewHolder.nameView.setText(agent.getNickName());

        viewHolder.serviceCountView.setText(agent.getServedCount() + "人");
        // Tags are set again on every bind because recycled holders move between positions; the
        // row click and the call click both read them.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(((AgentListActivity) mContext).mOnItemClickListener);
        viewHolder.callPhoneButton.setTag(position);
        // A new listener is created on each bind to capture this row's agent, whose user id and IM
        // username go to the activity's chat lookup.
        viewHolder.chat_mage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 聊天
                ((AgentListActivity) mContext).CathMage("" + agent.getUserId(),agent.getImUsername());
            }
        });
        viewHolder.callPhoneButton.setOnClickListener(this);
    }

    private void showLoadingView(AgentListAdapter.LoadingViewHolder viewHolder, int position) {

    }

    /**
     * Looks up the row's views once per holder, so binding does not search the layout again.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;
        TextView businessScopeView;
        TextView serviceCountView;
        ImageButton callPhoneButton;
        ImageButton chat_mage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.agentAvatar);
            nameView = (TextView) itemView.findViewById(R.id.agentName);
            businessScopeView = (TextView) itemView.findViewById(R.id.businessScope);
            serviceCountView = (TextView) itemView.findViewById(R.id.serviceCount);
            callPhoneButton = (ImageButton) itemView.findViewById(R.id.call);
            chat_mage = (ImageButton) itemView.findViewById(R.id.chat_mage);
        }
    }

    /**
     * Holds the loading row's progress bar; showLoadingView binds nothing to it.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }
}
