/*
 * Binds shop listing rows (ShopListBase.RowsBean) into home-feed cards. Each card gets up to three
 * tag labels resolved from a tag dictionary read through SharedPrefrenceUtils under "shop_tag", a
 * main image, the title, a price with a unit, a per-square-metre daily price, up to four
 * recommendation badges and a video marker. Every bind resets the parts it touches (the tag
 * layout, unmatched badges, the video icon) because RecyclerView reuses holders for other rows. A
 * tap on a card reports its position and the whole list to the callback set through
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
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velvodex.shop.glideUtil.GlideUtils;
import com.velvodex.shop.model.CaijiStart;
import com.velvodex.shop.model.ShopListBase;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.Utils;
import com.velvodex.shop.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeShopAdapter extends RecyclerView.Adapter<HomeShopAdapter.ViewHolder> {

    private Context context;
    private List<ShopListBase.RowsBean> list = new ArrayList<>();
    private GetItemClick getItemClick;

    public HomeShopAdapter(Context context, List<ShopListBase.RowsBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list reference and rebinds every visible card; taps after this report positions
     * into the new list.
     */
    public void setList(List<ShopListBase.RowsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shop_home_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //设置标签列表
        QMUIFloatLayout mRentalLabel = holder.mRentalLabel;
        // Cleared first because a recycled holder still carries the labels of the row it showed
        // before.
        mRentalLabel.removeAllViews();
        // Fetched again on every bind. When either this dictionary or the row's tags are null, no
        // labels are added at all.
        CaijiStart tagObj = (CaijiStart) SharedPrefrenceUtils.getObject(context, "shop_tag");
        List<String> list1 = new ArrayList<>();
        String tagStr = list.get(position).getTags();
        if (tagStr != null && tagObj != null) {
            // Each comma-separated tag value is compared with every dictionary entry's value, and
            // each match adds that entry's label. A value that appears twice in the row, or
            // matches two entries, yields two labels, and values with no match are dropped.
            String[] split = tagStr.split(",");
            for (int i = 0; i < split.length; i++) {
                for (int j = 0; j < tagObj.getData().size(); j++) {
                    if (split[i].equals(tagObj.getData().get(j).getDictValue())) {
                        list1.add(tagObj.getData().get(j).getDictLabel());
                    }
                }
            }

            // Caps the labels at three: five matches show the first three in tag order, while two
            // matches show both.
            int itemSize = 3;
            if (list1.size() <= 3) {
                itemSize = list1.size();
            }

            //循环添加
            for (int i = 0; i < itemSize; i++) {
                String String = "bule";
                addItemToFloatLayout(mRentalLabel, String, list1.get(i));
            }
        }

        //设置主图
        if (list.get(position).getAlbumOpener() == null || list.get(position).getAlbumOpener().size() == 0 || list.get(position).getAlbumOpener().get(0) == null) {
            // Reached when the album is null, empty or starts with a null entry. Otherwise the
            // else branch loads the first album entry's image through
            // GlideUtils.loadRoundCircleImage.
            Glide.with(context).load(R.mipmap.moren).into(holder.imageViewHomeShop);
        } else {
            GlideUtils.loadRoundCircleImage(context, list.get(position).getAlbumOpener().get(0).getOssObject().getEcho(), holder.imageViewHomeShop);
        }

        holder.textTitle.setText(list.get(position).getTitle());


        // Recommendation codes map to fixed badges: "00" to tv_hot (上新), "01" to tv_hot2 (精选),
        // "03" to tv_hot3 (专享) and "05" to tv_hot4 (热门). Each matching code shows its badge with
        // its own background and text, and bumps that badge's counter.
        String recommendTags = list.get(position).getRecommendTags();
        CaijiStart recommendTagobj = (CaijiStart) SharedPrefrenceUtils.getObject(context, "shop_recommend_tag");
        int countHotTag1 = 0;
        int countHotTag2 = 0;
        int countHotTag3 = 0;
        int countHotTag4 = 0;
        if (recommendTags != null) {
            String[] split2 = recommendTags.split(",");
            for (int b = 0; b < split2.length; b++) {
                if (split2[b].equals("05")) {
                    holder.tv_hot4.setVisibility(View.VISIBLE);
                    holder.tv_hot4.setBackgroundResource(R.drawable.btn_dark_blue_f7302);
                    holder.tv_hot4.setText("热门");
                    countHotTag4++;
                }
                if (split2[b].equals("01")) {
                    holder.tv_hot2.setVisibility(View.VISIBLE);
                    holder.tv_hot2.setBackgroundResource(R.drawable.btn_dark_blue_f730);
                    holder.tv_hot2.setText("精选");
                    countHotTag2++;
                }
                if (split2[b].equals("03")) {
                    holder.tv_hot3.setVisibility(View.VISIBLE);
                    holder.tv_hot3.setBackgroundResource(R.drawable.btn_dark_blue_f7303);
                    holder.tv_hot3.setText("专享");
                    countHotTag3++;
                }
                if (split2[b].equals("00")) {
                    holder.tv_hot.setVisibility(View.VISIBLE);
                    holder.tv_hot.setBackgroundResource(R.drawable.btn_dark_blue_f7304);
                    holder.tv_hot.setText("上新");
                    countHotTag1++;
                }
            }
        } else {
            holder.tv_hot.setVisibility(View.GONE);
        }
        // Any badge whose code did not occur is hidden, which also undoes badges left visible by
        // the previous row in a recycled holder. For "01,05" only tv_hot2 and tv_hot4 stay
        // visible.
        if (countHotTag1 == 0) {
            holder.tv_hot.setVisibility(View.GONE);
        }
        if (countHotTag3 == 0) {
            holder.tv_hot3.setVisibility(View.GONE);
        }
        if (countHotTag4 == 0) {
            holder.tv_hot4.setVisibility(View.GONE);
        }
        if (countHotTag2 == 0) {
            holder.tv_hot2.setVisibility(View.GONE);
        }
        ShopListBase.RowsBean bean = list.get(position);
        // Types "1" and "2" take a per-month unit (万/月 or 元/月), and type "0" takes a plain one (万
        // or 元). In every case the 万 form is picked when the total price is at least 10000, so
        // 9999 gets 元 and 10000 gets 万.
        if (bean.getType().equals("1")) {
            holder.textJiage.setText("" + Utils.changeDouble(bean.getTotalPrice(), false));
            if (bean.getTotalPrice()>=10000) {
                holder.textDanwu.setText("万/月");
            } else {
                holder.textDanwu.setText("元/月");
            }
        } else if (bean.getType().equals("0")) {
            holder.textJiage.setText(Utils.changeDouble(bean.getTotalPrice(), false));
            // A zero price under type "0" shows no unit at all.
            if (bean.getTotalPrice()==0){
                holder.textDanwu.setText("");
            }else if (bean.getTotalPrice()>=10000) {
                holder.textDanwu.setText("万");
            }else {
                holder.textDanwu.setText("元");
            }

        } else if (bean.getType().equals("2")) {
            holder.textJiage.setText("" + Utils.changeDouble(bean.getTotalPrice(), false));
            if (bean.getTotalPrice()>=10000) {
                holder.textDanwu.setText("万/月");
            } else {
                holder.textDanwu.setText("元/月");
            }
        }
        // Divides the total price by the area times 30, so a price of 9000 on 100 m² gives 9000 /
        // 3000 = 3. A zero area yields 0 instead of dividing by zero.
        double valuePrice = bean.getConstructionArea() == 0 ? 0 : bean.getTotalPrice() / (bean.getConstructionArea() * 30);
        holder.textDanjia.setText(Utils.changeDouble(valuePrice, false));
        // The suffix 元/m²/日, or 万/m²/日 from 10000 up, is appended only for a non-zero daily price.
        // For zero the text is just the formatted number set above.
        if (valuePrice!=0.0){
            if (valuePrice >= 10000) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append("万/");
                spannableStringBuilder.append("m²");
                spannableStringBuilder.append("/日");
                holder.textDanjia.setText(Utils.changeDouble(valuePrice, false) + spannableStringBuilder+"");
            } else {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append("元/");
                spannableStringBuilder.append("m²");
                spannableStringBuilder.append("/日");
                holder.textDanjia.setText(Utils.changeDouble(valuePrice, false) + spannableStringBuilder+"");
            }
        }



        // The listener is replaced on each bind and captures this bind's position, so the callback
        // receives the index into list as it was when the card was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getItemClick.getItemClick(position, list);
            }
        });

        // The video icon is hidden first and shown only when the first album entry exists and
        // the row has a video.
        holder.image_shipin.setVisibility(View.GONE);
        if (bean.getAlbumOpener() != null && bean.getAlbumOpener().size() != 0) {
            if (bean.getAlbumOpener().get(0) != null) {
                if (bean.isHasVideo() == true) {
                    holder.image_shipin.setVisibility(View.VISIBLE);
                } else {
                    holder.image_shipin.setVisibility(View.GONE);
                }
            }

        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface GetItemClick {
        void getItemClick(int positon, List<ShopListBase.RowsBean> rowsBeanList);
    }

    public void setGetItemClick(GetItemClick getItemClick) {
        this.getItemClick = getItemClick;
    }

    /**
     * Inflates one item_home_tag view holding the label text and appends it after any labels
     * already in the layout.
     */
    public void addItemToFloatLayout(QMUIFloatLayout linearLayout, String String, String text) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_home_tag, null);
        TextView textView = inflate.findViewById(R.id.shop_tag);
        textView.setText(text);
        linearLayout.addView(inflate);
    }

    /**
     * Looks up every view of shop_home_item once, so each bind only sets content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private QMUIFloatLayout mRentalLabel;
        private ImageView imageViewHomeShop;
        private TextView textTitle;
        private TextView textJiage;
        private TextView textDanwu;
        private TextView textDanjia;

        private ImageView image_shipin;

        private TextView tv_hot;
        private TextView tv_hot2;
        private TextView tv_hot3;
        private TextView tv_hot4;

        private VideoView videoViewHomeShop;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mRentalLabel = itemView.findViewById(R.id.rental_label);
            imageViewHomeShop = itemView.findViewById(R.id.imageViewHomeShop);
            textTitle = itemView.findViewById(R.id.textTitle);
            textJiage = itemView.findViewById(R.id.textJiage);
            textDanwu = itemView.findViewById(R.id.textDanwu);
            textDanjia = itemView.findViewById(R.id.textDanjia);
            image_shipin = itemView.findViewById(R.id.image_shipin);

            tv_hot = itemView.findViewById(R.id.tv_hot);
            tv_hot2 = itemView.findViewById(R.id.tv_hot2);
            tv_hot3 = itemView.findViewById(R.id.tv_hot3);
            tv_hot4 = itemView.findViewById(R.id.tv_hot4);

            videoViewHomeShop = itemView.findViewById(R.id.videoViewHomeShop);

        }
    }
}
