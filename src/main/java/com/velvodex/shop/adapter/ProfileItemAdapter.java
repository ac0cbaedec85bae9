/*
 * Lists ProfileItem entries as CommonListItemView rows, each showing an icon and a name. The
 * adapter itself is the click listener for every row. onBindViewHolder tags each row with its
 * position, and onClick reads that tag and forwards the adapter, the view and the position to the
 * registered listener. The list is held by reference: replaceAllItems and addItem change it in
 * place, while setData swaps in another list.
 */
package com.velvodex.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvodex.shop.R;
import com.velvodex.shop.model.ProfileItem;
import com.velvodex.shop.widget.CommonListItemView;

import java.util.ArrayList;

public class ProfileItemAdapter extends RecyclerView.Adapter<ProfileItemAdapter.ViewHolder> implements View.OnClickListener{

    protected onItemClickListener mItemClickListener;

    private ArrayList<ProfileItem> mProfileItemList;

    private final Context mContext;

    public ProfileItemAdapter(Context context, ArrayList<ProfileItem> profileItems) {
        mContext = context;
        mProfileItemList = profileItems;
    }

    public void setData(ArrayList<ProfileItem> profileItemList) {
        mProfileItemList = profileItemList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProfileItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommonListItemView commonListItemView = new CommonListItemView(mContext);
        ViewHolder viewHolder = new ViewHolder(commonListItemView);
        // One listener object serves all rows; which row was clicked comes from the tag set at
        // bind time.
        commonListItemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileItemAdapter.ViewHolder holder, int position) {
        ProfileItem itemData = getItem(position);
        holder.bindData(itemData);
        // Each notifyDataSetChanged rebinds the rows, which keeps the tag in step with the
        // position.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The tag is the Integer set in onBindViewHolder, and the click is dropped when no
            // listener is registered.
            mItemClickListener.onItemClick(ProfileItemAdapter.this, v, (Integer) v.getTag());
        }
    }

    @Override
    public int getItemCount() {
        return (mProfileItemList.size() > 0) ? mProfileItemList.size() : 0;
    }

    public ProfileItem getItem(int position) {
        return mProfileItemList.get(position);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void replaceAllItems(ArrayList<ProfileItem> items) {
        // The null branch covers a null list given to the constructor or setData.
        if (mProfileItemList == null) {
            mProfileItemList = new ArrayList<>();
        } else {
            // Clearing works on the held list, which may be the caller's own. If items is that
            // same list, it is already empty by the time addAll runs.
            mProfileItemList.clear();
        }

        if (items != null) {
            mProfileItemList.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addItem(ArrayList<ProfileItem> items) {
        // A null argument returns early without a refresh.
        if (items == null) {
            return;
        }

        if (this.mProfileItemList == null) {
            this.mProfileItemList = new ArrayList<>();
        }

        this.mProfileItemList.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changes made through it show only after a notify call.
     */
    public ArrayList<ProfileItem> getDataList() {
        return mProfileItemList;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final CommonListItemView mProfileItemView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mProfileItemView = (CommonListItemView) itemView;
            mProfileItemView.setStyle(1);
            mProfileItemView.setViewLineVisibility(View.VISIBLE);

            // getDimensionPixelSize turns the dimen resource into whole pixels for the icon size.
            mProfileItemView.setLeftIconSize(mContext.getResources().getDimensionPixelSize(R.dimen.dimen_25));
        }

        public void bindData(ProfileItem data) {
            mProfileItemView.setLeftIconResource(data.itemIcon);
            mProfileItemView.setText(data.itemName);
        }
    }

    public interface onItemClickListener {
        void onItemClick(ProfileItemAdapter adapter, View v, int position);
    }
}
