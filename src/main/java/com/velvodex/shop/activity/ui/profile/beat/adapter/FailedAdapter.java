/*
 * Fills the same item_view_beatrecord row as the pending list, but for rejected records: it shows
 * a status badge, the record's remark, a fixed rejected status line and the owner's phone, and
 * hides the establish-time view. Visibility is set on each bind so reused holders carry no state
 * over from other rows.
 */
package com.velvodex.shop.activity.ui.profile.beat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.velvodex.shop.R;
import com.velvodex.shop.adapter.BaseRecyclerHolder;
import com.velvodex.shop.base.BaseRecyclerAdapter;
import com.velvodex.shop.glideUtil.GlideUtils;
import com.velvodex.shop.model.PaizhaoZhuanQianListBase;
import com.velvodex.shop.util.TimeUtils2;

import java.util.List;

public class FailedAdapter extends BaseRecyclerAdapter<PaizhaoZhuanQianListBase.RowsDTO> {
    private final Context mContext;

    public FailedAdapter(Context context, List<PaizhaoZhuanQianListBase.RowsDTO> itemList) {
        super(context, itemList);
        this.mContext = context;
    }
    private String mStatus;

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_view_beatrecord;
    }
    @Override
    public void bindData(BaseRecyclerHolder holder, int position, PaizhaoZhuanQianListBase.RowsDTO item) {

        holder.getImageView(R.id.shop_img).setImageResource(R.mipmap.jiazaitu_moren);
        if (item.getImages() != null && item.getImages().size() !=0){
            if (item.getImages().get(0) !=null){
                GlideUtils.loadImage(mContext,item.getImages().get(0).getOssObject().getEcho(),holder.getImageView(R.id.shop_img));
            }
        }
        holder.setText(R.id.beat_time,"拍店时间：" + TimeUtils2.timeChangeYYMMddT8(item.getCreateTime()));
        // Badge and remark views are made visible on every bind instead of relying on the layout
        // or a recycled holder's earlier state.
        holder.getView(R.id.beat_status).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
        // The GONE on the next line overrides this VISIBLE, so the status icon ends up hidden
        // while its image resource is still assigned.
        holder.getView(R.id.iv_shops_status).setVisibility(View.VISIBLE);
        holder.getImageView(R.id.iv_shops_status).setVisibility(View.GONE);
        holder.getImageView(R.id.iv_shops_status).setImageResource(R.mipmap.icon_failed_shops);
        holder.getTextView(R.id.beat_status).setText("未通过");
        holder.getTextView(R.id.beat_status).setTextColor(Color.parseColor("#FF6B6B"));

        SpannableString string = new SpannableString("审核状态：已驳回");
        // As in the pending list, length 8 minus 3 puts the span over indices 5 to 8, the last
        // three characters.
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7300")), string.length()-3, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.getTextView(R.id.tv_name).setText(string);
        holder.setText(R.id.tv_remark,item.getRemark());
        holder.getTextView(R.id.shopkeeper_mobile).setText("店主电话：" + item.getPhone());
        // Hidden here because this row shows only the creation time line.
        holder.getTextView(R.id.establish_time).setVisibility(View.GONE);
    }
}
