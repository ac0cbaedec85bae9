/*
 * Binds each browsing-history row to the item_browse layout. It loads the first album image or a
 * placeholder, then builds an area line, the address and the create time. It then uses the shop's
 * type string to choose a badge, a unit price and a main price. The fields mRealName, price,
 * unPrice and mUnPrice are rewritten on each bind before they are read, so no value carries over
 * from one row to the next.
 */
package com.velvodex.shop.activity.ui.profile.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.profile.BrowseListBase;
import com.velvodex.shop.adapter.BaseRecyclerHolder;
import com.velvodex.shop.base.BaseRecyclerAdapter;
import com.velvodex.shop.glideUtil.GlideUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.util.TimeUtils2;
import com.velvodex.shop.util.Utils;

import java.math.BigDecimal;
import java.util.List;

public class BrowseAdapter extends BaseRecyclerAdapter<BrowseListBase.RowsBean> {
    private final Context mContext;
    private final SpannableString msp = null;
    private TextView mRealName;
    private String price;
    private String unPrice;
    private SpannableString mUnPrice;

    public BrowseAdapter(Context context, List<BrowseListBase.RowsBean> mData) {
        super(context, mData);
        mContext=context;
    }

    @Override
    public void bindData(BaseRecyclerHolder holder, int position, BrowseListBase.RowsBean item) {

        BrowseListBase.RowsBean.ShopBean shop = item.getShop();
        List<BrowseListBase.RowsBean.ShopBean.AlbumOpenerBean> albumOpener = shop.getAlbumOpener();
        // The first album entry is used only when the list is non-null, non-empty and its first
        // element is non-null; otherwise the placeholder replaces any picture left on a recycled
        // view.
        if (albumOpener!=null&&shop.getAlbumOpener().size()!=0 && shop.getAlbumOpener().get(0)!=null) {
            String echo = shop.getAlbumOpener().get(0).getOssObject().getEcho();
            GlideUtils.loadImage(mContext,echo,holder.getImageView(R.id.shop_img));

        } else {
            holder.getImageView(R.id.shop_img).setImageResource(R.mipmap.jiazaitu_moren);
        }

        mRealName = holder.getTextView(R.id.rental_name);
        String areaSt;
        // The street is joined with a hyphen only when it is non-empty, e.g. area "A" and street
        // "B" give "A-B | " followed by what Utils.changeDouble returns for the construction area
        // with the ㎡ suffix.
        if (!StringUtils.isEmpty(shop.getStreet())) {
            areaSt = shop.getArea() + "-" + shop.getStreet() + " | " + Utils.changeDouble(shop.getConstructionArea(), false, "㎡");
        } else {
            areaSt = shop.getArea() + " | " + Utils.changeDouble(shop.getConstructionArea(), false, "㎡");
        }
        mRealName.setText(areaSt);

        holder.setText(R.id.rental_address, shop.getAddress());
        holder.setText(R.id.rental_time, TimeUtils2.timeChangeMMddT(item.getCreateTime()));
        price = null;
        if(shop.getType() != null){
            switch (shop.getType()) {
                case "1":
                    holder.getTextView(R.id.tv_type).setText("租");
                    holder.getTextView(R.id.tv_type).setBackgroundResource(R.drawable.browse_rent_bg);
                    // Both values must be non-zero: a zero area would make the BigDecimal divide
                    // throw ArithmeticException, and a zero total leaves the daily unit price
                    // blank.
                    if (shop.getConstructionArea()!= 0 && shop.getTotalPrice()!=0) {

                        BigDecimal getPrice = BigDecimal.valueOf(shop.getTotalPrice());
                        BigDecimal getarea = BigDecimal.valueOf(shop.getConstructionArea());
                        // The monthly total divided by the area, then by 30, gives a daily figure
                        // per square metre, rounded half-up to one decimal at each step, e.g. 3000
                        // over 50 ㎡ gives 60.0, and 60.0 / 30 gives 2.0.
                        BigDecimal multiply = getPrice.divide(getarea, 1, BigDecimal.ROUND_HALF_UP);
                        BigDecimal divide = multiply.divide(new BigDecimal(30), 1, BigDecimal.ROUND_HALF_UP);
                        System.out.println("获取单价"+ divide);
                        String unitPrice = Utils.changeDouble(divide.doubleValue(),"/㎡/日");
                        holder.getTextView(R.id.tv_un_price).setText(unitPrice);
                    } else {
                        holder.getTextView(R.id.tv_un_price).setText("");
                    }
                    // Rent rows show the total with a per-month suffix, as transfer rows do below.
                    price = Utils.changeDouble(shop.getTotalPrice(), " /月");
                    break;

                case"2":
                    //转
                    holder.getTextView(R.id.tv_type).setText("转");
                    holder.getTextView(R.id.tv_type).setBackgroundResource(R.drawable.browse_turn_bg);
                    // For transfers, the unit-price slot holds the transfer price formatted by
                    // changeSellDouble rather than a figure per area.
                    holder.getTextView(R.id.tv_un_price).setText(Utils.changeSellDouble(shop.getTransferPrice()));
                    price = Utils.changeDouble(shop.getTotalPrice(), " /月");
                    break;
                case"0":
                    //售
                    holder.getTextView(R.id.tv_type).setText("售");
                    holder.getTextView(R.id.tv_type).setBackgroundResource(R.drawable.browse_sell_bg);
                    // The ternary passes 0 instead of dividing when the construction area is zero.
                    unPrice = Utils.changeDouble(shop.getConstructionArea() != 0 ? shop.getTotalPrice() / shop.getConstructionArea() : 0, " /㎡");
                    // The results "面议" and "0" are shown as plain text; only other results get the
                    // smaller suffix.
                    if(unPrice.equals("面议")||unPrice.equals("0")){
                        holder.getTextView(R.id.tv_un_price).setText(unPrice);
                    }else {
                        mUnPrice = new SpannableString(unPrice);
                        //第一个参数0.8是字体缩小到原来的0.8倍,第二个参数是开始设置的下标，第三个是结束位置, 第四个是扩展模式
                        mUnPrice.setSpan(new RelativeSizeSpan(0.8f),unPrice.length()-3,unPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.getTextView(R.id.tv_un_price).setText(mUnPrice);
                    }
                    // Sale rows show the total through changeSellDouble with no per-month suffix.
                    price = Utils.changeSellDouble(shop.getTotalPrice());
                    break;
                default:

                    break;

            }
        }
        // price is a field that is reset on every bind. It stays null for a row whose type is
        // null or unknown.
        if (price!=null){
            SpannableString spannableString = new SpannableString(price);
            holder.getTextView(R.id.tv_price).setText(spannableString);
        } else {
            holder.getTextView(R.id.tv_price).setText("");
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every row inflates item_browse whatever the view type.
        return R.layout.item_browse;
    }
}
