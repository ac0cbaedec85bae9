/*
 * Feeds a list of shop rows to a RecyclerView as two row kinds. getItemViewType returns 1 when the
 * comma-separated recommend tags contain "01" and 0 otherwise. getItemLayoutId maps 0 to
 * item_rental and 1 to item_rent_featured. onCreateViewHolder pairs each layout with RentHolder or
 * FeaturedHolder.
 */
package com.velvodex.shop.activity.ui.rent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvodex.shop.R;
import com.velvodex.shop.adapter.BaseRecyclerHolder;
import com.velvodex.shop.base.BaseRecyclerAdapter;
import com.velvodex.shop.model.ShopListBase;

import java.util.List;

public class RentAdapter extends BaseRecyclerAdapter<ShopListBase.RowsBean> {


    private final Context mContext;
    private final LayoutInflater mInflater;


    public RentAdapter(Context context, List<ShopListBase.RowsBean> items) {
        super(context, items);
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = mInflater.inflate(getItemLayoutId(viewType), parent, false);
        // getItemViewType returns only 0 or 1, so one of these two cases always applies.
        switch (viewType) {
            case 0://普通房源
                return new RentHolder(mContext, view);
            case 1://租赁列表--精选
                return new FeaturedHolder(mContext, view);
        }
        return null;
    }

    @Override
    public void bindData(BaseRecyclerHolder holder, final int position, ShopListBase.RowsBean item) {
        // The holder rebinds from getItem(position), not from the item argument; the click
        // callback reports the position captured at this bind.
        holder.bindData(position, getItem(position));

        if (mClickListener != null)
            holder.itemView.setOnClickListener(v -> mClickListener.onItemClick(holder.itemView, position));
    }


    @Override
    public int getItemViewType(int position) {
        // Any tag equal to "01" selects the featured type, wherever it appears: "05,01" returns 1,
        // while null tags or "05,03" return 0.
        String recommendTags = this.getItem(position).getRecommendTags();
        if (recommendTags != null) {
            String[] a = recommendTags.split(",");
            for (int i = 0; i < a.length; i++) {
                if (a[i].equals("01")) {
                    return 1;
                }
            }
        }
        return 0;
    }


    @Override
    public int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.item_rental;
            case 1:
                return R.layout.item_rent_featured;
        }
        return 0;
    }
}
