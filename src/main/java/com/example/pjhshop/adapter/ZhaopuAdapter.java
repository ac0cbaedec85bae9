/*
 * Lists shop-seeking requests in rows of R.layout.item_view_zhaopu. onBindViewHolder writes each
 * RowsBean's creation time, city-area-street region, area range and planned businesses, each
 * behind a fixed Chinese label, then branches on type. Type "0" shows the rent wording with a
 * monthly budget range and whether a transfer fee is accepted. Any other type shows the buy
 * wording and hides those two rows. setList replaces the list reference while append adds to the
 * current list, and both redraw all rows.
 */
package com.example.pjhshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pjhshop.model.ZhaopuBase;
import com.velvodex.shop.util.TimeUtils;
import com.velvodex.shop.R;

import java.util.ArrayList;
import java.util.List;

public class ZhaopuAdapter extends RecyclerView.Adapter<ZhaopuAdapter.ViewHodler> {
    /**
     * Holds the caller's list, not a copy; append adds into it, so the list must support addAll.
     */
    private List<ZhaopuBase.RowsBean> list = new ArrayList<>();
    private Context mContext;

    public ZhaopuAdapter(Context mContext, List<ZhaopuBase.RowsBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void append(List<ZhaopuBase.RowsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setList(List<ZhaopuBase.RowsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_view_zhaopu, parent, false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        ZhaopuBase.RowsBean rowsBean = list.get(position);
        // TimeUtils formats createTime. The other fields are joined to their labels and "-"
        // separators by plain string concatenation.
        holder.beat_time.setText("找铺时间："+ TimeUtils.timeChangeYYMMddT8(rowsBean.getCreateTime()));
        holder.tv_quyu.setText("期望区域："+rowsBean.getCity()+"-"+rowsBean.getArea()+"-"+rowsBean.getStreet());
        holder.tv_mianji.setText("店铺面积："+rowsBean.getMinUsageArea()+"-"+rowsBean.getMaxUsageArea());
        holder.tv_jingying.setText("计划经营："+rowsBean.getBusinesses());
        // type must be non-null. Both branches set the visibility of tv_yuzu and tv_zhurang, so a
        // reused row that switches between rent and buy shows the right fields.
        if (rowsBean.getType().equals("0")){
            holder.tv_type.setText("需求定位：租铺");
            holder.tv_yuzu.setText("月租金预算："+rowsBean.getMinRentPrice()+"-"+rowsBean.getMaxRentPrice());
            holder.tv_yuzu.setVisibility(View.VISIBLE);
            holder.tv_zhurang.setVisibility(View.VISIBLE);
            // The transfer-fee line only reports the isHasTransferPrice flag, not an amount.
            if (rowsBean.isHasTransferPrice()){
                holder.tv_zhurang.setText("可接受装让费");
            }else {
                holder.tv_zhurang.setText("不接受装让费");
            }

        }else {
            holder.tv_type.setText("需求定位：买铺");
            holder.tv_yuzu.setVisibility(View.GONE);
            holder.tv_zhurang.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the seven text views of item_view_zhaopu, looked up once per holder.
     */
    public class ViewHodler extends RecyclerView.ViewHolder {
        TextView tv_quyu, tv_type, tv_jingying, tv_mianji, tv_yuzu,beat_time,tv_zhurang;
        public ViewHodler(View view) {
            super(view);
            tv_quyu = view.findViewById(R.id.tv_quyu);
            tv_type = view.findViewById(R.id.tv_type);
            tv_jingying = view.findViewById(R.id.tv_jingying);
            tv_mianji = view.findViewById(R.id.tv_mianji);
            tv_yuzu = view.findViewById(R.id.tv_yuzu);
            beat_time = view.findViewById(R.id.beat_time);
            tv_zhurang = view.findViewById(R.id.tv_zhurang);
        }
    }
}
