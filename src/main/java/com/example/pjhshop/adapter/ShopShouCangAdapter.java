/*
 * Binds a list of collected shop listings into rows of R.layout.shop_item for a RecyclerView. For
 * each row, onBindViewHolder reads the row's ShopExtendBean and fills in several parts: the cover
 * image, the video icon, up to three tag chips, up to three recommend badges, the price with its
 * unit, a daily price per square metre, and a title. The title starts with a two-character
 * deal-type label that showShopTitle boxes. Tag labels and business names come from dictionaries
 * read through SharedPrefrenceUtils under "shop_tag" and "business", and codes not found there are
 * dropped. Chips and badge visibility are reset on each bind because holders are reused, and row
 * taps go to the GetItemClick listener set through setGetItemClick.
 */
package com.example.pjhshop.adapter;

import android.annotation.SuppressLint;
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
import com.velvodex.shop.model.CollectionShopListBase;
import com.velvodex.shop.model.JingyingFanweiList;
import com.example.pjhshop.ui.shopXq.ShopActivity;
import com.velvodex.shop.util.RoundedBorderSpan;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.util.Utils;
import com.velvodex.shop.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopShouCangAdapter extends RecyclerView.Adapter<ShopShouCangAdapter.ViewHodler> {
    /**
     * Holds the caller's list itself, not a copy. setList swaps the reference, and append adds to
     * whichever list is current, so that list must support addAll.
     */
    private List<CollectionShopListBase.RowsBean> list = new ArrayList<>();


    /**
     * Used both to inflate row and chip views and to read the cached dictionaries through
     * SharedPrefrenceUtils.
     */
    private Context context;

    public ShopShouCangAdapter(Context context, List<CollectionShopListBase.RowsBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps in a new list reference and redraws all rows; later append calls add to this new list.
     */
    public void setList(List<CollectionShopListBase.RowsBean> list) {
        this.list = list;

        notifyDataSetChanged();
    }

    /**
     * Adds the new rows to the end of the current list, then redraws all rows rather than
     * notifying just the inserted range.
     */
    public void append(List<CollectionShopListBase.RowsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so the row gets its layout params from the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.shop_item, parent, false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        // The extend bean and its type must be non-null, because type is compared with equals in
        // several places below.
        CollectionShopListBase.RowsBean.ShopExtendBean shopExtendBean = list.get(position).getShopExtend();
        final List<String> tagList = new ArrayList<>();
        final List<Integer> layoutList = new ArrayList<>();
        if (shopExtendBean.getType().equals("1")) {
            tagList.add("出租");
            layoutList.add(R.layout.layout_texttab);
        } else if (shopExtendBean.getType().equals("0")) {
            tagList.add("出售");
            layoutList.add(R.layout.layout_texttab);
        }

        // The video icon shows only when the first album entry exists and isHasVideo is true. Both
        // other branches hide it, so a reused holder does not keep the previous row's icon.
        if (shopExtendBean.getAlbumOpener() != null && shopExtendBean.getAlbumOpener().size() != 0 && shopExtendBean.getAlbumOpener().get(0) != null) {
            if (shopExtendBean.isHasVideo()) {
                holder.image_shipin.setVisibility(View.VISIBLE);
            } else {
                holder.image_shipin.setVisibility(View.GONE);
            }
        } else {
            holder.image_shipin.setVisibility(View.GONE);
        }
        final QMUIFloatLayout mRentalLabel = holder.mRentalLabel;
        // Holders are reused, so chips from the row last bound here are cleared before new ones
        // are added.
        mRentalLabel.removeAllViews();
        // 添加店铺标签，最多显示3个
        CaijiStart tags = (CaijiStart) SharedPrefrenceUtils.getObject(context, "shop_tag");
        // Each comma-separated tag code of the shop is looked up in the "shop_tag" dictionary, and
        // every entry whose dictValue matches adds its dictLabel, in the shop's code order. With
        // no dictionary or no tags, no chips are added.
        List<String> s = new ArrayList<>();
        if (shopExtendBean.getTags() != null && tags != null) {
            String[] split = shopExtendBean.getTags().split(",");
            for (int k = 0; k < split.length; k++) {//数组
                for (int l = 0; l < tags.getData().size(); l++) {//库里
                    if (split[k].equals(tags.getData().get(l).getDictValue())) {
                        s.add(tags.getData().get(l).getDictLabel());
                    }
                }
            }
            // Caps the chip count at three: eight matched labels give size 3, and two give size 2.
            int size = s.size();
            if (s.size() > 3) {
                size = 3;
            } else {
                size = s.size();
            }
            for (int s1 = 0; s1 < size; s1++) {
                addItemToFloatLayout(mRentalLabel, "bule", s.get(s1));
            }
        }

        // The cover uses the echo URL of the first album item's OSS object, loaded as a rounded
        // image by GlideUtils; without one, the moren placeholder is shown.
        if (shopExtendBean.getAlbumOpener() != null && shopExtendBean.getAlbumOpener().size() != 0 && shopExtendBean.getAlbumOpener().get(0) != null) {
            GlideUtils.loadRoundCircleImage(context, shopExtendBean.getAlbumOpener().get(0).getOssObject().getEcho(), holder.imageViewHomeShop);
        } else {
            holder.imageViewHomeShop.setImageResource(R.mipmap.moren);
        }

        CaijiStart shopRecommendTag = (CaijiStart) SharedPrefrenceUtils.getObject(context, "shop_recommend_tag");
        int qtiaoji = 0;
        int zhiding = 0;
        int hot = 0;
        // Recommend codes map to badges: "05" to tv_hot3 (热门), "03" to tv_hot2 (专享) and "00" to
        // tv_hot (上新). Each hit also raises that badge's counter.
        String shopRecommendTags = shopExtendBean.getRecommendTags();
        if (shopRecommendTags != null) {
            String[] split = shopRecommendTags.split(",");
            for (int h = 0; h < split.length; h++) {
                if (split[h].equals("05")) {
                    holder.tv_hot3.setVisibility(View.VISIBLE);
                    holder.tv_hot3.setBackgroundResource(R.drawable.btn_dark_blue_f7302);
                    holder.tv_hot3.setText("热门");
                    zhiding++;
                }
                if (split[h].equals("03")) {
                    holder.tv_hot2.setVisibility(View.VISIBLE);
                    holder.tv_hot2.setBackgroundResource(R.drawable.btn_dark_blue_f7303);
                    holder.tv_hot2.setText("专享");
                    qtiaoji++;
                }
                if (split[h].equals("00")) {
                    holder.tv_hot.setVisibility(View.VISIBLE);
                    holder.tv_hot.setBackgroundResource(R.drawable.btn_dark_blue_f7304);
                    holder.tv_hot.setText("上新");
                    hot++;
                }
            }

        } else {
            holder.tv_hot.setVisibility(View.GONE);
        }
        // Any badge whose code never appeared is hidden here. This also covers tv_hot2 and tv_hot3
        // when the tag string is null, and undoes a VISIBLE state left on a reused holder.
        if (hot == 0) {
            holder.tv_hot.setVisibility(View.GONE);
        }
        if (qtiaoji == 0) {
            holder.tv_hot2.setVisibility(View.GONE);
        }
        if (zhiding == 0) {
            holder.tv_hot3.setVisibility( View.GONE);
        }
        // The unit suffix depends on the deal type and a 10000 threshold on totalPrice. Types "1"
        // and "2" get a per-month unit, while type "0" gets a plain unit, or an empty suffix when
        // the price is 0.
        if (shopExtendBean.getType().equals("1")) {
            holder.textJiage.setText("" + Utils.changeDouble(shopExtendBean.getTotalPrice(), false));
            if (shopExtendBean.getTotalPrice() >= 10000) {
                holder.textDanwu.setText("万/月");
            } else {
                holder.textDanwu.setText("元/月");
            }
        } else if (shopExtendBean.getType().equals("0")) {
            holder.textJiage.setText(Utils.changeDouble(shopExtendBean.getTotalPrice(), false));
            if (shopExtendBean.getTotalPrice() == 0) {
                holder.textDanwu.setText("");
            } else if (shopExtendBean.getTotalPrice() >= 10000) {
                holder.textDanwu.setText("万");
            } else {
                holder.textDanwu.setText("元");
            }
        } else if (shopExtendBean.getType().equals("2")) {
            holder.textJiage.setText("" + Utils.changeDouble(shopExtendBean.getTotalPrice(), false));
            if (shopExtendBean.getTotalPrice() >= 10000) {
                holder.textDanwu.setText("万/月");
            } else {
                holder.textDanwu.setText("元/月");
            }
        }
        // 算出每平米每日的单价
        double price = shopExtendBean.getConstructionArea() != 0 ? shopExtendBean.getTotalPrice() / (shopExtendBean.getConstructionArea() * 30) : 0;

        // The daily price per square metre assumes a 30-day month: a total of 6000 over 50 m²
        // gives 6000 / 1500 = 4, followed by 元/m²/日. A zero area yields 0, which keeps only the
        // bare number set on this line and skips the unit branch below.
        holder.textDanjia.setText( Utils.changeDouble(price, false));
        if (price != 0) {
            // At 10000 or more the unit text switches to 万. The builder is joined to the number
            // with +, so the TextView receives plain text.
            if (price >= 10000) {
                SpannableStringBuilder builder = new SpannableStringBuilder();

                builder.append("万/");

                builder.append("m²");

                builder.append("/日");

                holder.textDanjia.setText( Utils.changeDouble(price, false)+builder);

            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder();

                builder.append("元/");

                builder.append("m²");

                builder.append("/日");
                holder.textDanjia.setText(Utils.changeDouble(price, false) +builder);

            }
        }
        // The business dictionary. When it is missing, itemS stays empty and the title ends right
        // after the area.
        JingyingFanweiList business = (JingyingFanweiList) SharedPrefrenceUtils.getObject(context, "business");

        String itemS = "";
        if (business != null) {

            List<String> itemList = new ArrayList<>();

            String shuxingWenzi = "";
            // Each ID group keeps the name of its first ID plus the name of the last later ID that
            // matched. IDs "3,5,7" with names A, B, C give "A/C". If the first ID has no match,
            // the result is the later name alone.
            if (shopExtendBean.getSuitBusinessIdsFirst() != null) {
                String[] split = shopExtendBean.getSuitBusinessIdsFirst().split(",");
                String firstName = "";
                String otherName = "";
                for (int y = 0; y < split.length; y++) {
                    String ItemId = split[y];
                    for (int m = 0; m < business.getRows().size(); m++) {
                        // IDs are matched as text, so a business ID of 5 matches "5" but not "05"
                        // or " 5".
                        if ((""+business.getRows().get(m).getBusinessId()).equals(ItemId)) {
                            // 获取对应的名称
                            if (y == 0) {
                                firstName = business.getRows().get(m).getName();
                            } else {
                                otherName = business.getRows().get(m).getName();
                            }
                            if (StringUtils.isEmpty(otherName)) {
                                shuxingWenzi = firstName;
                            } else {
                                shuxingWenzi = StringUtils.isEmpty(firstName) ? otherName : firstName + "/" + otherName;
                            }

                        }
                    }
                }
            }
            String qita1 = "";
            // The second ID group is built into qita1 by the same rule as the first group.
            if (shopExtendBean.getSuitBusinessIdsSecond() != null) {
                String[] split = shopExtendBean.getSuitBusinessIdsSecond().split(",");
                String firstName = "";
                String otherName = "";
                for (int y = 0; y < split.length; y++) {
                    String ItemId = split[y];
                    for (int m = 0; m < business.getRows().size(); m++) {
                        if ((""+business.getRows().get(m).getBusinessId()).equals(ItemId)) {
                            // 获取对应的名称
                            if (y == 0) {
                                firstName = business.getRows().get(m).getName();
                            } else {
                                otherName = business.getRows().get(m).getName();
                            }
                            if (StringUtils.isEmpty(otherName)) {
                                qita1 = firstName;
                            } else {
                                qita1 = StringUtils.isEmpty(firstName) ? otherName : firstName + "/" + otherName;
                            }

                        }
                    }
                }
            }
            String qita2 = "";
            // The third ID group is built into qita2 by the same rule.
            if (shopExtendBean.getSuitBusinessIdsThird() != null) {
                String[] split = shopExtendBean.getSuitBusinessIdsThird().split(",");
                String firstName = "";
                String otherName = "";
                for (int y = 0; y < split.length; y++) {
                    String ItemId = split[y];
                    for (int m = 0; m < business.getRows().size(); m++) {
                        if ((""+business.getRows().get(m).getBusinessId()).equals(ItemId)) {
                            // 获取对应的名称
                            if (y == 0) {
                                firstName = business.getRows().get(m).getName();
                            } else {
                                otherName = business.getRows().get(m).getName();
                            }
                            if (StringUtils.isEmpty(otherName)) {
                                qita2 = firstName;
                            } else {
                                qita2 = StringUtils.isEmpty(firstName) ? otherName : firstName + "/" + otherName;
                            }

                        }
                    }
                }
            }
            // The fourth group lands in itemS, which the joining step below turns into the final
            // combined text.
            if (shopExtendBean.getSuitBusinessIdsFourth() != null) {
                String[] split = shopExtendBean.getSuitBusinessIdsFourth().split(",");
                String firstName = "";
                String otherName = "";
                for (int y = 0; y < split.length; y++) {
                    String ItemId = split[y];
                    for (int m = 0; m < business.getRows().size(); m++) {
                        if ((""+business.getRows().get(m).getBusinessId()).equals(ItemId)) {
                            // 获取对应的名称

                            if (y == 0) {
                                firstName = business.getRows().get(m).getName();
                            } else {
                                otherName = business.getRows().get(m).getName();
                            }

                            if (StringUtils.isEmpty(otherName)) {
                                itemS = firstName;

                            } else {
                                itemS = StringUtils.isEmpty(firstName) ? otherName : firstName + "/" + otherName;
                            }

                        }
                    }
                }
            }

            // 用、拼接四组经营范围中非空的部分
            if (!qita1.equals("")) {
                if (shuxingWenzi.equals("")) {
                    shuxingWenzi = qita1;
                } else {
                    shuxingWenzi = shuxingWenzi + "、" + qita1;
                }
            }
            // qita2 and then itemS each carry everything joined so far. With groups "A/C", "", "D"
            // and "E", qita1 is skipped, qita2 becomes "A/C、D" and itemS becomes "A/C、D、E". If all
            // four groups are empty, itemS stays empty.
            if (!qita2.equals("")) {
                if (!shuxingWenzi.equals("")) {
                    qita2 = shuxingWenzi + "、" + qita2;
                }
            } else {
                qita2 = shuxingWenzi;
            }
            if (!itemS.equals("")) {
                if (!qita2.equals("")) {
                    itemS = qita2 + "、" + itemS;
                }
            } else {
                itemS = qita2;
            }
        }
        // The title starts with a two-character deal label that showShopTitle boxes: 出售 and 转让 in
        // #00783B, and 出租 in the ARGB colour #fffe3a39. The street is added after the area with
        // "/" only when it is not empty, and types other than "0", "1" and "2" set no title.
        switch (shopExtendBean.getType()) {
            case "0":
                if (!StringUtils.isEmpty(shopExtendBean.getStreet())) {
                    holder.tagTextView.setText(showShopTitle("出售" + shopExtendBean.getArea() + "/" + shopExtendBean.getStreet() + "商圈" + ShopActivity.subZeroAndDot("" + shopExtendBean.getConstructionArea()) + "m² " + itemS, "#00783B"));
                } else {
                    holder.tagTextView.setText(showShopTitle("出售" + shopExtendBean.getArea() + "商圈" + ShopActivity.subZeroAndDot("" + shopExtendBean.getConstructionArea()) + "m² " + itemS, "#00783B"));
                }

                break;
            case "1":
                if (!StringUtils.isEmpty(shopExtendBean.getStreet())) {
                    holder.tagTextView.setText(showShopTitle("出租" + shopExtendBean.getArea() + "/" + shopExtendBean.getStreet() + "商圈" + ShopActivity.subZeroAndDot("" + shopExtendBean.getConstructionArea()) + "m² " + itemS, "#fffe3a39"));
                } else {
                    holder.tagTextView.setText(showShopTitle("出租" + shopExtendBean.getArea() + "商圈" + ShopActivity.subZeroAndDot("" + shopExtendBean.getConstructionArea()) + "m² " + itemS, "#fffe3a39"));
                }
                break;
            case "2":
                if (!StringUtils.isEmpty(shopExtendBean.getStreet())) {
                    holder.tagTextView.setText(showShopTitle("转让" + shopExtendBean.getArea() + "/" + shopExtendBean.getStreet() + "商圈" + ShopActivity.subZeroAndDot("" + shopExtendBean.getConstructionArea()) + "m² " + itemS, "#00783B"));
                } else {
                    holder.tagTextView.setText(showShopTitle("转让" + shopExtendBean.getArea() + "商圈" + ShopActivity.subZeroAndDot("" + shopExtendBean.getConstructionArea()) + "m² " + itemS, "#00783B"));
                }

                break;
        }


        // The listener receives the position captured at bind time and the full list;
        // setGetItemClick must have been called before a row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemClick.getItemClick(position, list);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the shop_item child views so that binding does not search the view tree each time.
     */
    public class ViewHodler extends RecyclerView.ViewHolder {

        QMUIFloatLayout mRentalLabel;
        ImageView imageViewHomeShop;

        TextView tagTextView;
        TextView textJiage, textDanwu, textDanjia;
        ImageView image_shipin;
        TextView tv_hot, tv_hot2, tv_hot3;

        public ViewHodler(View view) {
            super(view);
            mRentalLabel = (QMUIFloatLayout) view.findViewById(R.id.rental_label);
            imageViewHomeShop = (ImageView) view.findViewById(R.id.imageViewHomeShop);
            tagTextView = (TextView) view.findViewById(R.id.tagTextView);
            textJiage = (TextView) view.findViewById(R.id.textJiage);
            textDanwu = (TextView) view.findViewById(R.id.textDanwu);
            textDanjia = (TextView) view.findViewById(R.id.textDanjia);
            image_shipin = view.findViewById(R.id.image_shipin);
            tv_hot = view.findViewById(R.id.tv_hot);
            tv_hot2 = view.findViewById(R.id.tv_hot2);
            tv_hot3 = view.findViewById(R.id.tv_hot3);

        }
    }

    // 给添加视图添加数据
    public void addItemToFloatLayout(QMUIFloatLayout mFloatLayout, String tag, String value) {
        // Inflating with a null root drops the chip's own root layout params, so the float layout
        // assigns its defaults when the view is added.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_home_tag, null);
        TextView shopTag = (TextView) view.findViewById(R.id.shop_tag);
        shopTag.setText(value);
        mFloatLayout.addView(view);
    }

    /**
     * The row-click listener, which stays null until setGetItemClick is called.
     */
    private GetItemClick getItemClick;

    public void setGetItemClick(GetItemClick getItemClick) {
        this.getItemClick = getItemClick;
    }

    /**
     * Receives the tapped position together with the adapter's current list.
     */
    public interface GetItemClick {
        void getItemClick(int positon, List<CollectionShopListBase.RowsBean> list);
    }

    /**
     * Boxes the first two characters of data with a RoundedBorderSpan built from co as both
     * colours, plus the value 4. data must be at least two characters long, which the deal-type
     * prefix provides. co must be in a form Color.parseColor accepts, such as #RRGGBB or
     * #AARRGGBB.
     */
    private SpannableString showShopTitle(String data, String co) {
        SpannableString title = new SpannableString(data);
        RoundedBorderSpan span = new RoundedBorderSpan(Color.parseColor(co),
                Color.parseColor(co), 4);
        title.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return title;
    }
}
