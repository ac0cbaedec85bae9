/*
 * Binds the user's own sale listings to item_rental2, using the same row model and layout as
 * MeRentalAdapter. The difference is a total-price line instead of a rent line. Each bind hides
 * me_rental_layout, disables tv_up, shows the creation date, then fills the area and address,
 * empties the label layout, sets the price and listing time, and loads the first image or a
 * placeholder.
 */
package com.velvodex.shop.activity.ui.profile.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.velvodex.shop.R;
import com.velvodex.shop.adapter.BaseRecyclerHolder;
import com.velvodex.shop.base.BaseRecyclerAdapter;
import com.velvodex.shop.glideUtil.GlideUtils;
import com.velvodex.shop.model.MyRentalBase;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.util.TimeUtils2;
import com.velvodex.shop.util.Utils;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.List;

public class MeSellAdapter extends BaseRecyclerAdapter<MyRentalBase.RowsBean> {


    private final Context mContext;
    private final SpannableString msp = null;

    private TextView mRealName;

    public MeSellAdapter(Context context, List<MyRentalBase.RowsBean> mData) {
        super(context, mData);
        mContext = context;
    }

    @Override
    public void bindData(BaseRecyclerHolder holder, int position, MyRentalBase.RowsBean item) {
        holder.getView(R.id.me_rental_layout).setVisibility(View.GONE);
        holder.getTextView(R.id.tv_up).setEnabled(false);
        holder.getView(R.id.time_layout).setVisibility(View.VISIBLE);
        holder.setText(R.id.establish_time,"创建日期："+TimeUtils2.timeChangeYYMMddT(item.getCreateTime()));
        mRealName = holder.getTextView(R.id.rental_name);

        String areaSt;
        // The street is joined with a hyphen only when it is non-empty, followed by the usage area
        // with ㎡.
        if (!StringUtils.isEmpty(item.getStreet())) {
            areaSt = item.getArea() + "-" + item.getStreet() + " | " + Utils.changeDouble(item.getUsageArea(), false, "㎡");
        } else {
            areaSt = item.getArea() + " | " + Utils.changeDouble(item.getUsageArea(), false, "㎡");
        }
        mRealName.setText(areaSt);

        holder.setText(R.id.rental_address, item.getAddress());
        // Emptying the float layout drops labels left by a recycled row; none are added back.
        QMUIFloatLayout rental_label = (QMUIFloatLayout) holder.getView(R.id.rental_label);
        rental_label.removeAllViews();

        // The total is concatenated with no null or empty fallback, e.g. a total of 120 gives
        // "价格：120元".
        holder.getTextView(R.id.tv_price).setText("价格："+item.getTotalPrice()+"元");

        // put_time is set visible or gone on every bind so recycled rows match their own listing
        // state.
        if (item.isListing()) {
            holder.getTextView(R.id.put_time).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.put_time).setText("上架时间：" + TimeUtils2.timeChangeYYMMddT(item.getListingTime()));
        } else {
            holder.getTextView(R.id.put_time).setVisibility(View.GONE);
        }

        // The first image is loaded only when the list is non-null, non-empty and its head is
        // non-null; otherwise the placeholder is set.
        if (item.getImages()!=null &&item.getImages().size() != 0 && item.getImages().get(0) != null) {
            String echo = item.getImages().get(0).getOssObject().getEcho();
            GlideUtils.loadImage(mContext, echo, holder.getImageView(R.id.shop_img));
        } else {
            holder.getImageView(R.id.shop_img).setImageResource(R.mipmap.jiazaitu_moren);
        }

    }
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_rental2;
    }
}
