/*
 * Renders a custom chat message as a shop card: onInflateView picks the sent or received layout,
 * onFindViewById caches the card views, and onSetUpView fills them when the message extension has
 * type appUserSendShop. The extension's data string is parsed with Gson into a shop bean, whose
 * image, title and prices fill the card. Tapping the card opens ShopDetailActivity with the shop
 * id. Messages with any other type leave the views as inflated.
 */
package com.velvodex.shop.activity.ui.im;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.shopDetail.ShopDetailActivity;
import com.velvodex.shop.glideUtil.GlideUtils;
import com.velvodex.shop.model.ShopXqBase;
import com.velvodex.shop.util.Utils;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.math.BigDecimal;
import java.util.Map;

public class ChatRowTxtNew extends EaseChatRow {

    private RelativeLayout bubble;
    private ConstraintLayout shopDataView;
    private QMUIRadiusImageView shopImage;
    private TextView shopName;
    private QMUIFloatLayout shopTag;
    private TextView tvPrice;
    private TextView tv_zongjia;
    private TextView textView2;

    public ChatRowTxtNew(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(isSender ? R.layout.ease_row_sent_txt_new : R.layout.ease_row_received_message, this);
    }


    @Override
    protected void onFindViewById() {
        shopDataView = (ConstraintLayout) findViewById(R.id.shopDataView);
        shopImage = (QMUIRadiusImageView) findViewById(R.id.shop_image);
        shopName = (TextView) findViewById(R.id.shop_name);
        shopTag = (QMUIFloatLayout) findViewById(R.id.shop_tag);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tv_zongjia = (TextView) findViewById(R.id.tv_zongjia);
        textView2 = (TextView) findViewById(R.id.textView2);
        bubble = findViewById(R.id.bubble);
    }

    @Override
    protected void onSetUpView() {
        Map ext = message.ext();
        // Only the type and data entries of the extension are read; when type matches, data must
        // be JSON for ShopXqBase.DataBean.
        if (ext != null) {
            Object type = ext.get("type");
            String data = (String) ext.get("data");
            if (type != null && type.equals("appUserSendShop")) {
                shopDataView.setVisibility(View.VISIBLE);
                // The card replaces the plain text bubble for shop messages.
                bubble.setVisibility(View.GONE);
                Gson gson = new Gson();
                ShopXqBase.DataBean dataBean = gson.fromJson(data, ShopXqBase.DataBean.class);
                System.out.println("获取图片" + dataBean.getAlbumOpener());
                // Only the first album entry is shown; with no entries the image view keeps
                // whatever it had.
                if (dataBean.getAlbumOpener() != null && dataBean.getAlbumOpener().size() > 0) {
                    GlideUtils.loadImage(context, dataBean.getAlbumOpener().get(0).getOssObject().getEcho(), shopImage);
                }

                if (dataBean.getTitle() != null) {
                    shopName.setText(dataBean.getTitle());
                }
                String p1 = "";
                BigDecimal price = new BigDecimal(dataBean.getTotalPrice());
                // Unit price is total price over construction area, to one decimal, rounded
                // half-up, and 0.0 when the area is zero to avoid dividing by zero; for example
                // 9000 over 100 gives 90.0.
                BigDecimal total = dataBean.getConstructionArea() == 0 ? BigDecimal.ZERO.setScale(1) : price.divide(new BigDecimal(dataBean.getConstructionArea()), 1, BigDecimal.ROUND_HALF_UP);
                switch (dataBean.getType()) {
                    case "0":
                        p1 = Utils.changeDouble(dataBean.getTotalPrice(), "");
                        textView2.setText(" 元/m²");
                        break;
                    // Types 1 and 2 divide the area price by 30 to get a daily figure: 90.0
                    // becomes 3.0, shown with a per-square-metre-per-day unit, and the total gets
                    // a per-month suffix.
                    case "1":
                        p1 = Utils.changeDouble(dataBean.getTotalPrice(), "/月");
                        total = total.divide(new BigDecimal(30), 1, BigDecimal.ROUND_HALF_UP);
                        textView2.setText(" 元/m²/日");
                        break;
                    case "2":
                        p1 = Utils.changeDouble(dataBean.getTotalPrice(), "/月");
                        total = total.divide(new BigDecimal(30), 1, BigDecimal.ROUND_HALF_UP);
                        textView2.setText(" 元/m²/日");
                        break;
                    // An unknown type clears the unit price text and leaves the total empty,
                    // without touching the unit label.
                    default:
                        total = null;
                        break;
                }
                tvPrice.setText(total != null ? total.toString() : "");
                tv_zongjia.setText(p1);
                shopDataView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), ShopDetailActivity.class);
                        // dataBean is captured by the listener, so each row's click uses the shop
                        // id parsed for that row's message.
                        intent.putExtra("shopId", dataBean.getShopId());
                        context.startActivity(intent);
                    }
                });
            }

        }
    }

}
