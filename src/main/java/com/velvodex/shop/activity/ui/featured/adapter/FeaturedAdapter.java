/*
 * Fills each row of a RecyclerView with one shop listing, using the item_featured layout. bindData
 * first resets the views a recycled holder may still hold: the cover, the video badge, the second
 * intro line, the manager name and head, and the tag layout. It then fills them from the row. Ids
 * and values in the row are comma-separated and are turned into labels through objects cached by
 * SharedPrefrenceUtils under "business", "shop_facility" and "shop_tag". When a cached object is
 * missing, its section is skipped. The price text depends on the row's type, and tapping the
 * consult icon passes the holder's position to mClickListener.
 */
package com.velvodex.shop.activity.ui.featured.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.velvodex.shop.R;
import com.velvodex.shop.adapter.BaseRecyclerHolder;
import com.velvodex.shop.base.BaseRecyclerAdapter;
import com.velvodex.shop.glideUtil.GlideUtils;
import com.velvodex.shop.model.CaijiStart;
import com.velvodex.shop.model.ImageBase;
import com.velvodex.shop.model.JingyingFanweiList;
import com.velvodex.shop.model.ShopListBase;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.util.Utils;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FeaturedAdapter extends BaseRecyclerAdapter<ShopListBase.RowsBean> {
    /**
     * Used for loading images with Glide and for reading the cached lookup objects in every
     * bindData call.
     */
    private final Context mContext;
    private SpannableString msp=null;
    /**
     * mSquare and mSquare2 are reassigned on each bind, so they only ever point at the views of
     * the holder bound most recently.
     */
    private TextView mSquare;
    private TextView mSquare2;
    //房管名称
    private TextView mRealName;
    //店铺亮点
    private String mHighlights;

    /**
     * Passes the context and rows to the base adapter and keeps the context for image loading and
     * preference reads.
     */
    public FeaturedAdapter(Context context, List<ShopListBase.RowsBean> mData) {
        super(context, mData);
        this.mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every row uses this one layout, whatever the view type.
        return R.layout.item_featured;
    }

    @Override
    public void bindData(BaseRecyclerHolder holder, int position, ShopListBase.RowsBean item) {
        // The cover loads only from the first album entry that has a non-null echo URL, and the
        // video badge can be shown only inside that branch; otherwise the layout's placeholder
        // and a hidden badge are shown.
        holder.getImageView(R.id.tv_cover).setImageResource(R.mipmap.jiazaitu_moren);
        holder.getView(R.id.layout_icon).setVisibility(View.GONE);
        if (item.getAlbumOpener()!=null) {
            if (item.getAlbumOpener().size() != 0) {
                if (item.getAlbumOpener().get(0) != null) {
                    if (item.getAlbumOpener().get(0).getOssObject() != null) {
                        if (item.getAlbumOpener().get(0).getOssObject().getEcho() != null) {
                            GlideUtils.loadImage(mContext, item.getAlbumOpener().get(0).getOssObject().getEcho(), holder.getImageView(R.id.tv_cover));

                            if (item.isHasVideo()) {
                                holder.getView(R.id.layout_icon).setVisibility(View.VISIBLE);
                            } else {
                                holder.getView(R.id.layout_icon).setVisibility(View.GONE);
                            }
                        }

                    }
                }
            }
        }

        // Both intro lines are fetched before any branch, so each bind sets their text again.
        mSquare=holder.getTextView(R.id.tv_introduce);
        mSquare2=holder.getTextView(R.id.tv_introduce2);

        String s;
        // The street joins the area only when it is not empty. For example, area "A" and street
        // "B" give "A-B | " followed by the construction area that Utils.changeDouble formats with
        // the unit ㎡.
        if (!StringUtils.isEmpty(item.getStreet())) {
            s = item.getArea()+"-"+item.getStreet()+" | " +Utils.changeDouble(item.getConstructionArea(),false,"㎡");
        }else{
            s = item.getArea() + " | " +Utils.changeDouble(item.getConstructionArea(),false,"㎡");
        }

        mSquare.setText(s);

        holder.setText(R.id.tv_shop_address, item.getAddress());

        String suit1="";
        String suit2="";
        String suit3="";
        String suit4="";
        // Without the cached business list, tv_introduce2 is left empty.
        mSquare2.setText("");
        // The cast expects a JingyingFanweiList stored under "business". A null result skips all
        // four suitability categories and leaves the line empty.
        JingyingFanweiList jingyingFanweiList=(JingyingFanweiList) SharedPrefrenceUtils.getObject(mContext,"business");
        if (jingyingFanweiList!=null){
            List<String> selectedBusinessList = new ArrayList<>();
            // Each category shows the first matched business and the last later match as "first/last"
            if (item.getSuitBusinessIdsFirst()!=null){
                // Ids are compared with the string form of getBusinessId and are not trimmed, so "
                // 5" does not match 5. For example, ids "3,5,7" naming A, B and C give "A/C". If
                // the first id has no match, the result is the last match alone.
                String[] strings = item.getSuitBusinessIdsFirst().split(",");
                String firstName = "";
                String lastName = "";
                // suit1 is reassigned after every match. When two cached rows share a business id,
                // the later row's name wins for that position.
                for (int i = 0; i < strings.length; i++) {
                    for (int j = 0; j < jingyingFanweiList.getRows().size(); j++) {
                        if ((jingyingFanweiList.getRows().get(j).getBusinessId() + "").equals(strings[i])) {
                            if (i == 0) {
                                firstName = jingyingFanweiList.getRows().get(j).getName();
                            } else {
                                lastName = jingyingFanweiList.getRows().get(j).getName();
                            }
                            if (StringUtils.isEmpty(lastName)) {
                                suit1 = firstName;
                            } else {
                                suit1 = StringUtils.isEmpty(firstName) ? lastName : firstName + "/" + lastName;
                            }
                        }
                    }
                }
            }
            // Same matching rule as the first category, producing suit2 from the second id list.
            if (item.getSuitBusinessIdsSecond()!=null){
                String[] strings = item.getSuitBusinessIdsSecond().split(",");
                String firstName = "";
                String lastName = "";
                for (int i = 0; i < strings.length; i++) {
                    for (int j = 0; j < jingyingFanweiList.getRows().size(); j++) {
                        if ((jingyingFanweiList.getRows().get(j).getBusinessId() + "").equals(strings[i])) {
                            if (i == 0) {
                                firstName = jingyingFanweiList.getRows().get(j).getName();
                            } else {
                                lastName = jingyingFanweiList.getRows().get(j).getName();
                            }
                            if (StringUtils.isEmpty(lastName)) {
                                suit2 = firstName;
                            } else {
                                suit2 = StringUtils.isEmpty(firstName) ? lastName : firstName + "/" + lastName;
                            }
                        }
                    }
                }
            }
            // Same matching rule, producing suit3 from the third id list.
            if (item.getSuitBusinessIdsThird()!=null){
                String[] strings = item.getSuitBusinessIdsThird().split(",");
                String firstName = "";
                String lastName = "";
                for (int i = 0; i < strings.length; i++) {
                    for (int j = 0; j < jingyingFanweiList.getRows().size(); j++) {
                        if ((jingyingFanweiList.getRows().get(j).getBusinessId() + "").equals(strings[i])) {
                            if (i == 0) {
                                firstName = jingyingFanweiList.getRows().get(j).getName();
                            } else {
                                lastName = jingyingFanweiList.getRows().get(j).getName();
                            }
                            if (StringUtils.isEmpty(lastName)) {
                                suit3 = firstName;
                            } else {
                                suit3 = StringUtils.isEmpty(firstName) ? lastName : firstName + "/" + lastName;
                            }
                        }
                    }
                }
            }

            // Same matching rule, producing suit4 from the fourth id list.
            if (item.getSuitBusinessIdsFourth()!=null){
                String[] strings = item.getSuitBusinessIdsFourth().split(",");
                String firstName = "";
                String lastName = "";
                for (int i = 0; i < strings.length; i++) {
                    for (int j = 0; j < jingyingFanweiList.getRows().size(); j++) {
                        if ((jingyingFanweiList.getRows().get(j).getBusinessId() + "").equals(strings[i])) {
                            if (i == 0) {
                                firstName = jingyingFanweiList.getRows().get(j).getName();
                            } else {
                                lastName = jingyingFanweiList.getRows().get(j).getName();
                            }
                            if (StringUtils.isEmpty(lastName)) {
                                suit4 = firstName;
                            } else {
                                suit4 = StringUtils.isEmpty(firstName) ? lastName : firstName + "/" + lastName;
                            }
                        }
                    }
                }
            }

            // The non-empty categories are joined with "、" in order first to fourth, and empty
            // ones are skipped so no separator is doubled. For example, suit1 "A/C", suit2 "" and
            // suit3 "D" give "A/C、D".
            if (!suit2.equals("")){
                if (suit1.equals("")){
                    suit1=suit2;
                }else{
                    suit1=suit1 +"、"+ suit2;
                }
            }

            if (!suit3.equals("")){
                if (!suit1.equals("")){
                    suit1=suit1+"、"+suit3;
                }else{
                    suit1=suit3;
                }
            }

            if (!suit4.equals("")){
                if (!suit1.equals("")){
                    suit1=suit1+"、"+suit4;
                }else{
                    suit1=suit4;
                }
            }
            // The prefix is written even when nothing matched, so a cached list with no matches
            // shows only "适合：".
            String suit="适合："+suit1;
            mSquare2.setText(suit);
        }


        holder.setText(R.id.tv_verify_time,"商铺管家");
        // The position is read when the click happens, not when the row is bound, so a row that
        // has moved since binding reports where it is now.
        holder.getView(R.id.img_consulting_housekeeper).setOnClickListener(view -> mClickListener.onItemClick(view, holder.getLayoutPosition()));
        // The name and head are reset before the user check, so a row without a user never shows
        // the previous row's manager.
        holder.getTextView(R.id.tv_housekeeper_name).setText("");
        holder.getImageView(R.id.img_housekeeper_head).setImageResource(R.mipmap.icon_head);
        if (item.getUser()!=null){
            mRealName = holder.getTextView(R.id.tv_housekeeper_name);
            String realName = item.getUser().getNickName();
            mRealName.setText(realName);
            // An empty or null avatar keeps the default head set above.
            if (!StringUtils.isEmpty(item.getUser().getAvatar())){
                GlideUtils.loadCircleImage(mContext, item.getUser().getAvatar(),holder.getImageView(R.id.img_housekeeper_head));
            }
        }

        // Highlights start from the broker statement, or from empty when it is null. Facility
        // labels are then added with "," between them.
        mHighlights="";
        if (item.getBrokerStatement()!=null){
            mHighlights=item.getBrokerStatement();
        }
        CaijiStart caijiStart = (CaijiStart) SharedPrefrenceUtils.getObject(mContext, "shop_facility");
        String facilities = item.getFacilities();
        if (caijiStart != null && facilities != null) {
            String[] strings = facilities.split(",");
            // Labels follow the order of the cached dictionary, not the order of the row's
            // facilities, and a value repeated in the row adds its label twice. For example, an
            // empty statement, facilities "2,1" and a dictionary ordered 1 Water, 2 Power give
            // "Water,Power".
            for (int i = 0; i < caijiStart.getData().size(); i++) {
                CaijiStart.DataBean data = caijiStart.getData().get(i);
                for (int j = 0; j < strings.length; j++) {
                    if (strings[j].equals(data.getDictValue())) {
                        if (mHighlights.equals("")) {
                            mHighlights = data.getDictLabel();
                        } else {
                            mHighlights = mHighlights + "," + data.getDictLabel();
                        }
                    }
                }
            }
        }
        holder.setText(R.id.shop_highlights,mHighlights);


        QMUIFloatLayout card_info_tag_layout = (QMUIFloatLayout)holder.getView(R.id.rental_label);
        // Tags from the previous row bound to this holder are removed before new ones are added.
        card_info_tag_layout.removeAllViews();

        CaijiStart tag = (CaijiStart) SharedPrefrenceUtils.getObject(mContext, "shop_tag");
        List<String> list = new ArrayList<>();
        String tags = item.getTags();
        if (tags!=null && tag!=null){
            String[] split = tags.split(",");
            // Labels keep the order of the row's tags. A tag value that matches several dictionary
            // entries adds each of their labels.
            for (int i = 0; i < split.length; i++) {
                for (int j = 0; j < tag.getData().size(); j++) {
                    if (split[i].equals(tag.getData().get(j).getDictValue())){
                        list.add(tag.getData().get(j).getDictLabel());
                    }
                }
            }
            // At most three tags are shown. Five matches show the first three, and two matches
            // show both.
            int cursor=0;
            if (list.size()>3){
                cursor=3;
            }else{
                cursor=list.size();
            }
            for (int i = 0; i < cursor; i++) {
               holder.addItemToFloatLayout(card_info_tag_layout,"bule",list.get(i));
            }
        }

        // Type must be non-null. A construction area of zero gives a unit price of 0.0, as
        // BigDecimal.divide throws on a zero divisor. Type "0" shows total/area at one decimal,
        // rounded half-up, so 1000000 / 80 gives "12500.0元/m²".
        if (item.getType().equals("0")) {
            holder.setText(R.id.tv_price,(item.getConstructionArea() == 0 ? BigDecimal.ZERO.setScale(1) : BigDecimal.valueOf(item.getTotalPrice()).divide(BigDecimal.valueOf(item.getConstructionArea()),1, BigDecimal.ROUND_HALF_UP)).toString()+"元/m²");
        } else {
            // For other types, total divided by area is rounded half-up to one decimal, then
            // divided by 30 and rounded again. For example, 6000 / 50 gives 120.0, and 120.0 / 30
            // gives "4.0元/m²/天".
            BigDecimal o = new BigDecimal(item.getTotalPrice());
            BigDecimal bigDecimal = item.getConstructionArea() == 0 ? BigDecimal.ZERO.setScale(1) : o.divide(new BigDecimal(item.getConstructionArea()), 1, BigDecimal.ROUND_HALF_UP).divide(new BigDecimal(30),1, BigDecimal.ROUND_HALF_UP);
            holder.setText(R.id.tv_price,bigDecimal.toString()+"元/m²/天");
        }

        // The total price text follows the same type split: Utils.changeSellDouble for type "0",
        // and Utils.changeDouble with the suffix "/月" otherwise.
        if (item.getType().equals("0")) {
            holder.setText(R.id.tv_zongjia,Utils.changeSellDouble(item.getTotalPrice()));
        } else {
            holder.setText(R.id.tv_zongjia,Utils.changeDouble(item.getTotalPrice(),"/月"));
        }

    }

}
