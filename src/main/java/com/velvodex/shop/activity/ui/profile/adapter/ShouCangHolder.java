/*
 * Binds one saved-shop row into a list item: it loads the cover image, builds a rental or transfer
 * title whose first two characters get a coloured rounded span, and resolves the suitable-business
 * IDs and tag values against dictionaries cached in SharedPrefrenceUtils. It also fills the
 * address, total price, per-area daily price, a badge and up to three tag chips. bindData does all
 * of this and calls showShopTitle, which reads mRealName, so mRealName must be assigned before the
 * title switch runs. The business line is set only when the "business" dictionary is cached, and
 * the tag chips only when "shop_tag" is cached.
 */
package com.velvodex.shop.activity.ui.profile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.shopDetail.ShopDetailActivity;
import com.velvodex.shop.adapter.BaseRecyclerHolder;
import com.velvodex.shop.glideUtil.GlideUtils;
import com.velvodex.shop.model.CaijiStart;
import com.velvodex.shop.model.CollectionShopListBase;
import com.velvodex.shop.model.JingyingFanweiList;
import com.velvodex.shop.util.RoundedBorderSpan;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.util.Utils;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShouCangHolder extends BaseRecyclerHolder<CollectionShopListBase.RowsBean> {
    /**
     * Title view for the current row; bindData assigns it on every bind and showShopTitle writes
     * the spanned title into it.
     */
    private TextView mRealName;
    /**
     * Used for image loading and for reading the cached dictionaries.
     */
    private final Context mContext;
    private final SpannableString msp=null;

    public ShouCangHolder(Context context, View convertView) {
        super(context, convertView);
        mContext=context;
    }


    @Override
    public void bindData(int position, CollectionShopListBase.RowsBean data) {
        getView(R.id.rental_layout).setVisibility(View.VISIBLE);
        // Marks this holder as not recyclable, so RecyclerView keeps it out of its recycle pool
        // while the flag is set.
        setIsRecyclable(false);
        CollectionShopListBase.RowsBean.ShopExtendBean shopExtendBean=data.getShopExtend();
        // The cover is used only when the album list exists, is non-empty and its first entry is
        // non-null; otherwise the default placeholder drawable is shown. The video icon is toggled
        // only in this branch.
        if (shopExtendBean.getAlbumOpener()!=null&&shopExtendBean.getAlbumOpener().size()!=0&&shopExtendBean.getAlbumOpener().get(0)!=null) {
                GlideUtils.loadImage(mContext, shopExtendBean.getAlbumOpener().get(0).getOssObject().getEcho(), getImageView(R.id.shop_img));

            if (shopExtendBean.isHasVideo()) {
                getView(R.id.layout_icon).setVisibility(View.VISIBLE);
            } else {
                getView(R.id.layout_icon).setVisibility(View.GONE);
            }
        }else {
            getImageView(R.id.shop_img).setImageResource(R.mipmap.jiazaitu_moren);
        }
        // Must run before the switch below, because showShopTitle writes into mRealName.
        mRealName =  getTextView(R.id.rental_name3);
        String district = "";//区
        String street = "";//街道
        String area = "";//面积
        if(!StringUtils.isEmpty(shopExtendBean.getStreet())){
            district=shopExtendBean.getArea();
            street=shopExtendBean.getStreet();
            area = Utils.changeDouble(shopExtendBean.getConstructionArea(),false,"㎡");
        }else {
            district=shopExtendBean.getArea();
            area = Utils.changeDouble(shopExtendBean.getConstructionArea(),false,"㎡");
        }

        // Type "1" builds a rental title in #BB0708 and type "2" a transfer title in #71e2a3; any
        // other type leaves the title view unchanged. Each title starts with its two-character
        // prefix, which is what showShopTitle highlights, and the street segment is added after a
        // slash only when the street is non-empty.
        switch (shopExtendBean.getType()){
            case "1":
                if(!StringUtils.isEmpty(shopExtendBean.getStreet())){
                    showShopTitle("出租"+shopExtendBean.getArea()+"/"+shopExtendBean.getStreet()+"商圈"+ShopDetailActivity.subZeroAndDot(""+shopExtendBean.getConstructionArea())+"m²","#BB0708");

                }else {
                    showShopTitle("出租"+shopExtendBean.getArea()+"商圈"+ShopDetailActivity.subZeroAndDot(""+shopExtendBean.getConstructionArea())+"m²","#BB0708");
                }
                break;
            case "2":
                if(!StringUtils.isEmpty(shopExtendBean.getStreet())){
                    showShopTitle("转让"+shopExtendBean.getArea()+"/"+shopExtendBean.getStreet()+"商圈"+ShopDetailActivity.subZeroAndDot(""+shopExtendBean.getConstructionArea())+"m²","#71e2a3");

                }else {
                    showShopTitle("转让"+shopExtendBean.getArea()+"商圈"+ShopDetailActivity.subZeroAndDot(""+shopExtendBean.getConstructionArea())+"m²","#71e2a3");
                }
                break;
        }
        JingyingFanweiList mbusinessBean=(JingyingFanweiList) SharedPrefrenceUtils.getObject(mContext,"business");
        if(mbusinessBean!=null){
            List<String> idlist=new ArrayList<>();
            String str1="";
            String str2="";
            String str3="";
            String str5="";
            String str7;
            String str8;
            // Each of the four comma-separated ID lists is matched against the dictionary rows by
            // comparing businessId as a string, and the four results go to str5, str1, str2 and
            // str3 in that order. Within a list, str7 keeps the name for the first ID and str8 the
            // name for the last later ID that matched, so at most two names survive. For example,
            // IDs "3,7,9" named A, B and C give "A", then "A/B", then "A/C"; IDs with no matching
            // row are skipped.
            if (shopExtendBean.getSuitBusinessIdsFirst()!=null) {
                String[] ids = shopExtendBean.getSuitBusinessIdsFirst().split(",");
                str7="";
                str8="";
                for (int i2 = 0; i2 < ids.length; i2++) {
                    String id = ids[i2];
                    for (int i1=0;i1<mbusinessBean.getRows().size();i1++){
                        if((mbusinessBean.getRows().get(i1).getBusinessId()+"").equals(id)){
                            if(i2==0){
                                str7=mbusinessBean.getRows().get(i1).getName();
                            }else {
                                str8=mbusinessBean.getRows().get(i1).getName();
                            }
                            if(StringUtils.isEmpty(str8)){
                                str5=str7;
                            }else {
                                str5=StringUtils.isEmpty(str7)?str8:str7+"/"+str8;
                            }

                        }
                    }
                }
            }
            if(shopExtendBean.getSuitBusinessIdsSecond()!=null) {
                String[] ids2 = shopExtendBean.getSuitBusinessIdsSecond().split(",");
                str7="";
                str8="";
                for (int i2 = 0; i2 < ids2.length; i2++) {
                    String id = ids2[i2];
                    for (int i1 = 0; i1 < mbusinessBean.getRows().size(); i1++) {
                        if ((mbusinessBean.getRows().get(i1).getBusinessId() + "").equals(id)) {
                            if(i2==0){
                                str7=mbusinessBean.getRows().get(i1).getName();
                            }else {
                                str8=mbusinessBean.getRows().get(i1).getName();
                            }
                            if(StringUtils.isEmpty(str8)){
                                str1=str7;
                            }else {
                                str1=StringUtils.isEmpty(str7)?str8:str7+"/"+str8;
                            }
                        }
                    }
                }
            }
            if(shopExtendBean.getSuitBusinessIdsThird()!=null) {
                String[] ids3 = shopExtendBean.getSuitBusinessIdsThird().split(",");
                str7="";
                str8="";
                for (int i2 = 0; i2 < ids3.length; i2++) {
                    String id = ids3[i2];
                    for (int i1 = 0; i1 < mbusinessBean.getRows().size(); i1++) {
                        if ((mbusinessBean.getRows().get(i1).getBusinessId() + "").equals(id)) {
                            if(i2==0){
                                str7=mbusinessBean.getRows().get(i1).getName();
                            }else {
                                str8=mbusinessBean.getRows().get(i1).getName();
                            }
                            if(StringUtils.isEmpty(str8)){
                                str2=str7;
                            }else {
                                str2=StringUtils.isEmpty(str7)?str8:str7+"/"+str8;
                            }
                        }
                    }
                }
            }
            if(shopExtendBean.getSuitBusinessIdsFourth()!=null) {
                String[] ids4 = shopExtendBean.getSuitBusinessIdsFourth().split(",");
                str7="";
                str8="";
                for (int i2 = 0; i2 < ids4.length; i2++) {
                    String id = ids4[i2];
                    for (int i1 = 0; i1 < mbusinessBean.getRows().size(); i1++) {
                        if ((mbusinessBean.getRows().get(i1).getBusinessId() + "").equals(id)) {
                            if(i2==0){
                                str7=mbusinessBean.getRows().get(i1).getName();
                            }else {
                                str8=mbusinessBean.getRows().get(i1).getName();
                            }
                            if(StringUtils.isEmpty(str8)){
                                str3=str7;
                            }else {
                                str3=StringUtils.isEmpty(str7)?str8:str7+"/"+str8;
                            }
                        }
                    }
                }
            }
            // The first list's names in str5 are joined with the second, third and fourth lists'
            // names using "、", skipping empty ones; for example "A/C", "" and "D" for the first
            // three lists give "A/C、D".
            if(!str1.equals("")){
                if(str5.equals("")){
                    str5=str1;
                }else {
                    str5=str5+"、"+str1;
                }

            }
            if(!str2.equals("")){
                if(str5.equals("")){
                    str5=str2;
                }else {
                    str5=str5+"、"+str2;
                }

            }
            if(!str3.equals("")){
                if(str5.equals("")){
                    str5=str3;
                }else {
                    str5=str5+"、"+str3;
                }

            }
            // When the business dictionary is not cached, rental_name is left untouched.
            getTextView(R.id.rental_name).setText("适合："+str5);
        }
        setText(R.id.rental_address,shopExtendBean.getAddress());
        String total = Utils.changeDouble(shopExtendBean.getTotalPrice(),"/月");
        getTextView(R.id.tv_zongjia).setText(total);
        // Price per square metre per day: the total divided by the area, rounded half-up to one
        // decimal, then divided by 30 and rounded again. For example, 10000 / 120 = 83.3, and 83.3
        // / 30 = 2.8. A zero area gives 0.0.
        BigDecimal b =new BigDecimal(shopExtendBean.getTotalPrice());
        // setScale(1) makes the zero case print as "0.0" like the rounded results; since both
        // divisions round to one decimal, the text always has exactly one decimal place whatever
        // the exact double value is.
        b = shopExtendBean.getConstructionArea() == 0 ? BigDecimal.ZERO.setScale(1) : b.divide(new BigDecimal(shopExtendBean.getConstructionArea()),1,BigDecimal.ROUND_HALF_UP);
        b = b.divide(new BigDecimal(30),1, BigDecimal.ROUND_HALF_UP);
        getTextView(R.id.tv_price).setText(b.toString());

        QMUIFloatLayout mFloatLayout2 = (QMUIFloatLayout) getView(R.id.rental_label);
        // Clears chips from any earlier bind, so rebinding the same holder does not append
        // duplicates.
        mFloatLayout2.removeAllViews();

        // Counts recommend-tag matches; only whether it is zero matters, because zero hides the
        // badge below.
        int length =0;   //标签数量
        CaijiStart caijiStart2=null;
        caijiStart2=(CaijiStart) SharedPrefrenceUtils.getObject(mContext,"shop_recommend_tag");
        if(shopExtendBean.getRecommendTags()!=null) {
            // Each pass scans all codes, and later passes overwrite the badge text and background,
            // so code "00" takes precedence over "03", which takes precedence over "05".
            String[] rs = shopExtendBean.getRecommendTags().split(",");
            for (int i1 = 0; i1 < rs.length; i1++) {
                if (rs[i1].equals("05")) {
                    getTextView(R.id.tv_hot).setVisibility(View.VISIBLE);
                    getTextView(R.id.tv_hot).setBackgroundResource(R.drawable.btn_dark_blue_f7302);
                    getTextView(R.id.tv_hot).setText("热门");
                    length += 1;
                }
            }
            for (int i1 = 0; i1 < rs.length; i1++) {
                if (rs[i1].equals("03")) {
                    getTextView(R.id.tv_hot).setVisibility(View.VISIBLE);
                    getTextView(R.id.tv_hot).setBackgroundResource(R.drawable.btn_dark_blue_f7303);
                    getTextView(R.id.tv_hot).setText("专享");
                    length += 1;
                }
            }
            for (int i1 = 0; i1 < rs.length; i1++) {
                if (rs[i1].equals("00")) {
                    getTextView(R.id.tv_hot).setVisibility(View.VISIBLE);
                    getTextView(R.id.tv_hot).setBackgroundResource(R.drawable.btn_dark_blue_f7304);
                    getTextView(R.id.tv_hot).setText("上新");
                    length += 1;
                }
            }
            for (int i1 = 0; i1 < rs.length; i1++) {
                if (rs[i1].equals("00")) {
                    getTextView(R.id.tv_hot).setVisibility(View.VISIBLE);
                    getTextView(R.id.tv_hot).setBackgroundResource(R.drawable.btn_dark_blue_f7304);
                    getTextView(R.id.tv_hot).setText("新上");
                    length += 1;
                }
            }
        }else {
            getTextView(R.id.tv_hot).setVisibility(View.GONE);
        }
        // Hides the badge when the row has tags but none is "05", "03" or "00", for example
        // "01,02".
        if(length==0){
            getTextView(R.id.tv_hot).setVisibility(View.GONE);
        }
        // Tags are shown only when the shop_tag dictionary is cached. Tag values are
        // mapped to their labels in the order they appear in the row.
        CaijiStart caijiStart=null;
        caijiStart=(CaijiStart) SharedPrefrenceUtils.getObject(mContext,"shop_tag");//标签
        // Reused here as the number of tag chips to add.
        length=0;
        List<String> tag = new ArrayList<>();
        if(shopExtendBean.getTags()!=null&&caijiStart!=null){
            String[] rs = shopExtendBean.getTags().split(",");
            for(int i1=0;i1<rs.length;i1++){
                // Every dictionary entry whose value equals the tag adds its label, so a value
                // with no entry adds nothing and duplicate entries add repeated labels.
                for(int ii=0;ii<caijiStart.getData().size();ii++){
                    if(rs[i1].equals(caijiStart.getData().get(ii).getDictValue())){
                        tag.add(caijiStart.getData().get(ii).getDictLabel());
                    }
                }
            }
            // At most three chips are shown: five labels show only the first three, while two
            // labels show both.
            if(tag.size()<=3){
                length = tag.size();
            }else {
                length = 3;
            }
            for(int i1=0;i1<length;i1++){
                addItemToFloatLayout(mFloatLayout2,"bule",tag.get(i1));
            }
        }
    }
    /**
     * Highlights characters 0 to 2 with a RoundedBorderSpan in the given colour, so the title must
     * be at least two characters long; both callers pass titles that start with a two-character
     * prefix. Color.parseColor throws IllegalArgumentException on an unparseable colour string,
     * and mRealName must already be set by bindData.
     */
    private void showShopTitle(String title, String color) {
        SpannableString sp = new SpannableString(title);
        int bgColor = Color.parseColor(color);//背景色
        sp.setSpan( new RoundedBorderSpan(bgColor,Color.parseColor(color), 4 ),0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE );
        mRealName.setText( sp );
    }
}
