/*
 * Binds one featured rental listing into its row views: cover image with video badge, recommend
 * badge, address, monthly price with a smaller suffix, and a line of suitable businesses. Two
 * dictionaries are read from SharedPrefrenceUtils on each bind, "shop_recommend_tag" for the badge
 * label and "business" for business names. Each of the item's four suit-business id lists is
 * resolved to names on its own, and the results are then joined into one summary line. RentAdapter
 * creates this holder for rows whose recommend tags contain "01".
 */
package com.velvodex.shop.activity.ui.rent.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.shopDetail.ShopDetailActivity;
import com.velvodex.shop.adapter.BaseRecyclerHolder;
import com.velvodex.shop.glideUtil.GlideUtils;
import com.velvodex.shop.model.CaijiStart;
import com.velvodex.shop.model.JingyingFanweiList;
import com.velvodex.shop.model.ShopListBase;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder for the featured row layout; bindData sets or resets every view it touches, so a reused
 * holder does not keep values from an earlier item.
 */
public class FeaturedHolder extends BaseRecyclerHolder<ShopListBase.RowsBean> {


    /**
     * Context kept from construction, used for Glide loads and for reading the cached
     * dictionaries.
     */
    private final Context mContext;

    public FeaturedHolder(Context context, View view) {
        super(context, view);
        this.mContext = context;
    }

    @Override
    public void bindData(final int position, final ShopListBase.RowsBean item) {

        // Only the first album entry is used as the cover; without one, the placeholder is shown
        // and the video badge is hidden whatever hasVideo says.
        if (item.getAlbumOpener() != null && item.getAlbumOpener().size() != 0 && item.getAlbumOpener().get(0) != null) {
            GlideUtils.loadImage(mContext, item.getAlbumOpener().get(0).getOssObject().getEcho(), getImageView(R.id.iv_cover));
            if (item.isHasVideo()) {
                getView(R.id.layout_icon).setVisibility(View.VISIBLE);
            } else {
                getView(R.id.layout_icon).setVisibility(View.GONE);
            }
        } else {
            getImageView(R.id.iv_cover).setImageResource(R.mipmap.jiazaitu_moren);
            getView(R.id.layout_icon).setVisibility(View.GONE);
        }

        CaijiStart uri = (CaijiStart) SharedPrefrenceUtils.getObject(mContext, "shop_recommend_tag");
        String recommendTags = item.getRecommendTags();
        if (recommendTags != null) {
            String[] code = recommendTags.split(",");
            // tv_hot is hidden first and shown only on a match. Only code[0] is looked up, so
            // "03,05" checks just "03". If several dictionary entries share that value, the last
            // one's label is the one shown.
            getTextView(R.id.tv_hot).setVisibility(View.GONE);
            for (int k = 0; k < uri.getData().size(); k++) {
                if (code[0].equals(uri.getData().get(k).getDictValue())) {
                    getTextView(R.id.tv_hot).setVisibility(View.VISIBLE);
                    getTextView(R.id.tv_hot).setBackgroundResource(R.drawable.btn_dark_blue_f60);
                    getTextView(R.id.tv_hot).setText(uri.getData().get(k).getDictLabel());
                }
            }
        } else {
            //没有
            getTextView(R.id.tv_hot).setVisibility(View.GONE);

        }

        String title2 = null;
        if (!StringUtils.isEmpty(item.getStreet())) {
            title2 = item.getArea() + "-" + item.getStreet() + " | " + Utils.changeDouble(item.getConstructionArea(), false, "㎡");
        } else {
            title2 = item.getArea() + " | " + Utils.changeDouble(item.getConstructionArea(), false, "㎡");
        }
        getTextView(R.id.tv_title).setText(title2);
        //地址
        setText(R.id.tv_title, item.getAddress());
        // The last three characters of the formatted price are drawn at 80% size; the string must
        // be at least three characters long, or setSpan throws IndexOutOfBoundsException for the
        // negative start.
        String total = Utils.changeDouble(item.getTotalPrice(), "/月");
        SpannableString msp = new SpannableString(total);
        msp.setSpan(new RelativeSizeSpan(0.8f), total.length() - 3, total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getTextView(R.id.tv_price).setText(msp);//总价


        // Business dictionary stored under "business". When it is absent, tv_introduce is left
        // empty.
        getTextView(R.id.tv_introduce).setText("");
        // Ids are split on bare commas and compared as exact strings against businessId + "", so
        // an id with surrounding spaces matches no row.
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

                            // Index 0 writes str1 and every later match overwrites str2, so at
                            // most two names survive: ids "3,7,9" naming A, B and C give "A/B"
                            // after 7, then "A/C" after 9. If the first id matches nothing, str3
                            // is just the last matched name.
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
            // Cleared so the second list starts empty; its names go to str32 so that str3 keeps
            // the first list's result.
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


            // The third and fourth lists keep their own pairs, str4/str5 into str52 and str6/str61
            // into str62, with the same first-and-last rule.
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

            // The four results are joined in list order with "、" and empty ones are skipped:
            // "A/C", empty, "D", empty gives "A/C、D".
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

            // Area, an optional "/street", 商圈, the construction area passed through subZeroAndDot,
            // then m²适合： and the joined names; with no matched ids the line still shows everything
            // up to 适合：.
            if (!StringUtils.isEmpty(item.getStreet())) {
                getTextView(R.id.tv_introduce).setText(item.getArea() + "/" + item.getStreet()
                        + "商圈" + ShopDetailActivity.subZeroAndDot(item.getConstructionArea() + "") + "m²适合：" + str3);
            } else {
                getTextView(R.id.tv_introduce).setText(item.getArea()
                        + "商圈" + ShopDetailActivity.subZeroAndDot(item.getConstructionArea() + "") + "m²适合：" + str3);
            }

        }


    }


}
