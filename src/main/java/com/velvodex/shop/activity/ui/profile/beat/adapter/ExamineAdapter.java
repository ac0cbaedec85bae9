/*
 * Fills the shared item_view_beatrecord row for records awaiting review: thumbnail, creation time,
 * a fixed status line and the owner's phone. The status is not read from the record, so every row
 * shows the same status text.
 */
package com.velvodex.shop.activity.ui.profile.beat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.velvodex.shop.R;
import com.velvodex.shop.adapter.BaseRecyclerHolder;
import com.velvodex.shop.base.BaseRecyclerAdapter;
import com.velvodex.shop.glideUtil.GlideUtils;
import com.velvodex.shop.model.PaizhaoZhuanQianListBase;
import com.velvodex.shop.util.TimeUtils2;

import java.util.List;

public class ExamineAdapter extends BaseRecyclerAdapter<PaizhaoZhuanQianListBase.RowsDTO> {
    private final Context mContext;

    public ExamineAdapter(Context context, List<PaizhaoZhuanQianListBase.RowsDTO> itemList) {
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

        // Placeholder first, so a reused holder shows no stale photo when the record has no images
        // or a null first entry.
        holder.getImageView(R.id.shop_img).setImageResource(R.mipmap.jiazaitu_moren);
        if (item.getImages() != null && item.getImages().size() !=0){
            if (item.getImages().get(0) !=null){
                GlideUtils.loadImage(mContext,item.getImages().get(0).getOssObject().getEcho(),holder.getImageView(R.id.shop_img));
            }
        }
        holder.setText(R.id.beat_time,"拍店时间：" + TimeUtils2.timeChangeYYMMddT8(item.getCreateTime()));
        SpannableString string = new SpannableString("审核状态：待审核");
        // The eight-character text gives span indices 5 to 8, coloring only its last three
        // characters.
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7300")), string.length()-3, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.getTextView(R.id.tv_name).setText(string);
        // String concatenation renders a null phone as the text null.
        holder.getTextView(R.id.shopkeeper_mobile).setText("店主电话：" + item.getPhone());
    }
}
