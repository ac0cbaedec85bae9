/*
 * Binds shop listing rows into a RecyclerView of shop_item cards. For each row it builds a colored
 * title, up to three tag chips, a cover image, four recommendation badges, a total price with its
 * unit and a daily price per square metre. Business names and tag labels come from objects cached
 * through SharedPrefrenceUtils under the keys "business" and "shop_tag", and these are read again
 * on every bind. The adapter holds one list reference, which setList replaces and append extends,
 * and each call is followed by a full refresh. Because holders are recycled, every bind resets the
 * views it may have changed before: it empties the tag layout, falls back to a default cover and
 * hides unused badges. Row taps go to the GetItemClick callback set through setGetItemClick.
 */
package com.example.pjhshop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvodex.shop.glideUtil.GlideUtils;
import com.velvodex.shop.model.CaijiStart;
import com.velvodex.shop.model.JingyingFanweiList;
import com.velvodex.shop.model.ShopListBase;
import com.example.pjhshop.ui.shopXq.ShopActivity;
import com.velvodex.shop.util.RoundedBorderSpan;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.util.Utils;
import com.velvodex.shop.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<ShopListAdapter.ViewHodler> {
    private Context context;
    /**
     * The constructor replaces this with its argument, so the adapter works on the caller's list
     * object itself, and append adds rows into that same object.
     */
    private List<ShopListBase.RowsBean> list = new ArrayList<>();
    /**
     * Callback for row taps. It stays null until setGetItemClick is called, and the click listener
     * set in onBindViewHolder calls it without a check.
     */
    private GetItemClick getItemClick;

    public ShopListAdapter(Context context, List<ShopListBase.RowsBean> list) {
        this.context = context;
        this.list = list;
    }


    /**
     * Swaps in a new list reference and redraws every row. Later append calls add into this new
     * list.
     */
    public void setList(List<ShopListBase.RowsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * Adds the given rows to the end of the held list, which is the caller's list object. It then
     * refreshes all rows rather than only the inserted range.
     */
    public void append(List<ShopListBase.RowsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so RecyclerView attaches the row itself while the
        // parent's layout params still apply to the inflated root.
        View shoplistView = LayoutInflater.from(context).inflate(R.layout.shop_item, parent, false);
        ViewHodler viewHodler = new ViewHodler(shoplistView);
        return viewHodler;
    }

    @Override
    public void onBindViewHolder(ViewHodler hodler, final int position) {
        // The video icon shows only when the first album entry exists and the row reports a video.
        // A missing album entry hides it explicitly, because a recycled holder may still be
        // showing it.
        if( list.get(position).getAlbumOpener()==null||list.get(position).getAlbumOpener().size()==0||list.get(position).getAlbumOpener().get(0)==null){
            hodler.image_shipin.setVisibility(View.GONE);
        }else {
            if (list.get(position).isHasVideo()) {
                hodler.image_shipin.setVisibility(View.VISIBLE);
            } else {
                hodler.image_shipin.setVisibility(View.GONE);
            }
        }
        //用户经营范围缓存
        JingyingFanweiList jingyingFanweiList = (JingyingFanweiList) SharedPrefrenceUtils.getObject(context, "business");
        //店铺标签
        String byBusinessName="";
        // When the business cache is missing, byBusinessName stays empty and each title ends with
        // the area and a trailing space.
        if (jingyingFanweiList != null) {
            List<JingyingFanweiList.RowsBean> rows = new ArrayList<>();
            String byBusinessName1 = "";
            String byBusinessName2 = "";
            String byBusinessName3 = "";
            String byBusinessName4 = "";
            // Each of the four id strings is a comma-separated list that becomes one group of
            // names. The first id gives firstName, and each later matching id overwrites
            // otherName, so only the last matched later name survives. Example: ids "3,7,9" naming
            // A, B and C give A, then A/B, then A/C.
            if (list.get(position).getSuitBusinessIdsFirst() != null) {
                String businessname = list.get(position).getSuitBusinessIdsFirst();
                String[] strings = businessname.split(",");
                String firstName = "";
                String otherName = "";
                for (int i = 0; i < strings.length; i++) {
                    String businessId = strings[i];
                    for (int j = 0; j < jingyingFanweiList.getRows().size(); j++) {
                        // Cached row ids are turned into strings before comparing, so a split
                        // piece with spaces around it never matches.
                        if (("" + jingyingFanweiList.getRows().get(j).getBusinessId()).equals(businessId)) {
                            if (i == 0) {
                                firstName = jingyingFanweiList.getRows().get(j).getName();
                            } else {
                                otherName = jingyingFanweiList.getRows().get(j).getName();
                            }

                            // With no later match the group is just the first name. If the first
                            // id has no match the group is just the later name.
                            if (StringUtils.isEmpty(otherName)){
                                byBusinessName1 = firstName;
                            }else {
                                byBusinessName1 = StringUtils.isEmpty(firstName) ? otherName : firstName + "/" + otherName;
                            }

                        }
                    }
                }
            }
            // Same matching as the first group, writing its result to byBusinessName2.
            if (list.get(position).getSuitBusinessIdsSecond() != null) {
                String businessname = list.get(position).getSuitBusinessIdsSecond();
                String[] strings = businessname.split(",");
                String firstName = "";
                String otherName = "";
                for (int i = 0; i < strings.length; i++) {
                    String businessId = strings[i];
                    for (int j = 0; j < jingyingFanweiList.getRows().size(); j++) {
                        if (("" + jingyingFanweiList.getRows().get(j).getBusinessId()).equals(businessId)) {
                            if (i == 0) {
                                firstName = jingyingFanweiList.getRows().get(j).getName();
                            } else {
                                otherName = jingyingFanweiList.getRows().get(j).getName();
                            }

                            if (StringUtils.isEmpty(otherName)){
                                byBusinessName2 = firstName;
                            }  else {
                                byBusinessName2 = StringUtils.isEmpty(firstName) ? otherName : firstName + "/" + otherName;
                            }
                        }
                    }
                }
            }
            // Same matching again, for the third group.
            if (list.get(position).getSuitBusinessIdsThird() != null) {
                String businessname = list.get(position).getSuitBusinessIdsThird();
                String[] strings = businessname.split(",");
                String firstName = "";
                String otherName = "";
                for (int i = 0; i < strings.length; i++) {
                    String businessId = strings[i];
                    for (int j = 0; j < jingyingFanweiList.getRows().size(); j++) {
                        if (("" + jingyingFanweiList.getRows().get(j).getBusinessId()).equals(businessId)) {
                            if (i == 0) {
                                firstName = jingyingFanweiList.getRows().get(j).getName();
                            } else {
                                otherName = jingyingFanweiList.getRows().get(j).getName();
                            }

                            if (StringUtils.isEmpty(otherName)){
                                byBusinessName3 = firstName;
                            }  else {
                                byBusinessName3 = StringUtils.isEmpty(firstName) ? otherName : firstName + "/" + otherName;
                            }
                        }
                    }
                }
            }
            // Same matching again, for the fourth group.
            if (list.get(position).getSuitBusinessIdsFourth() != null) {
                String businessname = list.get(position).getSuitBusinessIdsFourth();
                String[] strings = businessname.split(",");
                String firstName = "";
                String otherName = "";
                for (int i = 0; i < strings.length; i++) {
                    String businessId = strings[i];
                    for (int j = 0; j < jingyingFanweiList.getRows().size(); j++) {
                        if (("" + jingyingFanweiList.getRows().get(j).getBusinessId()).equals(businessId)) {
                            if (i == 0) {
                                firstName = jingyingFanweiList.getRows().get(j).getName();
                            } else {
                                otherName = jingyingFanweiList.getRows().get(j).getName();
                            }

                            if (StringUtils.isEmpty(otherName)){
                                byBusinessName4 = firstName;
                            }  else {
                                byBusinessName4 = StringUtils.isEmpty(firstName) ? otherName : firstName + "/" + otherName;
                            }
                        }
                    }
                }
            }
            // Joins the non-empty groups in order with the 、 separator and skips empty ones, so no
            // separator is doubled or left hanging. Example: groups "A/C", "", "D", "" give
            // "A/C、D".
            if (!byBusinessName2.equals("")) {
                if (!byBusinessName1.equals("")) {
                    byBusinessName1 = byBusinessName1 + "、" + byBusinessName2;
                } else {
                    byBusinessName1 = byBusinessName2;
                }
            }
            if (!byBusinessName3.equals("")) {
                if (!byBusinessName1.equals("")) {
                    byBusinessName1 = byBusinessName1 + "、" + byBusinessName3;
                } else {
                    byBusinessName1 = byBusinessName3;
                }
            }
            if (!byBusinessName4.equals("")) {
                if (!byBusinessName1.equals("")) {
                    byBusinessName1 = byBusinessName1 + "、" + byBusinessName4;
                } else {
                    byBusinessName1 = byBusinessName4;
                }
            }
            byBusinessName=byBusinessName1;
        }

        // Every title starts with the two-character deal word, because showShopTitle draws its
        // border span over characters 0 to 2. A type outside these three cases leaves tagTextView
        // with whatever text it last held.
        switch (list.get(position).getType()) {
            case "0":
                //出售
                if(!StringUtils.isEmpty(list.get(position).getStreet())){
                    // The street is added after a slash only when it is present. The construction
                    // area is turned into a string and passed through ShopActivity.subZeroAndDot
                    // before the m² suffix.
                    SpannableString spannableString = showShopTitle("出售"+list.get(position).getArea()+"/"+list.get(position).getStreet()+"商圈"+ShopActivity.subZeroAndDot(""+list.get(position).getConstructionArea())+"m² "+byBusinessName,"#00783B");
                    hodler.tagTextView.setText(spannableString);
                }else {
                    SpannableString spannableString = showShopTitle("出售"+list.get(position).getArea()+"商圈"+ShopActivity.subZeroAndDot(""+list.get(position).getConstructionArea())+"m² "+byBusinessName,"#00783B");
                    hodler.tagTextView.setText(spannableString);
                }
                break;
            case "1":
                //出租
                if(!StringUtils.isEmpty(list.get(position).getStreet())){
                    // Rental titles use an eight-digit ARGB color, while sale and transfer titles
                    // use #00783B.
                    SpannableString spannableString = showShopTitle("出租"+list.get(position).getArea()+"/"+list.get(position).getStreet()+"商圈"+ShopActivity.subZeroAndDot(""+list.get(position).getConstructionArea())+"m² "+byBusinessName,"#fffe3a39");
                    hodler.tagTextView.setText(spannableString);
                }else {
                    SpannableString spannableString = showShopTitle("出租"+list.get(position).getArea()+"商圈"+ShopActivity.subZeroAndDot(""+list.get(position).getConstructionArea())+"m² "+byBusinessName,"#fffe3a39");
                    hodler.tagTextView.setText(spannableString);
                }
                break;
            case "2":
                //转让
                if(!StringUtils.isEmpty(list.get(position).getStreet())){
                    SpannableString spannableString = showShopTitle("转让"+list.get(position).getArea()+"/"+list.get(position).getStreet()+"商圈"+ShopActivity.subZeroAndDot(""+list.get(position).getConstructionArea())+"m² "+byBusinessName,"#00783B");
                    hodler.tagTextView.setText(spannableString);
                }else {
                    SpannableString spannableString = showShopTitle("转让"+list.get(position).getArea()+"商圈"+ShopActivity.subZeroAndDot(""+list.get(position).getConstructionArea())+"m² "+byBusinessName,"#00783B");
                    hodler.tagTextView.setText(spannableString);
                }
                break;
        }

        // Chips from the holder's previous row are cleared first; without this they would pile up
        // across rebinds.
        hodler.mRentalLabel.removeAllViews();

        CaijiStart caijiStart = (CaijiStart) SharedPrefrenceUtils.getObject(context, "shop_tag");
        List<String> listTag = new ArrayList<>();
        final int count;
        String tags = list.get(position).getTags();
        // Each comma-separated tag value is mapped to the label of every dictionary entry with
        // that value, and values with no entry are dropped. Without tags or the cached dictionary,
        // no chips are added.
        if (tags != null && caijiStart != null) {
            String[] stringTag = tags.split(",");
            for (int i = 0; i < stringTag.length; i++) {
                String tagValue = stringTag[i];
                for (int j = 0; j < caijiStart.getData().size(); j++) {
                    if (tagValue.equals(caijiStart.getData().get(j).getDictValue())) {
                        listTag.add(caijiStart.getData().get(j).getDictLabel());
                    }
                }
            }

            // 最多显示3个标签
            if (listTag.size() > 3) {
                count = 3;
            } else {
                count = listTag.size();
            }
            // Chips are added in tag order, so five matched labels show only the first three.
            for (int i = 0; i < count; i++) {
                addItemToFloatLayout(hodler.mRentalLabel, "bule", listTag.get(i) );
            }

        }
        // Loads the first album entry's echo URL through GlideUtils.loadRoundCircleImage.
        // Otherwise it sets the default image, so a recycled view doesn't keep another shop's
        // picture.
        if (list.get(position).getAlbumOpener() != null && list.get(position).getAlbumOpener().size() != 0 && list.get(position).getAlbumOpener().get(0) != null) {
            String url = list.get(position).getAlbumOpener().get(0).getOssObject().getEcho();
            GlideUtils.loadRoundCircleImage(context, url, hodler.imageViewHomeShop);
        }else {
            hodler.imageViewHomeShop.setImageResource(R.mipmap.moren);
        }

        /**
         * 推荐标签
         * */
        CaijiStart shopRecommendTag = (CaijiStart) SharedPrefrenceUtils.getObject(context, "shop_recommend_tag");
        // Each counter records whether its code appeared in recommendTags. The checks after the
        // loop hide every badge whose counter stayed zero, and this also covers rows with no
        // recommendTags.
        int a = 0;
        int b = 0;
        int c = 0;
        int d = 0;
        if (list.get(position).getRecommendTags() != null) {
            String tagsss = list.get(position).getRecommendTags();
            String[] strings = tagsss.split(",");
                for (int i = 0; i < strings.length; i++) {
                    // Codes map to badges as follows: 05 to tv_hot4 热门, 01 to tv_hot2 精选, 03 to
                    // tv_hot3 专享 and 00 to tv_hot 上新. Other codes are ignored, and a repeated code
                    // just sets the same badge again.
                    if (strings[i].equals("05")) {
                        d++;
                        hodler.tv_hot4.setVisibility(View.VISIBLE);
                        hodler.tv_hot4.setBackgroundResource(R.drawable.btn_dark_blue_f7302);
                        hodler.tv_hot4.setText("热门");
                    }
                    if (strings[i].equals("01")) {
                        c++;
                        hodler.tv_hot2.setVisibility(View.VISIBLE);
                        hodler.tv_hot2.setBackgroundResource(R.drawable.btn_dark_blue_f730);
                        hodler.tv_hot2.setText("精选");
                    }
                    if (strings[i].equals("03")) {
                        b++;
                        hodler.tv_hot3.setVisibility(View.VISIBLE);
                        hodler.tv_hot3.setBackgroundResource(R.drawable.btn_dark_blue_f7303);
                        hodler.tv_hot3.setText("专享");
                    }
                    if (strings[i].equals("00")) {
                        a++;
                        hodler.tv_hot.setVisibility(View.VISIBLE);
                        hodler.tv_hot.setBackgroundResource(R.drawable.btn_dark_blue_f7304);
                        hodler.tv_hot.setText("上新");
                    }
                }
        } else {
            // Only tv_hot is hidden here, but the other three are hidden below because their
            // counters stay zero.
            hodler.tv_hot.setVisibility(View.GONE);
        }

        if (a == 0) {
            hodler.tv_hot.setVisibility(View.GONE);
        }

        if (b == 0) {
            hodler.tv_hot3.setVisibility(View.GONE);
        }

        if (d == 0) {
            hodler.tv_hot4.setVisibility(View.GONE);
        }

        if (c == 0) {
            hodler.tv_hot2.setVisibility(View.GONE);
        }

        /**
         * 价格和单位
         * */
        final ShopListBase.RowsBean customerInfoBean = list.get(position);
        // Type 1 (rent) and type 2 (transfer) both get a monthly unit, which switches from 元 to 万
        // at a total of 10000 or more. Example: 8000 gives 元/月 and 12000 gives 万/月. The number
        // itself is formatted by Utils.changeDouble.
        if (customerInfoBean.getType().equals("1")) {
            //出租
            hodler.textJiage.setText("" + Utils.changeDouble(customerInfoBean.getTotalPrice(), false));
            if (customerInfoBean.getTotalPrice() >= 10000) {
                //大于1w
                hodler.textDanwu.setText("万/月");
            } else {
                //小于1w
                hodler.textDanwu.setText("元/月");
            }

        } else if (customerInfoBean.getType().equals("0")) {
            //出售
            hodler.textJiage.setText(Utils.changeDouble(customerInfoBean.getTotalPrice(), false));
            // A sale with a zero total shows no unit at all. Otherwise the 10000 threshold picks 万
            // or 元, with no per-month part.
            if (customerInfoBean.getTotalPrice() == 0) {
                hodler.textDanwu.setText("");
            } else if (customerInfoBean.getTotalPrice() >= 10000) {
                //大于1w
                hodler.textDanwu.setText("万");
            } else {
                //小于1w
                hodler.textDanwu.setText("元");
            }

        } else if (customerInfoBean.getType().equals("2")) {
            //转让
            hodler.textJiage.setText("" + Utils.changeDouble(customerInfoBean.getTotalPrice(), false));
            if (customerInfoBean.getTotalPrice() >= 10000) {
                //大于1w
                hodler.textDanwu.setText("万/月");
            } else {
                //小于1w
                hodler.textDanwu.setText("元/月");
            }

        }
        /**
         * 单价
         * */
        double danjia = customerInfoBean.getConstructionArea() == 0 ? 0 : customerInfoBean.getTotalPrice() / (customerInfoBean.getConstructionArea() * 30);
        // The daily unit price is totalPrice / (constructionArea * 30), and a zero area gives 0
        // instead of an infinite result. Example: a total of 9000 and an area of 100 give 9000 /
        // 3000 = 3, shown with the 元/m²/日 suffix.
        hodler.textDanjia.setText(Utils.changeDouble(danjia, false));
        // A zero unit price keeps the bare number set above with no suffix. Otherwise the text is
        // replaced by the number plus its unit, which switches to 万 from 10000.
        if (danjia != 0) {
            if (danjia >= 10000) {
                SpannableStringBuilder labelSpan = new SpannableStringBuilder();
                labelSpan.append("万/");
                labelSpan.append("m\u00B2");
                labelSpan.append("/日");
                // Concatenating the builder with a String turns the whole label into plain text,
                // so no spans carry over.
                hodler.textDanjia.setText(Utils.changeDouble(danjia, false) + labelSpan);
            } else {
                SpannableStringBuilder labelSpan = new SpannableStringBuilder();
                labelSpan.append("元/");
                labelSpan.append("m\u00B2");
                labelSpan.append("/日");
                hodler.textDanjia.setText(Utils.changeDouble(danjia, false) + labelSpan);
            }
        }
        // The callback receives the position captured when this row was bound, together with the
        // adapter's current list. setGetItemClick must have been called before any row is tapped.
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemClick.getItemClick(position, list);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the held list, so setList and the constructor must not be given null.
        return list.size();
    }

    /**
     * Looks up the card's views once per inflated row, so each bind only updates them.
     */
    public class ViewHodler extends RecyclerView.ViewHolder {
        ImageView imageViewHomeShop, image_shipin;
        QMUIFloatLayout mRentalLabel;
        TextView textJiage;
        TextView textDanwu;
        TextView textDanjia;
        TextView tagTextView;
        TextView tv_hot;
        TextView tv_hot2;
        TextView tv_hot3;
        TextView tv_hot4;

        public ViewHodler(View view) {
            super(view);
            mRentalLabel = (QMUIFloatLayout) view.findViewById(R.id.rental_label);
            imageViewHomeShop = (ImageView) view.findViewById(R.id.imageViewHomeShop);
            tagTextView = (TextView) view.findViewById(R.id.tagTextView);
            textJiage = (TextView) view.findViewById(R.id.textJiage);
            textDanwu = (TextView) view.findViewById(R.id.textDanwu);
            textDanjia = (TextView) view.findViewById(R.id.textDanjia);
            // The video marker toggled at the top of onBindViewHolder.
            image_shipin =  view.findViewById(R.id.image_shipin);
            /**上新，精选，专享，热门*/
            tv_hot = view.findViewById(R.id.tv_hot);
            tv_hot2 = view.findViewById(R.id.tv_hot2);
            tv_hot3 = view.findViewById(R.id.tv_hot3);
            tv_hot4 = view.findViewById(R.id.tv_hot4);
        }
    }

    //文字流式布局标签
    public void addItemToFloatLayout(QMUIFloatLayout qmuiFloatLayout, String bgColor, String content) {
        // Inflated with a null parent, so the layout_ attributes on item_home_tag's root are not
        // applied. Only the chip's text is set; its look comes from that layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_tag, null);
        TextView textView = view.findViewById(R.id.shop_tag);
        textView.setText(content);

        qmuiFloatLayout.addView(view);
    }
    /**
     * Must be set before rows can be tapped. A later call replaces any earlier callback.
     */
    public void setGetItemClick(GetItemClick getItemClick) {
        this.getItemClick = getItemClick;
    }

    /**
     * Receives the tapped position and the list that position indexes into.
     */
    public interface GetItemClick {
        void getItemClick(int position, List<ShopListBase.RowsBean> list);
    }
    private SpannableString showShopTitle(String text,String colorStr) {
        SpannableString spannableString = new SpannableString(text);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // callers pass #RRGGBB or #AARRGGBB literals.
        int background = Color.parseColor(colorStr);
        int stroke = Color.parseColor(colorStr);
        // The same parsed color is passed twice along with 4. The span covers only characters 0 to
        // 2, which is the deal word every title begins with, and INCLUSIVE_EXCLUSIVE makes it
        // extend to text inserted at its start.
        RoundedBorderSpan roundedBorderSpan = new RoundedBorderSpan(background, stroke, 4);
        spannableString.setSpan(roundedBorderSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
