/*
 * Lists facility dictionary entries (CaijiStart.DataBean) as an icon and a name per row, and marks
 * which of them a listing has. An entry counts as present when its dictValue equals one of the
 * strings in split. Present entries get a coloured icon and a red name, and absent ones get a
 * greyed icon and a grey name. The row order and count come from the dictionary list, while
 * setData only changes which values are present.
 */
package com.example.pjhshop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvodex.shop.model.CaijiStart;
import com.velvodex.shop.R;

import java.util.ArrayList;
import java.util.List;

public class InfrastructureAdapter extends RecyclerView.Adapter<InfrastructureAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * The dictionary list drives the rows and is held by reference from the constructor.
     */
    private List<CaijiStart.DataBean> mdata = new ArrayList<>();
    /**
     * Facility values the listing has, compared by exact string equality against each entry's
     * dictValue.
     */
    private String[] split;

    /**
     * split2 must not be null, since every bind reads its length; list supplies the rows.
     */
    public InfrastructureAdapter(Context context, String[] split2, List<CaijiStart.DataBean> list) {
        this.mContext = context;
        this.split = split2;
        this.mdata = list;
    }

    /**
     * Only the set of present values changes here. Rebinding every row then recolours all icons
     * and names.
     */
    public void setData(String[] split2) {
        this.split = split2;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public InfrastructureAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the item gets its layout parameters
        // from the RecyclerView.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_infrastructure, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull InfrastructureAdapter.ViewHolder holder, int position) {
        // Rows index into the dictionary list, not into split, so every entry appears whether it
        // is present or not.
        CaijiStart.DataBean dataBean = mdata.get(position);
        holder.name.setText(dataBean.getDictLabel());


        // A linear scan over split with no early exit. With split {"2", "5"}, an entry whose
        // dictValue is "5" is marked present and one with "3" is not. Values are compared as
        // strings, so "05" does not match "5".
        String dictValue = dataBean.getDictValue();
        Boolean b = false;
        for (int i = 0; i < split.length; i++) {
            if (split[i].equals(dictValue) == true) {
                b = true;
            }
        }
        if (b == true) {
            // The icon is chosen by the entry's label text, not its value, so a label missing from
            // the cases sets no image here and the holder keeps whatever icon it already showed.
            switch (dataBean.getDictLabel()) {
                case "380V":
                    holder.icon.setImageResource(R.mipmap.icon_380);
                    break;

                case "外摆区":
                    holder.icon.setImageResource(R.mipmap.waibaiqu_icon);
                    break;
                case "中央空调":
                    holder.icon.setImageResource(R.mipmap.icon_kongtiao);
                    break;
                case "天然气":
                    holder.icon.setImageResource(R.mipmap.icon_tianranqi);
                    break;
                case "客梯":
                    holder.icon.setImageResource(R.mipmap.icon_keti);
                    break;

                case "货梯":
                    holder.icon.setImageResource(R.mipmap.icon_huoti);
                    break;

                case "下水":
                    holder.icon.setImageResource(R.mipmap.icon_xiashui);
                    break;

                case "上水":
                    holder.icon.setImageResource(R.mipmap.icon_shangshui);
                    break;

                case "排污":
                    holder.icon.setImageResource(R.mipmap.icon_paiwu);
                    break;

                case "排烟":
                    holder.icon.setImageResource(R.mipmap.icon_paiyan);
                    break;
                case "暖气":
                    holder.icon.setImageResource(R.mipmap.icon_nuaqi);
                    break;
                case "可明火":
                    holder.icon.setImageResource(R.mipmap.icon_minghuo);
                    break;
                case "消防设施":
                    holder.icon.setImageResource(R.mipmap.icon_xiaofangture);
                    break;
                case "电话/网络":
                    holder.icon.setImageResource(R.mipmap.icon_phone);
                    break;
                case "管煤":
                    holder.icon.setImageResource(R.mipmap.icon_guanmei);
                    break;
                case "油烟管道":
                    holder.icon.setImageResource(R.mipmap.icon_youxainguandao);
                    break;
                case "扶梯":
                    holder.icon.setImageResource(R.mipmap.icon_futi);
                    break;
                case "停车位":
                    holder.icon.setImageResource(R.mipmap.icon_tingchewei);
                    break;


            }
            // The red name marks a present facility; it is set after the switch so it applies
            // whatever the label is.
            holder.name.setTextColor(Color.parseColor("#FE403E"));

        } else {
            // Mirrors the cases above with the greyed icon variants, used for facilities the
            // listing lacks.
            switch (dataBean.getDictLabel()) {
                case "380V":
                    holder.icon.setImageResource(R.mipmap.icon_380_false);
                    break;

                case "外摆区":
                    holder.icon.setImageResource(R.mipmap.waibaiqu_icon_false);
                    break;
                case "中央空调":
                    holder.icon.setImageResource(R.mipmap.icon_kongtiao_false);
                    break;
                case "天然气":
                    holder.icon.setImageResource(R.mipmap.icon_tianranqi_false);
                    break;
                case "客梯":
                    holder.icon.setImageResource(R.mipmap.icon_keti_false);
                    break;

                case "货梯":
                    holder.icon.setImageResource(R.mipmap.icon_huoti_false);
                    break;

                case "下水":
                    holder.icon.setImageResource(R.mipmap.icon_xiashui_false);
                    break;

                case "上水":
                    holder.icon.setImageResource(R.mipmap.icon_shangshui_false);
                    break;

                case "排污":
                    holder.icon.setImageResource(R.mipmap.icon_paiwu_false);
                    break;

                case "排烟":
                    holder.icon.setImageResource(R.mipmap.icon_paiyan_false);
                    break;
                case "暖气":
                    holder.icon.setImageResource(R.mipmap.icon_nuaqi_false);
                    break;
                case "可明火":
                    holder.icon.setImageResource(R.mipmap.icon_minghuo_false);
                    break;
                case "消防设施":
                    holder.icon.setImageResource(R.mipmap.icon_xiaofang);
                    break;
                case "电话/网络":
                    holder.icon.setImageResource(R.mipmap.icon_phone_flase);
                    break;
                case "管煤":
                    holder.icon.setImageResource(R.mipmap.icon_guanmei2);
                    break;
                case "油烟管道":
                    holder.icon.setImageResource(R.mipmap.icon_youxainguandao_false);
                    break;
                case "扶梯":
                    holder.icon.setImageResource(R.mipmap.icon_futi_false);
                    break;
                case "停车位":
                    holder.icon.setImageResource(R.mipmap.icon_tingchewei_false);
                    break;


            }
            // The grey name for an absent facility also overwrites the red left by a recycled row
            // that was present.
            holder.name.setTextColor(Color.parseColor("#898E99"));
        }


    }

    @Override
    public int getItemCount() {
        // The row count is the dictionary size, so an empty list gives zero rows.
        return (mdata.size() > 0) ? mdata.size() : 0;
    }

    /**
     * Caches the icon and name views of item_infrastructure, so each bind only sets the image, the
     * text and the colour.
     */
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
