/*
 * Fills one row of a sell listing from a ShopListBase.RowsBean. A row shows a cover image with a
 * video marker, a title with a rounded prefix label, the matched business-type names, the total
 * and per-area price, an area/street/size line and up to three tags. bindData does this work for
 * each row, and showShopTitle draws into mShopNameTv, which bindData sets first for the same
 * holder. Business names and tag labels come from lookup tables cached in SharedPreferences under
 * the keys business and shop_tag, which are read again on every bind. When a table is absent, its
 * section is skipped.
 */
package com.velvodex.shop.activity.ui.sell.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.shopDetail.ShopDetailActivity;
import com.velvodex.shop.adapter.BaseRecyclerHolder;
import com.velvodex.shop.base.BaseRecyclerAdapter;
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SellAdapter extends BaseRecyclerAdapter<ShopListBase.RowsBean> {
    private final Context mContext;
    /**
     * This field is shared between bindData and showShopTitle. showShopTitle takes only the text,
     * so it draws into whichever row was bound most recently.
     */
    private TextView mSquare;
    private TextView mShopNameTv;
    private final SpannableString msp=null;

    public SellAdapter(Context context, List<ShopListBase.RowsBean> list) {
        super(context, list);
        mContext=context;

    }
    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_sell;
    }

    @Override
    public void bindData(BaseRecyclerHolder baseRecyclerHolder, int i, ShopListBase.RowsBean rowsBean) {
        // This has to run before the showShopTitle calls below, which write to this field.
        mShopNameTv = baseRecyclerHolder.getTextView(R.id.rental_name2);
        // The icon is hidden up front because holders are recycled. Only a row whose first album
        // entry exists and that has video turns it back on.
        baseRecyclerHolder.getView(R.id.layout_icon).setVisibility(View.GONE);
        // The cover is the first album entry. A null or empty list, or a null first entry, falls
        // back to the default placeholder image.
        if (rowsBean.getAlbumOpener()!=null&&rowsBean.getAlbumOpener().size()!=0){
            if (rowsBean.getAlbumOpener().get(0)!=null){
                GlideUtils.loadImage(mContext, rowsBean.getAlbumOpener().get(0).getOssObject().getEcho(), baseRecyclerHolder.getImageView(R.id.shop_img));
                if (rowsBean.isHasVideo()){
                    baseRecyclerHolder.getView(R.id.layout_icon).setVisibility(View.VISIBLE);
                }else {
                    baseRecyclerHolder.getView(R.id.layout_icon).setVisibility(View.GONE);
                }
            }else {
                baseRecyclerHolder.getImageView(R.id.shop_img).setImageResource(R.mipmap.jiazaitu_moren);
            }

        }else {
            baseRecyclerHolder.getImageView(R.id.shop_img).setImageResource(R.mipmap.jiazaitu_moren);
        }

        // With a street, the title text is the getArea value and the street joined by a slash,
        // then 商圈 and the formatted construction area with m². Without a street, the street part
        // is left out.
        if (!StringUtils.isEmpty(rowsBean.getStreet())){
            showShopTitle(rowsBean.getArea()+"/"+rowsBean.getStreet()+"商圈"+ ShopDetailActivity.subZeroAndDot(rowsBean.getConstructionArea()+"")  +"m²");
        }else {
            showShopTitle(rowsBean.getArea()+"商圈"+ ShopDetailActivity.subZeroAndDot(rowsBean.getConstructionArea()+"")  +"m²");
        }

        // Each of the four id lists below is resolved against this table in the same way.
        JingyingFanweiList bizBase= (JingyingFanweiList) SharedPrefrenceUtils.getObject(mContext,"business");
        if (bizBase!=null){
            List<String> titleList=new ArrayList<>();
            String mySuitBusinessFirst="";
            String mySuitBusinessSecond="";
            String mySuitBusinessThird="";
            String mySuitBusinessFourth="";
            String title1="";
            String title2="";
            String title3="";
            String title4="";
            // The id string is split on commas, and each id is compared as text with every row's
            // businessId. The first id's name fills title1, and each later match overwrites
            // title2, so only the first and the last matched ids appear. For example, ids "3,7"
            // naming A and B give "A/B", and "3,7,9" naming A, B and C give "A/C". If 3 matches
            // nothing, "3,7" gives just "B".
            if (rowsBean.getSuitBusinessIdsFirst()!=null){
                String[] suitBusinessIdsFirst=rowsBean.getSuitBusinessIdsFirst().split(",");
                for (int i1=0;i1<suitBusinessIdsFirst.length;i1++){
                    String s1 = suitBusinessIdsFirst[i1];
                    for (int i2=0;i2<bizBase.getRows().size();i2++){
                        String s2 = bizBase.getRows().get(i2).getBusinessId()+"";
                        if (s2.equals(s1)){
                            if (i1==0){
                                title1=bizBase.getRows().get(i2).getName();
                            }else {
                                title2=bizBase.getRows().get(i2).getName();
                            }
                            if (StringUtils.isEmpty(title2)){
                                mySuitBusinessFirst=title1;
                            }else {
                                mySuitBusinessFirst=StringUtils.isEmpty(title1)?title2:title1+"/"+title2;
                            }

                        }
                    }
                }
            }
            // The second list uses the same scheme with title3 and title4. The third and fourth
            // lists use title5 to title8, which are declared inside their own blocks.
            if (rowsBean.getSuitBusinessIdsSecond()!=null){
                String[] suitBusinessIdsSecond=rowsBean.getSuitBusinessIdsSecond().split(",");
                for (int i1=0;i1<suitBusinessIdsSecond.length;i1++){
                    String s1 = suitBusinessIdsSecond[i1];
                    for (int i2=0;i2<bizBase.getRows().size();i2++){
                        String s2 = bizBase.getRows().get(i2).getBusinessId()+"";
                        if (s2.equals(s1)){
                            if (i1==0){
                                title3=bizBase.getRows().get(i2).getName();
                            }else {
                                title4=bizBase.getRows().get(i2).getName();
                            }
                            if (StringUtils.isEmpty(title4)){
                                mySuitBusinessSecond=title3;
                            }else {
                                mySuitBusinessSecond=StringUtils.isEmpty(title3)?title4:title3+"/"+title4;
                            }

                        }
                    }
                }
            }
            if (rowsBean.getSuitBusinessIdsThird()!=null){
                String title5="";
                String title6="";
                String[] suitBusinessIdsThird=rowsBean.getSuitBusinessIdsThird().split(",");
                for (int i1=0;i1<suitBusinessIdsThird.length;i1++){
                    String s1 = suitBusinessIdsThird[i1];
                    for (int i2=0;i2<bizBase.getRows().size();i2++){
                        String s2 = bizBase.getRows().get(i2).getBusinessId()+"";
                        if (s2.equals(s1)){
                            if (i1==0){
                                title5=bizBase.getRows().get(i2).getName();
                            }else {
                                title6=bizBase.getRows().get(i2).getName();
                            }
                            if (StringUtils.isEmpty(title6)){
                                mySuitBusinessThird=title5;
                            }else {
                                mySuitBusinessThird=StringUtils.isEmpty(title5)?title6:title5+"/"+title6;
                            }

                        }
                    }
                }
            }
            if (rowsBean.getSuitBusinessIdsFourth()!=null){
                String title7="";
                String title8="";
                String[] suitBusinessIdsFourth=rowsBean.getSuitBusinessIdsFourth().split(",");
                for (int i1=0;i1<suitBusinessIdsFourth.length;i1++){
                    String s1 = suitBusinessIdsFourth[i1];
                    for (int i2=0;i2<bizBase.getRows().size();i2++){
                        String s2 = bizBase.getRows().get(i2).getBusinessId()+"";
                        if (s2.equals(s1)){
                            if (i1==0){
                                title7=bizBase.getRows().get(i2).getName();
                            }else {
                                title8=bizBase.getRows().get(i2).getName();
                            }
                            if (StringUtils.isEmpty(title8)){
                                mySuitBusinessFourth=title7;
                            }else {
                                mySuitBusinessFourth=StringUtils.isEmpty(title7)?title8:title7+"/"+title8;
                            }

                        }
                    }
                }
            }
            // The four group strings are joined with commas, and empty ones are skipped. For
            // example, a first group "A/B", an empty second group and a third group "C" give
            // "A/B,C".
            if (!mySuitBusinessSecond.equals("")){
                if (mySuitBusinessFirst.equals("")){
                    mySuitBusinessFirst=mySuitBusinessSecond;
                }else {
                    mySuitBusinessFirst=mySuitBusinessFirst+","+mySuitBusinessSecond;
                }


            }
            if (!mySuitBusinessThird.equals("")){
                if (mySuitBusinessFirst.equals("")){
                    mySuitBusinessFirst=mySuitBusinessThird;
                }else{
                    mySuitBusinessFirst=mySuitBusinessFirst+","+mySuitBusinessThird;
                }
            }
            if (!mySuitBusinessFourth.equals("")){
                if (mySuitBusinessFirst.equals("")){
                    mySuitBusinessFirst=mySuitBusinessFourth;
                }else {
                    mySuitBusinessFirst=mySuitBusinessFirst+","+mySuitBusinessFourth;
                }
            }


            // The result is empty when no id in any list matched the table.
            baseRecyclerHolder.getTextView(R.id.rental_name).setText(mySuitBusinessFirst);
        }


        double series = rowsBean.getTransferPrice();
        double square = rowsBean.getConstructionArea();
        // BigDecimal.divide throws on a zero divisor, so the area must be non-zero. When either
        // value is zero, tv_zongjia and tv_price are cleared.
        if (square!=0&&rowsBean.getTotalPrice()!=0){
            DecimalFormat df = new DecimalFormat("######");
            BigDecimal bg1 = BigDecimal.valueOf(rowsBean.getTotalPrice());

            // The per-area price is the total price divided by the construction area, kept to one
            // decimal place. Rounding mode 4 is BigDecimal's ROUND_HALF_UP, so 50 over 3 gives
            // 16.7 and 1000 over 30 gives 33.3.
            BigDecimal totalPricem = bg1.divide(BigDecimal.valueOf(rowsBean.getConstructionArea()), 1, 4);
            String zongjia = Utils.changeSellDouble(rowsBean.getTotalPrice());
            baseRecyclerHolder.getTextView(R.id.tv_zongjia).setText(zongjia);
            baseRecyclerHolder.getTextView(R.id.tv_price).setText(totalPricem.toString());
        }else {
            baseRecyclerHolder.getTextView(R.id.tv_zongjia).setText("");
            baseRecyclerHolder.getTextView(R.id.tv_price).setText("");
        }


        // The address line joins the region and the street with a dash, skipping whichever one is
        // empty. It then appends the formatted construction area after two tabs, or shows the area
        // alone when both are empty. For example, region X and street Y give X-Y, two tabs, then
        // the area.
        String rental_address=null;
        mSquare = baseRecyclerHolder.getTextView(R.id.rental_address);
        if (!StringUtils.isEmpty(rowsBean.getArea())){
            rental_address=rowsBean.getArea();
        }else {
            rental_address="";
        }
        if (!StringUtils.isEmpty(rowsBean.getStreet())){
            if (rental_address.equals("")){
                rental_address=rowsBean.getStreet();
            }else {
                rental_address=rental_address+"-"+rowsBean.getStreet();
            }


        }
        if (rental_address.equals("")){
            rental_address= Utils.changeDouble(rowsBean.getConstructionArea(),false,"㎡");
        }else {
            rental_address=rental_address+"\t\t"+Utils.changeDouble(rowsBean.getConstructionArea(),false,"㎡");
        }
        if (!StringUtils.isEmpty(rowsBean.getStreet())){
            rowsBean.getArea();
            rowsBean.getStreet();
            String square1=Utils.changeDouble(rowsBean.getConstructionArea(),false,"㎡");
        }else {
            rowsBean.getArea();
            String square1=Utils.changeDouble(rowsBean.getConstructionArea(),false,"㎡");
        }
        mSquare.setText(rental_address);
        QMUIFloatLayout labelLable = ((QMUIFloatLayout) baseRecyclerHolder.getView(R.id.rental_label));
        // The labels are cleared first because holders are recycled and the loop below only adds
        // labels.
        labelLable.removeAllViews();
        CaijiStart dictData=(CaijiStart) SharedPrefrenceUtils.getObject(mContext,"shop_tag");
        List<String> tags=new ArrayList<>();
        String tagString = rowsBean.getTags();
        // Each comma-separated tag value is compared with every dictionary entry's value, and the
        // matching entry's label is collected. A value found in two entries adds two labels, and
        // an unknown value adds none. Labels keep the order of the tag string.
        if (tagString!=null&&dictData!=null){
            String[] split = tagString.split(",");
            for (int k=0;k<split.length;k++){
                for (int j=0;j<dictData.getData().size();j++){
                    if (split[k].equals(dictData.getData().get(j).getDictValue())){
                        tags.add(dictData.getData().get(j).getDictLabel());
                    }
                }
            }
            //最多显示3个标签
            int count=3;
            // count ends as the smaller of 3 and tags.size(), so the loop never indexes past the
            // list. Five labels show the first three, and two labels show both.
            if (tags.size()>3){
                count=3;
            }else {
                count=tags.size();
            }
            for (int i1=0;i1<count;i1++){
                baseRecyclerHolder.addItemToFloatLayout(labelLable,"bule",tags.get(i1));
            }
        }

    }

    //标题前加"出售"圆角标签
    private void showShopTitle(String str){
        // The prefix is two characters, so the span from 0 to 2 covers exactly that prefix.
        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start joins the span, while text
        // inserted at its end does not.
        str = "出售" + str;
        SpannableString spannableString = new SpannableString(str);
        int backgroundColor = Color.parseColor("#71e2a3");
        int textColor = Color.parseColor("#71e2a3");
        // The background and text colours use the same value.
        RoundedBorderSpan roundedSpan = new RoundedBorderSpan(backgroundColor, textColor, 4);
        spannableString.setSpan(roundedSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mShopNameTv.setText(spannableString);
    }
}
