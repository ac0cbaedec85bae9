/*
 * Binds each list record into an item_adopt row: a thumbnail from the record's first image, two
 * date lines built from the same creation time, and the address. Every bind resets per-row state
 * (placeholder image, label container, divider) because RecyclerView reuses holders, so nothing
 * from a previously shown row survives.
 */
package com.velvodex.shop.activity.ui.profile.beat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velvodex.shop.R;
import com.velvodex.shop.adapter.BaseRecyclerHolder;
import com.velvodex.shop.base.BaseRecyclerAdapter;
import com.velvodex.shop.glideUtil.GlideUtils;
import com.velvodex.shop.model.PaizhaoZhuanQianListBase;
import com.velvodex.shop.util.TimeUtils2;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.List;

public class AdoptAdapter extends BaseRecyclerAdapter<PaizhaoZhuanQianListBase.RowsDTO> {
    private final Context mContext;
    private String price;
    private TextView mRealName;

    public AdoptAdapter(Context context, List<PaizhaoZhuanQianListBase.RowsDTO> itemList) {
        super(context, itemList);
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_adopt;
    }


    @Override
    public void bindData(BaseRecyclerHolder holder, int position, PaizhaoZhuanQianListBase.RowsDTO item) {
        // The placeholder goes in before the optional load so a reused row never keeps the
        // previous record's photo when this record has no images.
        holder.getImageView(R.id.shop_img).setImageResource(R.mipmap.jiazaitu_moren);
        if (item.getImages() != null && item.getImages().size() !=0){
            if (item.getImages().get(0) !=null){
                GlideUtils.loadImage(mContext,item.getImages().get(0).getOssObject().getEcho(),holder.getImageView(R.id.shop_img));
            }
        }
        holder.setText(R.id.beat_time,"拍店时间：" + TimeUtils2.timeChangeYYMMddT8(item.getCreateTime()));
        holder.getView(R.id.time_layout).setVisibility(View.VISIBLE);
        holder.setText(R.id.establish_time,"创建日期：" + TimeUtils2.timeChangeYYMMddT8(item.getCreateTime()));
        // The field keeps only the most recently bound row's view; its text is filled even though
        // the view is hidden.
        mRealName = holder.getTextView(R.id.rental_name);
        mRealName.setVisibility(View.INVISIBLE);
        String address = item.getAddress();
        mRealName.setText(address);
        holder.setText(R.id.rental_address,item.getAddress());
        QMUIFloatLayout mLabelLayout = (QMUIFloatLayout) holder.getView(R.id.rental_label);
        // Labels left in a reused row are cleared; nothing is added back in this method.
        mLabelLayout.removeAllViews();
        // Only the last position hides its divider, e.g. with five items only position 4; every
        // other row sets it back to visible.
        if (position ==getItemCount() - 1){
            holder.getView(R.id.view_line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }

}
