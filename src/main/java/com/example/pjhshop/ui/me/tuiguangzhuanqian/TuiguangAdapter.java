/*
 * RecyclerView adapter for promoter reward rows. Each row shows the phone, promoter name, amount
 * with a 元 suffix, creation time and, when present, a round avatar loaded through GlideUtils. The
 * list given to the constructor or to setList is held by reference, not copied. append adds to
 * that same list, so the caller's list grows too. Both setList and append redraw every row through
 * notifyDataSetChanged.
 */
package com.example.pjhshop.ui.me.tuiguangzhuanqian;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvodex.shop.glideUtil.GlideUtils;
import com.example.pjhshop.model.TuiGuangListBase;
import com.velvodex.shop.R;

import java.util.ArrayList;
import java.util.List;

public class TuiguangAdapter extends RecyclerView.Adapter<TuiguangAdapter.ViewHolder> {
    /**
     * The empty default is replaced by the constructor argument, which must not be null or
     * getItemCount throws.
     */
    private List<TuiGuangListBase.RowsBean> list = new ArrayList<>();
    private Context context;

    public TuiguangAdapter(List<TuiGuangListBase.RowsBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void append(List<TuiGuangListBase.RowsBean> moreList) {
        // addAll throws if the held list is unmodifiable.
        list.addAll(moreList);
        notifyDataSetChanged();
    }

    public void setList(List<TuiGuangListBase.RowsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tuiguang_item2, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TuiGuangListBase.RowsBean rowsBean = list.get(position);
        // A null entry leaves the holder's views unchanged.
        if (rowsBean != null) {
            holder.textPhone.setText(rowsBean.getPhone());
            holder.textName.setText(rowsBean.getPromoterName());
            // The money value is concatenated with 元; for example, a value of 12.5 shows as 12.5元.
            holder.textSize.setText(rowsBean.getMoney() + "元");
            holder.textTime.setText(rowsBean.getCreatTime());
            // The avatar is loaded only when the avatar object is non-null, and its getEcho value
            // is passed to the loader.
            if (list.get(position).getAvatarUrl()!=null) {

            GlideUtils.loadRoundCircleImage(context, list.get(position).getAvatarUrl().getEcho(),holder.iamgeHead);
            }

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the five row views once per inflated row so that each bind reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iamgeHead;
        TextView textPhone,textName,textSize,textTime;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iamgeHead = itemView.findViewById(R.id.iamgeHead);
            textPhone = itemView.findViewById(R.id.textPhone);
            textSize = itemView.findViewById(R.id.textSize);
            textName = itemView.findViewById(R.id.textName);
            textTime = itemView.findViewById(R.id.textTime);
        }
    }
}
