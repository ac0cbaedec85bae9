/*
 * Binds one standard rental listing into the item_rental row. The row shows a cover image and a
 * title whose two-character deal-type prefix gets a rounded border span. It also shows suitable
 * business names, the address, the total and unit price, one recommend badge and up to three tag
 * labels. Business names and labels come from dictionaries cached through SharedPrefrenceUtils
 * under "business" and "shop_tag". bindData assigns mRealName before it calls showShopTitle, which
 * writes into that view.
 */
package com.velvodex.shop.activity.ui.rent.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.shopDetail.ShopDetailActivity;
import com.velvodex.shop.adapter.BaseRecyclerHolder;
import com.velvodex.shop.glideUtil.GlideUtils;
import com.velvodex.shop.model.CaijiStart;
import com.velvodex.shop.model.JingyingFanweiList;
import com.velvodex.shop.model.ShopListBase;
import com.velvodex.shop.util.RoundedBorderSpan;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.util.Utils;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Holder for the plain rental row; unlike FeaturedHolder it puts the deal type in the title and
 * picks its badge from fixed codes rather than from a dictionary label.
 */
public class RentHolder extends BaseRecyclerHolder<ShopListBase.RowsBean> {
    /**
     * Title view for the current bind; assigned in bindData and read by showShopTitle, so it stays
     * null until the first bind.
     */
    private TextView mRealName;
    private final Context mContext;
    private final SpannableString msp = null;


    public RentHolder(Context context, View view) {
        super(context, view);
        this.mContext = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(final int position, final ShopListBase.RowsBean item) {
        getView(R.id.rental_layout).setVisibility(View.VISIBLE);
        // setIsRecyclable(false) keeps RecyclerView from putting this holder in its recycled pool
        // while the flag is set.
        this.setIsRecyclable(false);

        // Only the first album entry is used as the cover, and the video badge is updated only
        // when that cover exists.
        if (item.getAlbumOpener() != null && item.getAlbumOpener().size() != 0 && item.getAlbumOpener().get(0) != null) {
            GlideUtils.loadImage(mContext, item.getAlbumOpener().get(0).getOssObject().getEcho(), getImageView(R.id.shop_img));
            if (item.isHasVideo()) {
                getView(R.id.layout_icon).setVisibility(View.VISIBLE);
            } else {
                getView(R.id.layout_icon).setVisibility(View.GONE);
            }
        } else {
            getImageView(R.id.shop_img).setImageResource(R.mipmap.jiazaitu_moren);
        }
        // Must come before the switch below, since showShopTitle writes into mRealName.
        mRealName = getTextView(R.id.rental_name3);
        String mtype = "";
        if (!StringUtils.isEmpty(item.getStreet())) {
            mtype = item.getArea() + "/" + item.getStreet() + "商圈" + Utils.changeDouble(item.getConstructionArea(), false, "㎡");
        } else {
            mtype = item.getArea() + "商圈" + Utils.changeDouble(item.getConstructionArea(), false, "㎡");
        }
        // type must be non-null, since a switch on a null String throws NullPointerException;
        // values other than "0", "1" and "2" leave the title as it was. Each case builds prefix,
        // area, optional "/street", 商圈, area figure and m², green #00783B for 出售 and 转让 and red
        // #BB0708 for 出租.
        String type = item.getType();
        switch (type) {
            case "0":
                //出售
                if (!StringUtils.isEmpty(item.getStreet())) {
                    String title1 = "出售" + item.getArea() + "/" + item.getStreet() + "商圈" + ShopDetailActivity.subZeroAndDot(item.getConstructionArea() + "") + "m²";
                    String color1 = "#00783B";
                    showShopTitle(title1, color1);
                } else {
                    String title1 = "出售" + item.getArea() + "商圈" + ShopDetailActivity.subZeroAndDot(item.getConstructionArea() + "") + "m²";
                    String color1 = "#00783B";
                    showShopTitle(title1, color1);
                }
                break;//end of 出售
            case "1":
                //出租
                if (!StringUtils.isEmpty(item.getStreet())) {
                    String title1 = "出租" + item.getArea() + "/" + item.getStreet() + "商圈" + ShopDetailActivity.subZeroAndDot(item.getConstructionArea() + "") + "m²";
                    String color1 = "#BB0708";
                    showShopTitle(title1, color1);
                } else {
                    String title1 = "出租" + item.getArea() + "商圈" + ShopDetailActivity.subZeroAndDot(item.getConstructionArea() + "") + "m²";
                    String color1 = "#BB0708";
                    showShopTitle(title1, color1);
                }
                break;//end of  出租
            case "2":
                //转让
                if (!StringUtils.isEmpty(item.getStreet())) {
                    String title1 = "转让" + item.getArea() + "/" + item.getStreet() + "商圈" + ShopDetailActivity.subZeroAndDot(item.getConstructionArea() + "") + "m²";
                    String color1 = "#00783B";
                    showShopTitle(title1, color1);
                } else {
                    String title1 = "转让" + item.getArea() + "商圈" + ShopDetailActivity.subZeroAndDot(item.getConstructionArea() + "") + "m²";
                    String color1 = "#00783B";
                    showShopTitle(title1, color1);
                }
                break;//end of 转让
        }


        // Same four-list resolution as in FeaturedHolder; per list only the first id's name and
        // the last later match are kept and joined by "/", and the lists are then joined with "、".
        JingyingFanweiList o = (JingyingFanweiList) SharedPrefrenceUtils.getObject(mContext, "business");
        if (o != null) {
            List<String> bu = new ArrayList<>();
            String str1 = "";
            String str2 = "";
            String str3 = "";
            String str32 = "";
            if (item.getSuitBusinessIdsFirst() != null) {
                String[] strings = item.getSuitBusinessIdsFirst().split(",");
                for (int i = 0; i < strings.length; i++) {
                    String index = strings[i];
                    for (int u = 0; u < o.getRows().size(); u++) {
                        String id = o.getRows().get(u).getBusinessId() + "";

                        if (id.equals(index)) {

                            // Index 0 writes str1 and every later match overwrites str2, so ids
                            // "3,7,9" naming A, B and C give "A/B", then "A/C".
                            if (i == 0) {
                                str1 = o.getRows().get(u).getName();
                            } else {
                                str2 = o.getRows().get(u).getName();
                            }

                            if (StringUtils.isEmpty(str2)) {
                                str3 = str1;
                            } else {
                                str3 = StringUtils.isEmpty(str1) ? str2 : str1 + "/" + str2;
                            }
                        }
                    }
                }
            }
            //第二个商圈
            str1 = "";
            // Reset before the second list, whose names go to str32 so that str3 keeps the first
            // list's result.
            str2 = "";
            if (item.getSuitBusinessIdsSecond() != null) {
                String[] strings = item.getSuitBusinessIdsSecond().split(",");
                for (int i = 0; i < strings.length; i++) {
                    String index = strings[i];
                    for (int b = 0; b < o.getRows().size(); b++) {
                        String id2 = o.getRows().get(b).getBusinessId() + "";


                        if (id2.equals(index)) {
                            if (i == 0) {
                                str1 = o.getRows().get(b).getName();
                            } else {
                                str2 = o.getRows().get(b).getName();
                            }
                            if (StringUtils.isEmpty(str2)) {
                                str32 = str1;
                            } else {
                                str32 = StringUtils.isEmpty(str1) ? str2 : str1 + "/" + str2;
                            }
                        }
                    }
                }
            }


            // The third and fourth lists use their own variables, str4/str5 into str52 and
            // str6/str61 into str62.
            String str4 = "";
            String str5 = "";
            String str52 = "";//第三个商圈使用
            String str6 = "";
            String str61 = "";
            String str62 = "";
            if (item.getSuitBusinessIdsThird() != null) {
                String[] strings = item.getSuitBusinessIdsThird().split(",");
                for (int i = 0; i < strings.length; i++) {
                    String index = strings[i];
                    for (int c = 0; c < o.getRows().size(); c++) {
                        String id = o.getRows().get(c).getBusinessId() + "";

                        if (id.equals(index)) {

                            if (i == 0) {
                                str4 = o.getRows().get(c).getName();
                            } else {
                                str5 = o.getRows().get(c).getName();
                            }

                            if (StringUtils.isEmpty(str5)) {
                                str52 = str4;
                            } else {
                                str52 = StringUtils.isEmpty(str4) ? str5 : str4 + "/" + str5;
                            }
                        }
                    }
                }
            }

            if (item.getSuitBusinessIdsFourth() != null) {
                String[] strings = item.getSuitBusinessIdsFourth().split(",");
                for (int i = 0; i < strings.length; i++) {
                    String index = strings[i];
                    for (int c = 0; c < o.getRows().size(); c++) {
                        String id = o.getRows().get(c).getBusinessId() + "";

                        if (id.equals(index)) {

                            if (i == 0) {
                                str6 = o.getRows().get(c).getName();
                            } else {
                                str61 = o.getRows().get(c).getName();
                            }

                            if (StringUtils.isEmpty(str61)) {
                                str62 = str6;
                            } else {
                                str62 = StringUtils.isEmpty(str6) ? str61 : str6 + "/" + str61;
                            }
                        }
                    }
                }
            }

            // Non-empty results are appended in list order with "、": "A/C", empty, "D" gives
            // "A/C、D".
            if (!str32.equals("")) {
                if (str3.equals("")) {
                    str3 = str32;
                } else {
                    str3 = str3 + "、" + str32;
                }
            }

            //第三个商圈
            if (!str52.equals("")) {
                if (!str3.equals("")) {
                    str3 = str3 + "、" + str52;
                } else {
                    str3 = str52;
                }
            }

            //第四个商圈
            if (!str62.equals("")) {
                if (!str3.equals("")) {
                    str3 = str3 + "、" + str62;
                } else {
                    str3 = str62;
                }
            }

            // When the "business" dictionary is absent, rental_name keeps whatever text it already
            // had.
            getTextView(R.id.rental_name).setText("适合：" + str3);

        }

        //房屋地址
        setText(R.id.rental_address, item.getAddress());
        // The "/月" form goes to tv_zongjia, while the unit price below is computed from the raw
        // getTotalPrice value.
        String total = Utils.changeDouble(item.getTotalPrice(), "/月");

        getTextView(R.id.tv_zongjia).setText(total);//总价

        //单价使用价格除以建面再除以30天
        BigDecimal big1 = new BigDecimal(item.getTotalPrice());
        // Worked example: total 9000 and area 120 give 75.0, then 75.0 / 30 = 2.5, shown as "2.5".
        // Each division rounds half-up to one decimal, so the second step divides an already
        // rounded value. With a zero area tv_price is not set and keeps its previous text.
        BigDecimal big2 = new BigDecimal(item.getConstructionArea());
        if (big2.compareTo(BigDecimal.ZERO) != 0) {
            BigDecimal big3 = big1.divide(big2, 1, BigDecimal.ROUND_HALF_UP);//保留一位小数，四舍五入
            BigDecimal big4 = big3.divide(new BigDecimal(30), 1, BigDecimal.ROUND_HALF_UP);//保留一位小数，四舍五入
            getTextView(R.id.tv_price).setText(big4.toString());
        }

        final QMUIFloatLayout labelLayout = (QMUIFloatLayout) getView(R.id.rental_label);
        // Clears the labels of an earlier bind before new ones are added.
        labelLayout.removeAllViews();
        int recommendTagsSize = 0;//匹配到的推荐标签数
        CaijiStart uri = (CaijiStart) SharedPrefrenceUtils.getObject(mContext, "shop_recommend_tag");
        String recommendTags = item.getRecommendTags();
        if (recommendTags != null) {
            String[] code = recommendTags.split(",");
            // The four loops run in a fixed order and each match overwrites tv_hot, so the last
            // matching loop decides the badge. "05,03" shows 专享 on the f7303 background, and any
            // "00" ends on 新上 because both "00" loops fire. recommendTagsSize counts matches, so
            // one "00" adds 2.
            for (int i = 0; i < code.length; i++) {

                if (code[i].equals("05")) {
                    //热门
                    getTextView(R.id.tv_hot).setVisibility(View.VISIBLE);
                    getTextView(R.id.tv_hot).setBackgroundResource(R.drawable.btn_dark_blue_f7302);
                    getTextView(R.id.tv_hot).setText("热门");
                    recommendTagsSize++;

                }
            }
            for (int i = 0; i < code.length; i++) {

                if (code[i].equals("03")) {
                    //专享
                    getTextView(R.id.tv_hot).setVisibility(View.VISIBLE);
                    getTextView(R.id.tv_hot).setBackgroundResource(R.drawable.btn_dark_blue_f7303);
                    getTextView(R.id.tv_hot).setText("专享");
                    recommendTagsSize++;
                }
            }


            for (int i = 0; i < code.length; i++) {

                if (code[i].equals("00")) {
                    //上新
                    getTextView(R.id.tv_hot).setVisibility(View.VISIBLE);
                    getTextView(R.id.tv_hot).setBackgroundResource(R.drawable.btn_dark_blue_f7304);
                    getTextView(R.id.tv_hot).setText("上新");
                    recommendTagsSize++;
                }
            }

            for (int i = 0; i < code.length; i++) {

                if (code[i].equals("00")) {
                    //新上
                    getTextView(R.id.tv_hot).setVisibility(View.VISIBLE);
                    getTextView(R.id.tv_hot).setBackgroundResource(R.drawable.btn_dark_blue_f7304);
                    getTextView(R.id.tv_hot).setText("新上");
                    recommendTagsSize++;
                }
            }

        } else {
            //没有
            getTextView(R.id.tv_hot).setVisibility(View.GONE);

        }
        // Hides tv_hot when the tags are non-null but match none of the fixed codes, since it is
        // not hidden before the loops.
        if (recommendTagsSize == 0) {
            getTextView(R.id.tv_hot).setVisibility(View.GONE);
        }
        CaijiStart uriName = (CaijiStart) SharedPrefrenceUtils.getObject(mContext, "shop_tag");//标签
        List<String> bu = new ArrayList<>();
        String tags = item.getTags();//标签
        // Every dictionary entry whose dictValue equals an item tag adds its label, so labels
        // follow the item's tag order, a tag matching two entries adds two, and unmatched tags are
        // dropped.
        if (tags != null && uriName != null) {
            String[] a = tags.split(",");
            for (int i = 0; i < a.length; i++) {
                for (int u = 0; u < uriName.getData().size(); u++) {
                    if (a[i].equals(uriName.getData().get(u).getDictValue())) {
                        bu.add(uriName.getData().get(u).getDictLabel());
                    }
                }
            }


            // Only the first three collected labels are added, so five matches show three.
            final int maxTagNum = 3;
            int len = bu.size() > maxTagNum ? maxTagNum : bu.size();
            for (int i = 0; i < len; i++) {
                addItemToFloatLayout(labelLayout, "bule", bu.get(i));
            }
        }

    }

    /**
     * Puts a RoundedBorderSpan over characters 0 to 2, which is the two-character deal prefix each
     * caller places first, then sets the text on mRealName. The same parsed colour goes to both
     * colour arguments. Color.parseColor throws IllegalArgumentException on an unparseable string;
     * the callers pass only "#RRGGBB" literals.
     */
    private void showShopTitle(String text, String color) {

        SpannableString spannableString1 = new SpannableString(text);
        int color1 = Color.parseColor(color);
        int backgroundColorDark = Color.parseColor(color);
        spannableString1.setSpan(new RoundedBorderSpan(color1, backgroundColorDark, 4), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mRealName.setText(spannableString1);

    }
}
