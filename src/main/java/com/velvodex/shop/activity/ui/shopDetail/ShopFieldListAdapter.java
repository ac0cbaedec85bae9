/*
 * Renders a flat list of Field entries as a sectioned RecyclerView. Each entry becomes a header
 * row, a license row of wrapped tags, or a plain label/value row. getItemViewType picks the type
 * from the entry's flags, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills the holder according to its class. The adapter keeps the caller's list
 * itself, so changes to that list need the usual notify calls to show.
 */
package com.velvodex.shop.activity.ui.shopDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.velvodex.shop.R;
import com.velvodex.shop.model.Field;

import java.util.List;

public class ShopFieldListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Field> mItemList;
    /**
     * View type ids returned by getItemViewType and handed back to onCreateViewHolder.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_HEADER = 1;
    private final int VIEW_TYPE_LICENSE = 2;

    public ShopFieldListAdapter(Context context, List<Field> mItemList) {
        mContext = context;
        this.mItemList = mItemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == VIEW_TYPE_HEADER) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_info_header, parent, false);
            return new SectionViewHolder(itemView);
        } else if (viewType == VIEW_TYPE_LICENSE) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_info_license, parent, false);
            return new LicenseViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_info_item, parent, false);
            return new ItemViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);

        } else if (holder instanceof SectionViewHolder) {
            showHeaderView((SectionViewHolder) holder, position);

        } else if (holder instanceof LicenseViewHolder) {
            showLicenseView((LicenseViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Field item = mItemList.get(position);
        // The header flag is checked first, so an entry flagged as both header and license is
        // drawn as a header.
        if (item.isHeader()) {
            return VIEW_TYPE_HEADER;
        } else if (item.isLicense()) {
            return VIEW_TYPE_LICENSE;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    private void showHeaderView(SectionViewHolder holder, int position) {
        Field header = mItemList.get(position);
        holder.labelView.setText(header.getLabel());
    }

    /**
     * The value is a comma-separated list, and each part becomes one tag in the FlexboxLayout. The
     * existing tags are reused when their count already matches.
     */
    private void showLicenseView(LicenseViewHolder holder, int position) {
        Field orderItem = mItemList.get(position);
        holder.labelView.setText(orderItem.getLabel());
        int length = holder.flexboxLayout.getChildCount();
        String[] licenses = orderItem.getValue().split(",");
        // Rebuilds the tags only when the count differs from the number of parts. A recycled row
        // with the same count keeps its views and only gets new text.
        if (length != licenses.length) {
            holder.flexboxLayout.removeAllViews();
            // Converts dp to pixels, with +0.5f rounding to the nearest pixel: at density 2.0 the
            // margins come to right 40, top 14 and bottom 6 pixels.
            float scale = mContext.getResources().getDisplayMetrics().density;
            int right = (int) (20 * scale + 0.5f);
            int top = (int) (7 * scale + 0.5f);
            int buttom = (int) (3 * scale + 0.5f);
            for (int i = 0; i < licenses.length; i++) {
                // Inflated without a parent, so the margin params set on the next lines become its
                // layout params inside the FlexboxLayout.
                View license = LayoutInflater.from(mContext).inflate(R.layout.shop_info_license_text, null);
                ViewGroup.MarginLayoutParams mp2 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mp2.setMargins(0, top, right, buttom);
                license.setLayoutParams(mp2);
                holder.flexboxLayout.addView(license);
                length = holder.flexboxLayout.getChildCount();
            }
        }
        // Writes one part into each tag, so "A,B,C" fills three tags. An empty value splits into
        // one empty string, which gives a single blank tag.
        for (int i = 0; i < licenses.length; i++) {
            TextView licenseText = (TextView) holder.flexboxLayout.getChildAt(i);
            licenseText.setText(licenses[i]);
        }

    }

    /**
     * Plain row: the label and the value are shown as they are.
     */
    private void populateItemRows(ItemViewHolder holder, int position) {
        Field orderItem = mItemList.get(position);
        holder.labelView.setText(orderItem.getLabel());
        holder.valueView.setText(orderItem.getValue());
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView labelView;
        TextView valueView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.labelView);
            valueView = itemView.findViewById(R.id.valueView);
        }
    }

    private class SectionViewHolder extends RecyclerView.ViewHolder {

        TextView labelView;

        public SectionViewHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.labelView);
        }
    }

    /**
     * Holder for license rows; the tags inside flexboxLayout are managed by showLicenseView.
     */
    private class LicenseViewHolder extends RecyclerView.ViewHolder {

        TextView labelView;
        FlexboxLayout flexboxLayout;

        public LicenseViewHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.labelView);
            flexboxLayout = itemView.findViewById(R.id.flexboxLayout);
        }
    }

}
