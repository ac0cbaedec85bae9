/*
 * Turns a list of browse-record rows, each wrapping a shop, into RecyclerView cards. Each card
 * shows the title with a type tab, up to three dictionary tags, recommendation badges, a price
 * with its unit, a daily price per m² and a date header. setList replaces the held list and append
 * adds to it; both trigger a full redraw. onBindViewHolder looks up tag labels in a dictionary
 * cached by SharedPrefrenceUtils, and forwards clicks to the GetItemClick given to
 * setGetItemClick.
 */
package com.example.pjhshop.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvodex.shop.glideUtil.GlideUtils;
import com.velvodex.shop.activity.ui.profile.BrowseListBase;
import com.velvodex.shop.model.CaijiStart;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.TimeUtils;
import com.velvodex.shop.util.Utils;
import com.example.pjhshop.view.TagTextView;
import com.velvodex.shop.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopJilUAdapter extends RecyclerView.Adapter<ShopJilUAdapter.ViewHodler> {
    /**
     * Rows shown by the adapter. The constructor and setList store the caller's list itself, so
     * append and the click callback work on that same list object.
     */
    private List<BrowseListBase.RowsBean> list = new ArrayList<>();
    private Context context;


    public ShopJilUAdapter(Context context, List<BrowseListBase.RowsBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps in a new list and redraws every row, since no finer change notification is sent.
     */
    public void setList(List<BrowseListBase.RowsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    //追加list
    public void append(List<BrowseListBase.RowsBean> listn) {
        // Adds to whatever list was stored last, so that list must support addAll.
        list.addAll(listn);
        notifyDataSetChanged();
    }

    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row take the RecyclerView's
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.shop_item_jilu, parent, false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHodler holder, int position) {
        // Holds the bind-time position for the click listener created below.
        final int p = position;
        BrowseListBase.RowsBean.ShopBean shopDatas = list.get(position).getShop();
        List<String> mTabLabels = new ArrayList<>();
        List<Integer> mTabIconRess = new ArrayList<>();
        // Type "1" gets the rent tab and "0" the sale tab; any other type, such as "2", gets no
        // tab before the title. getType must not be null here.
        if (shopDatas.getType().equals("1")) {
            mTabLabels.add("出租");
            mTabIconRess.add(R.layout.layout_texttab);
        } else if (shopDatas.getType().equals("0")) {
            mTabLabels.add("出售");
            mTabIconRess.add(R.layout.layout_texttab);
        }
        // The video icon is shown only when the shop has a first album entry and isHasVideo is
        // true; otherwise it is hidden.
        if (shopDatas.getAlbumOpener() != null && shopDatas.getAlbumOpener().size() != 0 && shopDatas.getAlbumOpener().get(0) != null) {
            //在这里处理视频相关的业务
            boolean hasVideo = shopDatas.isHasVideo();
            if (hasVideo) {
                holder.image_shipin.setVisibility(View.VISIBLE);
            } else {
                holder.image_shipin.setVisibility(View.GONE);
            }
        } else {
            holder.image_shipin.setVisibility(View.GONE);
        }
        QMUIFloatLayout mRentalLabel = holder.mRentalLabel;
        // Holders are recycled, so tags left from the previously bound shop are cleared before new
        // ones are added.
        mRentalLabel.removeAllViews();

        // Dictionary of tag entries cached under "shop_tag". Each entry maps a dictValue code to a
        // dictLabel.
        CaijiStart caijiStart = (CaijiStart) SharedPrefrenceUtils.getObject(context, "shop_tag");
        List<String> tagList = new ArrayList<>();
        String tags = shopDatas.getTags();
        if (tags != null && caijiStart != null) {
            // Each comma-separated code is checked against every dictionary entry, so labels
            // follow the order of the shop's tag string. For example, "2,5,7" with entries for 2
            // and 7 yields two labels.
            String[] split = tags.split(",");
            for (int i = 0; i < split.length; i++) {
                for (int j = 0; j < caijiStart.getData().size(); j++) {
                    if (split[i].equals(caijiStart.getData().get(j).getDictValue())) {
                        tagList.add(caijiStart.getData().get(j).getDictLabel());
                    }
                }
            }
            // At most three labels are shown. With five matches, only the first three are added.
            int count = tagList.size() > 3 ? 3 : tagList.size();
            for (int i = 0; i < count; i++) {
                addItemToFloatLayout(mRentalLabel, "bule", tagList.get(i));
            }
        }
        // Cover image comes from the first album entry and is loaded with rounded corners.
        if (shopDatas.getAlbumOpener() != null && shopDatas.getAlbumOpener().size() != 0 && shopDatas.getAlbumOpener().get(0) != null) {
            //商店首页的图片
            GlideUtils.loadRoundCircleImage(context, shopDatas.getAlbumOpener().get(0).getOssObject().getEcho(), holder.imageViewHomeShop);
        } else {
            // Without an album, the row shows a bundled placeholder image instead.
            holder.imageViewHomeShop.setImageResource(R.mipmap.moren);
        }
        //设置店铺列表推荐标签文本*********************************************************
        int count1 = 0;
        // These counters record which recommendation codes appeared, so the badges that did not
        // appear can be hidden afterwards.
        int count2 = 0;
        int count3 = 0;
        int count4 = 0;
        CaijiStart caijiStarts = (CaijiStart) SharedPrefrenceUtils.getObject(context, "shop_recommend_tag");
        String  recommendTags = shopDatas.getRecommendTags();
        if (recommendTags != null) {


            // Code "05" turns on tv_hot4, "01" turns on tv_hot2, "03" turns on tv_hot3 and "00"
            // turns on tv_hot. Each badge gets its own background and text.
            String[] split = recommendTags.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (split[i].equals("05")) {
                        holder.tv_hot4.setVisibility(View.VISIBLE);
                        holder.tv_hot4.setBackgroundResource(R.drawable.btn_dark_blue_f7302);
                        holder.tv_hot4.setText("热门");
                        count3++;
                    }
                    if (split[i].equals("01")) {
                        holder.tv_hot2.setVisibility(View.VISIBLE);
                        holder.tv_hot2.setBackgroundResource(R.drawable.btn_dark_blue_f730);
                        holder.tv_hot2.setText("精选");
                        count4++;
                    }
                    if (split[i].equals("03")) {
                        holder.tv_hot3.setVisibility(View.VISIBLE);
                        holder.tv_hot3.setBackgroundResource(R.drawable.btn_dark_blue_f7303);
                        holder.tv_hot3.setText("专享");
                        count1++;
                    }
                    if (split[i].equals("00")) {
                        holder.tv_hot.setVisibility(View.VISIBLE);
                        holder.tv_hot.setBackgroundResource(R.drawable.btn_dark_blue_f7304);
                        holder.tv_hot.setText("上新");
                        count2++;
                    }
                }

        } else {
            holder.tv_hot.setVisibility(View.GONE);
        }
        // A badge whose code was absent is hidden here. This undoes any visibility left on a
        // recycled holder.
        if (count2 == 0) {
            holder.tv_hot.setVisibility(View.GONE);
        }

        if (count1 == 0) holder.tv_hot3.setVisibility(View.GONE);
        if (count3 == 0) holder.tv_hot4.setVisibility(View.GONE);
        if (count4 == 0) holder.tv_hot2.setVisibility(View.GONE);



        //出租位单位
        if (shopDatas.getType().equals("1")) {
            // For rent, amounts of 10000 or more get the 万/月 unit and smaller ones 元/月. The number
            // text comes from Utils.changeDouble.
            holder.textJiage.setText(((Utils.changeDouble(shopDatas.getTotalPrice(), false)) + ""));
            if (shopDatas.getTotalPrice() >= 10000) {
                holder.textDanwu.setText("万/月");
            } else {
                holder.textDanwu.setText("元/月");
            }
            //售卖位单位

        } else if (shopDatas.getType().equals("0")) {
            holder.textJiage.setText(Utils.changeDouble(shopDatas.getTotalPrice(), false));
            // For a sale, a zero price shows no unit at all.
            if (shopDatas.getTotalPrice() == 0) {
                holder.textDanwu.setText("");
            } else if (shopDatas.getTotalPrice() >= 10000) {
                holder.textDanwu.setText("万");
            } else {
                holder.textDanwu.setText("元");
            }
        }else if (shopDatas.getType().equals("2")){
            // Type "2" uses the same monthly units as rent.
            holder.textJiage.setText((Utils.changeDouble(shopDatas.getTotalPrice(), false)) + "");
            if (shopDatas.getTotalPrice() >= 10000) {
                holder.textDanwu.setText("万/月");
            } else {
                holder.textDanwu.setText("元/月");
            }
        }
        // Daily price per m² is the total over area times 30 days. For example, 6000 over 20 m²
        // gives 6000 / 600 = 10. A zero area gives 0 and skips the division.
        double total_price = shopDatas.getConstructionArea() == 0 ? 0 : shopDatas.getTotalPrice() / (shopDatas.getConstructionArea() * 30.0);
        holder.textDanjia.setText(Utils.changeDouble(total_price, false));

        // When the daily price is 0, the bare number set just above stays and no unit is appended.
        if (total_price!= 0 ) {
            if (total_price>= 10000) {
                SpannableStringBuilder danwuStr = new SpannableStringBuilder();
                danwuStr.append("万/");
                danwuStr.append("m²");
                danwuStr.append("/日");
                holder.textDanjia.setText((Utils.changeDouble(total_price, false)) + danwuStr);
            } else {
                SpannableStringBuilder danwuStr = new SpannableStringBuilder();
                danwuStr.append("元/");
                danwuStr.append("m²");
                danwuStr.append("/日");
                holder.textDanjia.setText((Utils.changeDouble(total_price, false)) + danwuStr);

            }
        }

        //店铺名
        holder.tagTextView.setContentAndTag(shopDatas.getTitle(), mTabLabels, mTabIconRess);
        // The listener is replaced on every bind, so a recycled holder always reports its current
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The callback receives the bind-time position and the whole list, and reads the
                // row from that list.
                getItemClick.getItemClick(p, list);
            }
        });
        // Rows are grouped under a date header: a row shows its date only when its formatted date
        // differs from the row before it. The first row always shows its date.
        holder.textTime.setText(TimeUtils.timeChangeMMddT(list.get(position).getCreateTime()));
        if (position != 0) {
            String s = TimeUtils.timeChangeMMddT(list.get(position).getCreateTime());
            String s1 = TimeUtils.timeChangeMMddT(list.get(position - 1).getCreateTime());
            if (s1.equals(s)) {
                holder.textTime.setVisibility(View.GONE);
            } else {
                holder.textTime.setVisibility(View.VISIBLE);
            }
        } else {
            holder.textTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Count tracks the stored list directly, including rows added by append.
        return list.size();
    }

    public void addItemToFloatLayout(QMUIFloatLayout mRentalLabel, String itemInfo, String s) {
        // Inflated without a parent, then added to the float layout passed in.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_tag, null);
        TextView textView = view.findViewById(R.id.shop_tag);
        textView.setText(s);
        mRentalLabel.addView(view);
    }

    /**
     * Looks up each child view once when the holder is created, so binding does not search the
     * view tree again.
     */
    public class ViewHodler extends RecyclerView.ViewHolder {

        ImageView imageViewHomeShop;
        TagTextView tagTextView;

        QMUIFloatLayout mRentalLabel;
        TextView textJiage;
        TextView textDanwu;
        TextView textDanjia;
        TextView tv_hot, tv_hot2, tv_hot3, tv_hot4;
        ImageView image_shipin;
        TextView textTime;

        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            mRentalLabel = itemView.findViewById(R.id.rental_label);
            imageViewHomeShop = itemView.findViewById(R.id.imageViewHomeShop);
            tagTextView = itemView.findViewById(R.id.tagTextView);

            textJiage = itemView.findViewById(R.id.textJiage);
            textDanwu = itemView.findViewById(R.id.textDanwu);
            textDanjia = itemView.findViewById(R.id.textDanjia);
            textTime = itemView.findViewById(R.id.textTime);
            image_shipin = itemView.findViewById(R.id.image_shipin);
            tv_hot = itemView.findViewById(R.id.tv_hot);
            tv_hot2 = itemView.findViewById(R.id.tv_hot2);
            tv_hot3 = itemView.findViewById(R.id.tv_hot3);
            tv_hot4 = itemView.findViewById(R.id.tv_hot4);
        }
    }

    /**
     * Receives row clicks from onBindViewHolder's listener.
     */
    private GetItemClick getItemClick;

    public void setGetItemClick(GetItemClick getItemClick) {
        this.getItemClick = getItemClick;
    }

    /**
     * Callback for a tapped row. It is given the position and the adapter's current list.
     */
    public interface GetItemClick {
        void getItemClick(int position, List<BrowseListBase.RowsBean> list);

    }
}
