/*
 * Binds each favourites row to item_collection: the first album image or a placeholder, the
 * address, the formatted create time and, for types "0", "1" and "2", a total price and a title.
 * The title's two-character sale, rent or transfer label is drawn as an orange rounded badge.
 * showShopTitle writes through the mRealName field, so bindData assigns that field before the
 * switch calls it.
 */
package com.velvodex.shop.activity.ui.profile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import com.velvodex.shop.R;
import com.velvodex.shop.adapter.BaseRecyclerHolder;
import com.velvodex.shop.base.BaseRecyclerAdapter;
import com.velvodex.shop.glideUtil.GlideUtils;
import com.velvodex.shop.model.CollectionShopListBase;
import com.velvodex.shop.util.RoundedBorderSpan;
import com.velvodex.shop.util.TimeUtils2;
import com.velvodex.shop.util.Utils;

import java.util.List;

public class CollectionAdapter extends BaseRecyclerAdapter<CollectionShopListBase.RowsBean> {
    private final Context mContext;
    private final SpannableString msp = null;
    private TextView mRealName;
    private String price;

    public CollectionAdapter(Context context, List<CollectionShopListBase.RowsBean> mData) {
        super(context, mData);
        mContext=context;
    }

    @Override
    public void bindData(BaseRecyclerHolder holder, int position, CollectionShopListBase.RowsBean item) {
        CollectionShopListBase.RowsBean.ShopExtendBean shopExtend = item.getShopExtend();
        List<CollectionShopListBase.RowsBean.ShopExtendBean.AlbumOpenerBean> albumOpener = shopExtend.getAlbumOpener();
        // The first album entry is used only if the list is non-null, non-empty and its head is
        // non-null; otherwise the placeholder overwrites a recycled image.
        if (albumOpener!=null&&shopExtend.getAlbumOpener().size()!=0 && shopExtend.getAlbumOpener().get(0)!=null) {
            String echo = shopExtend.getAlbumOpener().get(0).getOssObject().getEcho();
            GlideUtils.loadImage(mContext,echo,holder.getImageView(R.id.shop_img));

        } else {
            holder.getImageView(R.id.shop_img).setImageResource(R.mipmap.jiazaitu_moren);
        }

        mRealName = holder.getTextView(R.id.rental_name);

        holder.setText(R.id.rental_address, shopExtend.getAddress());
        // A null create time clears the time text.
        if (item.getCreateTime()!=null){
            holder.setText(R.id.rental_time, TimeUtils2.timeChangeYYMMddT7(item.getCreateTime()));
        } else {
            holder.setText(R.id.rental_time, "");
        }

        // Both views are cleared first because the switch writes them only for the three known
        // types, so a null or unknown type leaves them empty instead of showing a recycled row's
        // text.
        holder.getTextView(R.id.tv_price).setText("");
        mRealName.setText("");
        if (shopExtend.getType()!=null){

            switch (shopExtend.getType()) {
                case "1":
                    //价格
                    price = Utils.changeDouble(shopExtend.getTotalPrice(), "/月");
                    holder.getTextView(R.id.tv_price).setText(price);
                    showShopTitle("出租"+shopExtend.getTitle(),"#FE7E01");
                    break;

                case"2":
                    //价格
                    price = Utils.changeDouble(shopExtend.getTotalPrice(), "/月");
                    holder.getTextView(R.id.tv_price).setText(price);
                    showShopTitle("转让"+shopExtend.getTitle(),"#FE7E01");
                    break;
                case"0":
                    //价格
                    price = Utils.changeDouble(shopExtend.getTotalPrice(), "");
                    holder.getTextView(R.id.tv_price).setText(price);
                    showShopTitle("出售"+shopExtend.getTitle(),"#FE7E01");
                    break;
                default:

                    break;

            }
        }
    }
    /**
     * Each caller prepends a two-character label, so the span range 0 to 2 always fits. That label
     * gets a RoundedBorderSpan built with the parsed colour for both colour arguments, and the
     * result is set on the current row's title view.
     */
    private void showShopTitle(String name,String color){

        SpannableString ss = new SpannableString(name);
        int colorInt = Color.parseColor(color);// 获得颜色
        int borderColorInt = Color.parseColor(color);// 获得颜色

        RoundedBorderSpan roundedBorderSpan = new RoundedBorderSpan(colorInt, borderColorInt, 4);
        ss.setSpan(roundedBorderSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mRealName.setText(ss);
    }
    @Override
    public int getItemLayoutId(int viewType) {
        // Every row inflates item_collection.
        return R.layout.item_collection;
    }
}
