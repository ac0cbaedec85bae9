/*
 * Shows a list of strings as tag chips, each inflated from R.layout.item_home_tag with the text
 * placed in its shop_tag TextView. getItemCount caps the count at three unless the adapter was
 * built with isShowAllTag true. Binding only asks for positions below that count, so extra tags
 * are never shown. setData swaps the list reference and redraws all rows.
 */
package com.example.pjhshop.adapter;

import android.annotation.SuppressLint;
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

    public ShopTagAdapter(Context context, List<String> tagList, boolean isShowAllTag) {
        this.mContext = context;
        this.mTagList = tagList;
        this.mIsShowAllTag = isShowAllTag;
    }
    public void setData(List<String> tagList) {
        this.mTagList = tagList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's XML layout params are not applied and the
        // RecyclerView's defaults take their place.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_tag, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String tag = mTagList.get(position);
        holder.shopTag.setText(tag);
    }

    @Override
    public int getItemCount() {
        // With the flag off, five tags give a count of 3, and two tags give 2.
        if (mIsShowAllTag) {
            return mTagList.size();
        } else {
            if (mTagList.size() > 3) {
                return 3;
            } else {
                return mTagList.size();
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView shopTag;
        public ViewHolder(View itemView) {
            super(itemView);
            shopTag = (TextView) itemView.findViewById(R.id.shop_tag);
        }
    }
}
