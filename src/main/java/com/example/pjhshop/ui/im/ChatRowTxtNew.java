/*
 * Renders custom chat messages whose ext map has type "appUserSendShop" as a shop card. The JSON
 * in the ext "data" entry is parsed into a ShopXqBase.DataBean. The first album image, the title,
 * the total price and a derived unit price are filled in, and tapping the card opens ShopActivity
 * for that shop. Sent and received rows inflate different layouts. With any other type, or no ext
 * map, the views keep what the layout defines.
 */
package com.example.pjhshop.ui.im;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvodex.shop.model.ShopXqBase;
import com.example.pjhshop.ui.shopXq.ShopActivity;
import com.velvodex.shop.util.Utils;
import com.example.pjhshop.util.glideutil.GlideUtils;
import com.google.gson.Gson;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.velvodex.shop.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.math.BigDecimal;
import java.util.Map;

public class ChatRowTxtNew extends EaseChatRow {

    private TextView textView2;
    private TextView tvPrice;   //均价
    private TextView tv_zongjia; //总价
    private TextView shopName; //店铺名称
    private QMUIRadiusImageView shopImage; //图片
    private QMUIFloatLayout shopTag;    //标签
    private ConstraintLayout shopDataView; //客户自定义
    private RelativeLayout bubble;

    public ChatRowTxtNew(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        // The sender flag picks the layout, and onFindViewById looks up the same ids in either
        // one.
        inflater.inflate(!isSender?R.layout.ease_row_received_message:R.layout.ease_row_sent_txt_new,this);
    }

    @Override
    protected void onFindViewById() {
        shopDataView=(ConstraintLayout)findViewById(R.id.shopDataView);
        shopImage=(QMUIRadiusImageView)findViewById(R.id.shop_image);
        shopName=(TextView)findViewById(R.id.shop_name);
        shopTag=(QMUIFloatLayout)findViewById(R.id.shop_tag);
        tvPrice=(TextView)findViewById(R.id.tv_price);
        tv_zongjia=(TextView)findViewById(R.id.tv_zongjia);
        textView2=(TextView)findViewById(R.id.textView2);
        bubble=(RelativeLayout) findViewById(R.id.bubble);
    }

    @Override
    protected void onSetUpView() {
        Map<String,Object> map=message.ext();
        if(map!=null){
            Object type=map.get("type");
            String data=(String)map.get("data");
            System.out.println("获取消息类型"+type);
            if(type!=null&&type.equals("appUserSendShop")){
                // The card is shown and the plain bubble hidden, so shop messages never show the
                // text bubble.
                shopDataView.setVisibility(View.VISIBLE);
                bubble.setVisibility(View.GONE);
                Gson gson=new Gson();
                //开始解析json数据
                ShopXqBase.DataBean dataBean= gson.fromJson(data,ShopXqBase.DataBean.class);
                System.out.println("获取图片"+dataBean.getAlbumOpener());
                //给图片
                if (dataBean.getAlbumOpener() != null&&dataBean.getAlbumOpener().size()>0) {
                    // Only the first album entry is used as the card image.
                    String imageUrl = dataBean.getAlbumOpener().get(0).getOssObject().getEcho();
                    GlideUtils.loadImage(context, imageUrl, shopImage);
                }
                //给店铺名
                if(dataBean.getTitle()!=null){
                    shopName.setText(dataBean.getTitle());
                }
                //开始计算均价
                BigDecimal averagePrice = null; //均价
                BigDecimal zongjia = null; //显示的均价
                BigDecimal totalPrice = new BigDecimal(dataBean.getTotalPrice());
                BigDecimal mianji = new BigDecimal(dataBean.getConstructionArea());
                // Average price is total ÷ construction area, rounded half-up to one decimal. For
                // example, 1,000,000 / 80 = 12500.0. A zero area gives 0.0.
                averagePrice = dataBean.getConstructionArea() == 0 ? BigDecimal.ZERO.setScale(1) : totalPrice.divide(mianji, 1, BigDecimal.ROUND_HALF_UP);//均价
                //0-出售 1-月租 2-转让
                switch (dataBean.getType()) {
                    case "0":
                        zongjia = averagePrice;
                        //给总价文字
                        tv_zongjia.setText(Utils.changeDouble(dataBean.getTotalPrice(), ""));
                        //均价的单位
                        textView2.setText(" 元/m²");
                        break;
                    case "1":
                        // The monthly figure is turned into a daily one by dividing by 30. For
                        // example, 12500.0 / 30 = 416.7 after half-up rounding to one decimal,
                        // shown with the per-day unit.
                        zongjia = averagePrice.divide(new BigDecimal("30"), 1, BigDecimal.ROUND_HALF_UP);
                        //给总价文字
                        tv_zongjia.setText(Utils.changeDouble(dataBean.getTotalPrice(), "/月"));
                        //均价的单位
                        textView2.setText(" 元/m²/日");
                        break;
                    case "2":
                        // Transfer listings use exactly the same per-day calculation and labels as
                        // monthly rent.
                        zongjia = averagePrice.divide(new BigDecimal("30"), 1, BigDecimal.ROUND_HALF_UP);
                        //给总价文字
                        tv_zongjia.setText(Utils.changeDouble(dataBean.getTotalPrice(), "/月"));
                        //均价的单位
                        textView2.setText(" 元/m²/日");
                        break;
                }
                //给均价
                tvPrice.setText(zongjia != null ? zongjia.toString() : "");
                // The listener captures this message's dataBean, so each rebind replaces it with
                // the current shop id.
                shopDataView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), ShopActivity.class);
                        // Appending "" passes the shop id as a String extra.
                        intent.putExtra("shopId", dataBean.getShopId()+"");
                        context.startActivity(intent);
                    }
                });
            }
        }

    }


}
