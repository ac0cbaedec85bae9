/*
 * Shows a RecyclerView of labelled icons, one row per entry of the data list, where each row's
 * look depends on whether the entry's value occurs in the string array. onBindViewHolder reads the
 * entry's label and value and scans the array for a match. It then picks an icon by label from one
 * of two fixed image sets and sets a matching text color. setData swaps only the array and rebinds
 * every row. The entry list is fixed at construction, and its length alone decides the item count.
 */
package com.velvodex.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvodex.shop.R;
import com.velvodex.shop.model.CaijiStart;
import com.velvodex.shop.model.ShopBean;

import java.util.ArrayList;
import java.util.List;

public class InfrastructureAdapter extends RecyclerView.Adapter<InfrastructureAdapter.ViewHolder> {
private List<ShopBean.InfrastructurePropertyMetaListBean> mShopList;

private final Context mContext;
/**
 * Values that mark an entry as present, compared with each entry's dict value by exact string
 * equality. It must be non-null before the first bind, since onBindViewHolder iterates it
 * directly.
 */
private String[] split;
/**
 * The constructor replaces this initial empty list with the caller's list and holds it by
 * reference. Later changes to that list show only after a notify call.
 */
private List<CaijiStart.DataBean> mdata = new ArrayList<>();
public InfrastructureAdapter(Context context, String[] split, List<CaijiStart.DataBean> mdata) {
        this.mContext = context;
        this.split = split;
        this.mdata = mdata;
        }

/**
 * Only the marker array changes, so icons and colors are recomputed against the new values while
 * the entries and the item count stay the same.
 */
public void setData(String[] split) {
        this.split = split;

        notifyDataSetChanged();
        }

@NonNull
@Override
public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With parent given, the root's layout_ attributes in the item layout are resolved
        // against the RecyclerView.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_infrastructure, parent, false);
        return new ViewHolder(itemView);
        }

@Override
public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // Position indexes the entry list directly; getItemCount returns its size, so positions stay
    // in range.
    CaijiStart.DataBean infrastructurePropertyMetaListBean = mdata.get(position);
    holder.name.setText(infrastructurePropertyMetaListBean.getDictLabel());
    String dictValue = infrastructurePropertyMetaListBean.getDictValue();
    // Set when any array element equals the value, and the scan runs over the whole array even
    // after a match. Example: with {"1","3"} and value "3", the second element matches and the row
    // is highlighted; with value "2" nothing matches and the muted branch runs.
    boolean isWb = false;
    for (String s : split) {
        if (s.equals(dictValue)) {
            isWb = true;
        }
    }
    if (isWb) {
        // The label, not the value, selects the image. Each label here has a highlighted image,
        // and the else branch holds the muted counterpart for the same labels.
        switch (infrastructurePropertyMetaListBean.getDictLabel()) {
            case "380V":
                holder.icon.setImageResource(R.mipmap.icon_380);
                break;
            case "排污":
                holder.icon.setImageResource(R.mipmap.icon_paiwu);
                break;
            case "上水":
                holder.icon.setImageResource(R.mipmap.icon_shangshui);
                break;
            case "下水":
                holder.icon.setImageResource(R.mipmap.icon_xiashui);
                break;
            case "中央空调":
                holder.icon.setImageResource(R.mipmap.icon_kongtiao);
                break;
            case "停车位":
                holder.icon.setImageResource(R.mipmap.icon_tingchewei);
                break;
            case "电话/网络":
                holder.icon.setImageResource(R.mipmap.icon_phone);
                break;
            case "客梯":
                holder.icon.setImageResource(R.mipmap.icon_keti);
                break;
            case "货梯":
                holder.icon.setImageResource(R.mipmap.icon_huoti);
                break;
            case "油烟管道":
                holder.icon.setImageResource(R.mipmap.icon_youxainguandao);
                break;
            case "扶梯":
                holder.icon.setImageResource(R.mipmap.icon_futi);
                break;
            case "天然气":
                holder.icon.setImageResource(R.mipmap.icon_tianranqi);
                break;
            case "暖气":
                holder.icon.setImageResource(R.mipmap.icon_nuaqi);
                break;
            case "可明火":
                holder.icon.setImageResource(R.mipmap.icon_minghuo);
                break;
            case "排烟":
                holder.icon.setImageResource(R.mipmap.icon_paiyan);
                break;
            case "管煤":
                holder.icon.setImageResource(R.mipmap.icon_guanmei);
                break;
            case "外摆区":
                holder.icon.setImageResource(R.mipmap.waibaiqu_icon);
                break;
            // A label outside this set leaves the image view with whatever image it already holds,
            // while the text color below is still applied.
            default:
                break;
        }
        // Matched rows get the highlight color; parseColor takes a #RRGGBB string.
        holder.name.setTextColor(Color.parseColor("#FE7E01"));
    } else {
        // Same label set as above, mapped to the muted images used when the value is absent from
        // the array.
        switch (infrastructurePropertyMetaListBean.getDictLabel()) {
            case "380V":
                holder.icon.setImageResource(R.mipmap.icon_380_false);
                break;
            case "排污":
                holder.icon.setImageResource(R.mipmap.icon_paiwu_false);
                break;
            case "上水":
                holder.icon.setImageResource(R.mipmap.icon_shangshui_false);
                break;
            case "下水":
                holder.icon.setImageResource(R.mipmap.icon_xiashui_false);
                break;
            case "中央空调":
                holder.icon.setImageResource(R.mipmap.icon_kongtiao_false);
                break;
            case "停车位":
                holder.icon.setImageResource(R.mipmap.icon_tingchewei_false);
                break;
            case "电话/网络":
                holder.icon.setImageResource(R.mipmap.icon_phone_flase);
                break;
            case "客梯":
                holder.icon.setImageResource(R.mipmap.icon_keti_false);
                break;
            case "货梯":
                holder.icon.setImageResource(R.mipmap.icon_huoti_false);
                break;
            case "油烟管道":
                holder.icon.setImageResource(R.mipmap.icon_youxainguandao_false);
                break;
            case "扶梯":
                holder.icon.setImageResource(R.mipmap.icon_futi_false);
                break;
            case "天然气":
                holder.icon.setImageResource(R.mipmap.icon_tianranqi_false);
                break;
            case "暖气":
                holder.icon.setImageResource(R.mipmap.icon_nuaqi_false);
                break;
            case "可明火":
                holder.icon.setImageResource(R.mipmap.icon_minghuo_false);
                break;
            case "排烟":
                holder.icon.setImageResource(R.mipmap.icon_paiyan_false);
                break;
            case "管煤":
                holder.icon.setImageResource(R.mipmap.icon_guanmei2);
                break;
            case "外摆区":
                holder.icon.setImageResource(R.mipmap.waibaiqu_icon_false);
                break;
            default:
                break;
        }
        // Unmatched rows get the muted color, so a recycled row never keeps the highlight color.
        holder.name.setTextColor(Color.parseColor("#898E99"));
    }


}

@Override
public int getItemCount() {
        // Equivalent to the list size, since a size is never negative; the marker array does not
        // affect the count.
        return mdata.size() > 0 ? mdata.size() : 0;
        }

public class ViewHolder extends RecyclerView.ViewHolder {

    private final ImageView icon;
    private final TextView name;

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.img_infrastructure_icon);
        name = itemView.findViewById(R.id.tv_infrastructure_name);
    }
}
        }
