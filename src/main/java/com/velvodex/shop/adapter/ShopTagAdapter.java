/*
 * Shows a list of tag strings as labels in a RecyclerView, all with the same text color and
 * background. Unless the constructor flag asks for every tag, at most three are shown. The list is
 * held by reference, and setData swaps in a new one and redraws every row.
 */
package com.velvodex.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvodex.shop.R;

import java.util.List;

public class ShopTagAdapter extends RecyclerView.Adapter<ShopTagAdapter.ViewHolder> {

    private final Context mContext;
    private List<String> mTagList;
    private final boolean mIsShowAllTag;

    public ShopTagAdapter(Context context, List<String> tagList,boolean isShowAllTag) {
        mContext = context;
        mTagList = tagList;
        mIsShowAllTag = isShowAllTag;
    }

    /**
     * Replaces the list reference and refreshes all rows; a null list would throw on the next
     * getItemCount.
     */
    public void setData(List<String> tagList) {
        mTagList = tagList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_tag, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        String shopTag = mTagList.get(position);
        // Color and background are set again on every bind, so recycled rows all look the same.
        viewHolder.shopTag.setTextColor(mContext.getResources().getColor(R.color.red_tv));
        viewHolder.shopTag.setBackgroundResource(R.drawable.view_eafff0_bg_corners_lanse);
        viewHolder.shopTag.setText(shopTag);

    }

    @Override
    public int getItemCount() {
        // Example: with five tags and the flag off, the count is 3, so only positions 0 to 2 are
        // bound; with two tags the count is 2.
        if (mIsShowAllTag) {
            return mTagList.size();
        }else {
            if (mTagList.size()>3) {
                return 3;
            }else {
                return mTagList.size();
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView shopTag;

        public ViewHolder(View itemView) {
            super(itemView);
            shopTag = itemView.findViewById(R.id.shop_tag);
        }
    }
}
