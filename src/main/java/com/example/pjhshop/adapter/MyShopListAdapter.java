/*
 * RecyclerView adapter that binds MyRentalBase.RowsBean rows into shop_item_my cards showing the
 * first image, monthly rent, location with usage area, and creation date. setList swaps in a new
 * list, while append adds to the list currently held; both redraw everything with
 * notifyDataSetChanged. Views are looked up once per holder in ViewHodler and filled in
 * onBindViewHolder.
 */
package com.example.pjhshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvodex.shop.glideUtil.GlideUtils;
import com.velvodex.shop.model.MyRentalBase;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.util.TimeUtils;
import com.velvodex.shop.util.Utils;
import com.example.pjhshop.view.TagTextView;
import com.velvodex.shop.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.ArrayList;
import java.util.List;

public class MyShopListAdapter extends RecyclerView.Adapter<MyShopListAdapter.ViewHodler> {
    private Context context;
    private List<MyRentalBase.RowsBean> list = new ArrayList<>();

    public MyShopListAdapter(Context context, List<MyRentalBase.RowsBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<MyRentalBase.RowsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Adds into whichever list object was last given to the constructor or setList, so the
     * caller's list grows too and must allow additions.
     */
    public void append(List<MyRentalBase.RowsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shop_item_my, parent, false);
        ViewHodler myserver = new ViewHodler(view);

        return myserver;
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        List<String> texts = new ArrayList<>();
        List<Integer> layoutId = new ArrayList<>();

        // Type "1" maps to the label 出租 and "0" to 出售; any other value adds no label.
        if (list.get(position).getType().equals("1")) {
            texts.add("出租");
            layoutId.add(R.layout.layout_texttab);
        } else if (list.get(position).getType().equals("0")) {
            texts.add("出售");
            layoutId.add(R.layout.layout_texttab);
        }
        // Only the first image is loaded; with no images the ImageView is not touched.
        if (list.get(position).getImages().size() != 0) {
            GlideUtils.loadRoundCircleImage(context, list.get(position).getImages().get(0).getOssObject().getEcho(), holder.imageViewHomeShop);
        }

        MyRentalBase.RowsBean rowsBean = list.get(position);
        // A null rent shows 暂无; otherwise a rent of 3000, for example, shows 租金：3000元/月.
        if (rowsBean.getRentPrice() != null) {
            holder.textJiage.setText("租金：" + rowsBean.getRentPrice() + "元/月");
        } else {
            holder.textJiage.setText("暂无");
        }
        String text;

        // Street is shown only when non-empty. Area A with street B gives "A-B | " followed by the
        // changeDouble result with the ㎡ suffix; with no street it is just "A | " plus that
        // result.
        if (!StringUtils.isEmpty(rowsBean.getStreet())) {
            text = rowsBean.getArea() + "-" + rowsBean.getStreet() + " | " + Utils.changeDouble(rowsBean.getUsageArea(), false, "㎡");
        } else {
            text = rowsBean.getArea() + " | " + Utils.changeDouble(rowsBean.getUsageArea(), false, "㎡");
        }

        holder.tagTextView.setText(text);
        holder.textTime.setText("创建日期：" + TimeUtils.timeChangeYYMMddT(rowsBean.getCreateTime()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHodler extends RecyclerView.ViewHolder {
        QMUIFloatLayout mRentalLabel;
        ImageView imageViewHomeShop;
        TagTextView tagTextView;
        TextView textJiage;
        TextView textTime;

        public ViewHodler(View itemView) {
            super(itemView);
            mRentalLabel = (QMUIFloatLayout) itemView.findViewById(R.id.rental_label);
            imageViewHomeShop = (ImageView) itemView.findViewById(R.id.imageViewHomeShop);
            tagTextView = (TagTextView) itemView.findViewById(R.id.tagTextView);
            textJiage = (TextView) itemView.findViewById(R.id.textjiage);
            textTime = (TextView) itemView.findViewById(R.id.textTime);

        }
    }
}
