/*
 * Shows BanZhengBase rows in a RecyclerView, one image per row loaded through
 * GlideUtils.loadRoundCircleImage from the row's getOssObjectIdPngUrl().getEcho(). A tap hands the
 * tapped position and the whole backing list to the GetItemClick callback. The adapter keeps the
 * caller's list by reference. append adds into that same list and setList swaps it, and both then
 * ask the RecyclerView to rebind every item.
 */
package com.example.pjhshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvodex.shop.glideUtil.GlideUtils;
import com.example.pjhshop.ui.home.base.BanZhengBase;
import com.velvodex.shop.R;

import java.util.ArrayList;
import java.util.List;

public class BanzhengAdapter extends RecyclerView.Adapter<BanzhengAdapter.ViewHolder> {

    private Context context;
    private List<BanZhengBase.RowsBean> list = new ArrayList<>();
    private BanzhengAdapter.GetItemClick getItemClick;

    public BanzhengAdapter(Context context, List<BanZhengBase.RowsBean> list) {
        this.context = context;
        this.list = list;

    }

    /**
     * Adds into whichever list is currently held, which is the caller's own list object, so the
     * caller sees the new rows too. notifyDataSetChanged redraws everything rather than only the
     * added range.
     */
    public void append(List<BanZhengBase.RowsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setList(List<BanZhengBase.RowsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BanzhengAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_banzheng_image_item, null);
        return new BanzhengAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull BanzhengAdapter.ViewHolder holder, final int position) {
        GlideUtils.loadRoundCircleImage(context, list.get(position).getOssObjectIdPngUrl().getEcho(), holder.imageView);
        System.out.println("获取数据" + list.get(position).getOssObjectIdPngUrl().getEcho());
        holder.imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the full list rather than the single row, so the receiver can also use
                // neighbouring rows. The position is the one captured when this holder was bound.
                getItemClick.getItemClick(position, list);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface GetItemClick {
        void getItemClick(int positon, List<BanZhengBase.RowsBean> rowsBeanList);
    }

    public void setGetItemClick(BanzhengAdapter.GetItemClick getItemClick) {
        this.getItemClick = getItemClick;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageBanZheng);
        }
    }
}
