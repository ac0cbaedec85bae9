/*
 * Feeds a RecyclerView with partner rows and, when more pages are expected, one extra trailing
 * loading row. getItemCount and getItemViewType together decide the layout: each position below
 * the list size binds a partner row through populateItemRows, and the one position equal to the
 * size gets the load-more layout. The list is held by reference, so a caller that adds rows to it
 * or calls setHasMore must then notify the adapter for the change to show.
 */
package com.velvodex.shop.activity.ui.agent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velvodex.shop.R;
import com.velvodex.shop.model.Partner;

import java.util.List;

public class PartnerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder; any code other
     * than VIEW_TYPE_ITEM inflates the loading row.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * The caller's own list, stored as passed; binding reads it by position, so it must not shrink
     * without a matching adapter notification.
     */
    public List<Partner.RowsBean> mItemList;
    private boolean mHasMore = false;

    public PartnerListAdapter(List<Partner.RowsBean> itemList,boolean hasMore) {
        mItemList = itemList;
        this.mHasMore = hasMore;
    }

    /**
     * Only changes what getItemCount reports; the RecyclerView does not add or drop the footer
     * until the adapter is notified.
     */
    public void setHasMore(boolean hasMore) {
        this.mHasMore = hasMore;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type other than VIEW_TYPE_ITEM takes the else branch and gets the load-more
        // layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.partner_list_item, parent, false);
            ItemViewHolder itemViewHolder = new ItemViewHolder(view);
            return itemViewHolder;
        } else {
            View view;
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_load_more, parent, false);

            LoadingViewHolder holder = new LoadingViewHolder(view);
            return holder;

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    /**
     * With 5 rows and more pages the count is 6, and position 5 is the footer; with no more pages
     * it is 5.
     */
    @Override
    public int getItemCount() {
        return mHasMore ? mItemList.size() + 1 : mItemList.size();
    }

    /**
     * 列表项之后的位置显示加载更多
     */
    @Override
    public int getItemViewType(int position) {
        // For a list of 5, positions 0 to 4 are items and position 5 is the loading row.
        return position < mItemList.size() ? VIEW_TYPE_ITEM : VIEW_TYPE_LOADING;
    }

    private void populateItemRows(ItemViewHolder holder, int position) {
        Partner.RowsBean imgListItem = mItemList.get(position);

        Glide.with(holder.logoView.getContext())
                .load(imgListItem.getImage())
                .into(holder.logoView);


        // Area is shown as a range, so a minimum of 20 and a maximum of 50 become "20-50平米".
        holder.buildingAreaView.setText(imgListItem.getMinUsageArea()+"-"+imgListItem.getMaxUsageArea()+"平米");
        // Rent keeps one decimal, so 12.34 prints as "12.3".
        holder.rentPriceView.setText(String.format("%.1f", imgListItem.getRentPrice()));
        holder.shopCountView.setText(imgListItem.getPlanCount()+"家");
    }

    /**
     * Nothing is bound; the loading layout shows its progress bar as inflated.
     */
    private void showLoadingView(LoadingViewHolder holder, int position) {
        //ProgressBar would be displayed
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView logoView;
        TextView buildingAreaView;
        TextView rentPriceView;
        TextView shopCountView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.parnterLogo);
            buildingAreaView = itemView.findViewById(R.id.buildArea);
            rentPriceView = itemView.findViewById(R.id.rentPrice);
            shopCountView = itemView.findViewById(R.id.shopCount);

        }


    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }
}
