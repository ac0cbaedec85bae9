/*
 * Shows consultant avatars in a RecyclerView. Each row draws the avatar in an OvalImageView and
 * loads icon_head when the avatar URL is empty. The stroke is 0xffff7300 when the item is selected
 * and 0xffeeeeee when it is not. A tap reports the row position and the item to the optional
 * OnItemListener. setData replaces the whole list and rebinds every row.
 */
package com.velvodex.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velvodex.shop.R;
import com.velvodex.shop.callback.OnItemListener;
import com.velvodex.shop.model.GuwenListBase;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.widget.OvalImageView;

import java.util.List;

public class ConsultantAdapter extends RecyclerView.Adapter<ConsultantAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * The caller's list is held directly; changes the caller makes to it appear only after a
     * notify call such as the one in setData.
     */
    private List<GuwenListBase.RowsDTO> mConsultantList;
    private OnItemListener onItemListener;

    public ConsultantAdapter(Context context, List<GuwenListBase.RowsDTO> mConsultantList) {
        mContext = context;
        this.mConsultantList = mConsultantList;
    }

    /**
     * Redraws every row, including rows whose selection state has not changed.
     */
    public void setData(List<GuwenListBase.RowsDTO> list) {
        this.mConsultantList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout parameters of the item_home_consultant root are
        // not applied.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_home_consultant, null);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final GuwenListBase.RowsDTO mData = mConsultantList.get(position);
        // Selected and unselected rows differ only in stroke colour; the avatar loading is the
        // same in both branches.
        if (mData.isSelected()) {
            holder.headImg.setStrokeColot(0xffff7300);

            if (!StringUtils.isEmpty(mData.getAvatar())) {
                Glide.with(mContext).load(mData.getAvatar()).into(holder.headImg);
            } else {
                Glide.with(mContext).load(R.mipmap.icon_head).into(holder.headImg);
            }
        } else {
            holder.headImg.setStrokeColot(0xffeeeeee);
            if (!StringUtils.isEmpty(mData.getAvatar())) {
                Glide.with(mContext).load(mData.getAvatar()).into(holder.headImg);
            } else {
                Glide.with(mContext).load(R.mipmap.icon_head).into(holder.headImg);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    // Reports the position captured when this row was last bound, together with
                    // the item bound at that time.
                    onItemListener.onItemListener(position, mData);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the current list size; an empty list gives 0 rows.
        return mConsultantList.size() > 0 ? mConsultantList.size() : 0;
    }

    /**
     * Passing null turns tap reporting off.
     */
    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Holds only the avatar view, found once when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        OvalImageView headImg;

        public ViewHolder(View itemView) {
            super(itemView);
            headImg = itemView.findViewById(R.id.img_head);
        }
    }
}
