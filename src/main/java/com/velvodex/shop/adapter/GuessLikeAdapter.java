/*
 * Binds shop listing rows into recommendation cards. Each card shows a thumbnail with an optional
 * video badge, the address, and a title whose first two characters sit in a colored rounded box.
 * It also shows the total price with its unit, a price per square metre per day, matching business
 * names and tag chips. Names and tag labels come from dictionaries cached in shared preferences
 * under "business" and "shop_tag", matched by id or value against comma-separated strings on each
 * row. Most binding runs inside one try block, so a failure leaves a card partly filled, but the
 * click handler is set after that block and sends the tap to login or shop detail depending on the
 * session.
 */
package com.velvodex.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.login.LoginActivity;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.activity.ui.shopDetail.ShopDetailActivity;
import com.velvodex.shop.glideUtil.GlideRoundTransform;
import com.velvodex.shop.model.CaijiStart;
import com.velvodex.shop.model.JingyingFanweiList;
import com.velvodex.shop.model.ShopListBase;
import com.velvodex.shop.recyclerViewUtil.SpacesItemDecoration;
import com.velvodex.shop.util.RoundedBorderSpan;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.SizeUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GuessLikeAdapter extends RecyclerView.Adapter<GuessLikeAdapter.ViewHolder> {

    private final Context mContext;
    private List<ShopListBase.RowsBean> mShopList;
    /**
     * Reused "m²" suffix with its second character shrunk to half size and raised; it is appended
     * to the daily price units.
     */
    private final SpannableString m2;

    public GuessLikeAdapter(Context mContext, List<ShopListBase.RowsBean> mShopList) {
        this.mContext = mContext;
        this.mShopList = mShopList;
        m2 = new SpannableString("m²");
        m2.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        m2.setSpan(new SuperscriptSpan(), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Replaces the list reference and refreshes every card, whereas the constructor takes its list
     * without any notification.
     */
    public void setData(List<ShopListBase.RowsBean> mShopList) {
        this.mShopList = mShopList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_guess_like, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            ShopListBase.RowsBean rowsBean = mShopList.get(position);
            // The placeholder shown while loading and the rounding through GlideRoundTransform
            // with 4 apply to both the fallback image and the real one.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.jiazaitu_moren).transform(new GlideRoundTransform(mContext, 4));
            // With no first album entry, the placeholder itself is loaded and the video badge is
            // hidden. Otherwise the first entry's echo address is shown and the badge follows
            // isHasVideo.
            if (rowsBean.getAlbumOpener() == null || rowsBean.getAlbumOpener().size() == 0 || rowsBean.getAlbumOpener().get(0) == null) {
                RequestBuilder<Drawable> visible = Glide.with(mContext).load(R.mipmap.jiazaitu_moren).apply(options);
                holder.layout_icon.setVisibility(View.GONE);
                visible.into(holder.shopThumbnailUrl);
            } else {
                RequestBuilder<Drawable> visible = Glide.with(mContext).load(rowsBean.getAlbumOpener().get(0).getOssObject().getEcho()).dontAnimate().apply(options);
                visible.into(holder.shopThumbnailUrl);
                if (rowsBean.isHasVideo()) {
                    holder.layout_icon.setVisibility(View.VISIBLE);
                } else {
                    holder.layout_icon.setVisibility(View.GONE);
                }
            }
            SpannableStringBuilder m2DisplayText = null;
            if (rowsBean.getCity().length() > 5) {
                if (rowsBean.getArea().length() > 9) {
                    m2DisplayText = new SpannableStringBuilder(rowsBean.getCity().substring(0, 6) + "..." + "-" + rowsBean.getArea().substring(0, 10) + "..." + "  |  " + rowsBean.getStreet());
                } else {
                    m2DisplayText = new SpannableStringBuilder(rowsBean.getCity().substring(0, 6) + "..." + "-" + rowsBean.getArea() + "  |  " + rowsBean.getStreet());
                }
            } else {
                if (rowsBean.getArea().length() > 9) {
                    m2DisplayText = new SpannableStringBuilder(rowsBean.getCity() + "-" + rowsBean.getArea().substring(0, 10) + "..." + "  |  " + rowsBean.getStreet());
                } else {
                    m2DisplayText = new SpannableStringBuilder(rowsBean.getCity() + "-" + rowsBean.getArea() + "  |  " + rowsBean.getStreet());
                }
            }
            m2DisplayText.append(m2);
            // The location text is the row's full address.
            holder.shopLocationName.setText(rowsBean.getAddress());
            // Type codes pick the title prefix and box color: "1" is rent in red, "0" is sale in
            // light green and "2" is transfer in dark green. The title reads prefix, area, a slash
            // and the street only when the street is non-empty, then the business-district word
            // and the construction area with m². Any other code leaves the title text untouched.
            switch (rowsBean.getType()) {
                case "1":
                    //出租
                    if (!StringUtils.isEmpty(rowsBean.getStreet())) {
                        showShopTitle(holder.shopNameArea, "出租" + rowsBean.getArea() + "/" + rowsBean.getStreet() + "商圈" + ShopDetailActivity.subZeroAndDot(rowsBean.getConstructionArea() + "") + "m²", "#BB0708");
                    } else {
                        showShopTitle(holder.shopNameArea, "出租" + rowsBean.getArea() + "商圈" + ShopDetailActivity.subZeroAndDot(rowsBean.getConstructionArea() + "") + "m²", "#BB0708");
                    }
                    break;
                case "0":
                    //出售
                    if (!StringUtils.isEmpty(rowsBean.getStreet())) {
                        showShopTitle(holder.shopNameArea, "出售" + rowsBean.getArea() + "/" + rowsBean.getStreet() + "商圈" + ShopDetailActivity.subZeroAndDot(rowsBean.getConstructionArea() + "") + "m²", "#71e2a3");
                    } else {
                        showShopTitle(holder.shopNameArea, "出售" + rowsBean.getArea() + "商圈" + ShopDetailActivity.subZeroAndDot(rowsBean.getConstructionArea() + "") + "m²", "#71e2a3");
                    }

                    break;
                case "2":
                    //转让
                    if (!StringUtils.isEmpty(rowsBean.getStreet())) {
                        showShopTitle(holder.shopNameArea, "转让" + rowsBean.getArea() + "/" + rowsBean.getStreet() + "商圈" + ShopDetailActivity.subZeroAndDot(rowsBean.getConstructionArea() + "") + "m²", "#00783B");
                    } else {
                        showShopTitle(holder.shopNameArea, "转让" + rowsBean.getArea() + "商圈" + ShopDetailActivity.subZeroAndDot(rowsBean.getConstructionArea() + "") + "m²", "#00783B");
                    }
                    break;
            }


            // The unit follows the same type codes. Rent and transfer use per-month units,
            // switching from yuan to ten-thousand at a total of 10000, so 8000 gets yuan per month
            // and 25000 gets ten-thousand per month. Sale drops the per-month part and shows no
            // unit at all when the total is 0.
            if (rowsBean.getType().equals("1")) {
                holder.shopRentPrice.setText(Utils.changeDouble(rowsBean.getTotalPrice(), false) + "");
                if (rowsBean.getTotalPrice() >= 10000) {
                    holder.unit.setText("万/月");
                } else {
                    holder.unit.setText("元/月");
                }
            } else if (rowsBean.getType().equals("0")) {
                holder.shopRentPrice.setText(Utils.changeDouble(rowsBean.getTotalPrice(), false) + "");
                if (rowsBean.getTotalPrice() == 0) {
                    holder.unit.setText("");
                } else if (rowsBean.getTotalPrice() >= 10000) {
                    holder.unit.setText("万");
                } else {
                    holder.unit.setText("元");
                }
            } else if (rowsBean.getType().equals("2")) {
                holder.shopRentPrice.setText(Utils.changeDouble(rowsBean.getTotalPrice(), false) + "");
                if (rowsBean.getTotalPrice() >= 10000) {
                    holder.unit.setText("万/月");
                } else {
                    holder.unit.setText("元/月");
                }
            }

            // The daily price per square metre assumes a 30-day month: a total of 9000 over 100 m²
            // gives 9000 / 3000 = 3. A non-positive area yields 0 rather than being divided by.
            double dailyPrice = rowsBean.getConstructionArea() > 0 ? rowsBean.getTotalPrice() / (rowsBean.getConstructionArea() * 30) : 0;
            holder.danjia.setText(Utils.changeDouble(dailyPrice, false));
            // A zero daily price keeps the bare number set above with no unit. Otherwise the
            // number is placed in front of "yuan/m²/day", or of "ten-thousand/m²/day" from 10000
            // upward.
            if (dailyPrice != 0) {
                if (dailyPrice >= 10000) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ssb.append("万/");
                    ssb.append(m2);
                    ssb.append("/日");
                    ssb.insert(0, String.valueOf(Utils.changeDouble(dailyPrice, false)));
                    holder.danjia.setText(ssb);
                } else {
                    SpannableStringBuilder ssb1 = new SpannableStringBuilder();
                    ssb1.append("元/");
                    ssb1.append(m2);
                    ssb1.append("/日");
                    ssb1.insert(0, String.valueOf(Utils.changeDouble(dailyPrice, false)));
                    holder.danjia.setText(ssb1);
                }
            }

            // Business names come from the "business" object cached in shared preferences. If it
            // or its rows are absent, or no id matches, the suitability line is left empty.
            holder.textShiheyeTai.setText("");
            JingyingFanweiList feilei = (JingyingFanweiList) SharedPrefrenceUtils.getObject(mContext, "business");

            if (feilei != null && feilei.getRows() != null) {
                //全部去名字
                String[] shiheyeta = rowsBean.getSuitBusinessIdsFirst().split(",");
                // Second-level ids may be null, and then they contribute no names.
                String[] shiheyetb = rowsBean.getSuitBusinessIdsSecond() != null ? rowsBean.getSuitBusinessIdsSecond().split(",") : new String[0];
                String nameshiheyeta = "";
                String nameshiheyetb = "";
                // Each id is compared as text against every dictionary businessId, so names appear
                // in id order joined by "/", and an id matching several rows adds each of their
                // names. For example, ids "3,7" with rows 3→A and 7→B give "A/B".
                for (int i = 0; i < shiheyeta.length; i++) {
                    for (int a = 0; a < feilei.getRows().size(); a++) {
                        if (shiheyeta[i].equals(feilei.getRows().get(a).getBusinessId() + "")) {
                            if (nameshiheyeta.equals("")) {
                                nameshiheyeta = nameshiheyeta + feilei.getRows().get(a).getName();
                            } else {
                                nameshiheyeta = nameshiheyeta + "/" + feilei.getRows().get(a).getName();
                            }
                        }
                    }
                }

                for (int i = 0; i < shiheyetb.length; i++) {
                    for (int a = 0; a < feilei.getRows().size(); a++) {
                        if (shiheyetb[i].equals(feilei.getRows().get(a).getBusinessId() + "")) {
                            if (nameshiheyetb.equals("")) {
                                nameshiheyetb = nameshiheyetb + feilei.getRows().get(a).getName();
                            } else {
                                nameshiheyetb = nameshiheyetb + "/" + feilei.getRows().get(a).getName();
                            }
                        }
                    }
                }

                // If both groups have names, the line reads "suitable:" followed by both groups
                // joined by "、". If only one group has names, only that group is shown. If neither
                // has names, the line stays cleared.
                if (!StringUtils.isEmpty(nameshiheyeta) && !StringUtils.isEmpty(nameshiheyetb)) {
                    holder.textShiheyeTai.setText("适合：" + nameshiheyeta + "、" + nameshiheyetb);
                } else if (StringUtils.isEmpty(nameshiheyeta) && !StringUtils.isEmpty(nameshiheyetb)) {
                    holder.textShiheyeTai.setText("适合：" + nameshiheyetb);
                } else if (!StringUtils.isEmpty(nameshiheyeta) && StringUtils.isEmpty(nameshiheyetb)) {
                    holder.textShiheyeTai.setText("适合：" + nameshiheyeta);
                }
            }


            //判断是否存在字典中 有则 显示
            CaijiStart shop_tag = (CaijiStart) SharedPrefrenceUtils.getObject(mContext, "shop_tag");
            // Tag labels are collected in the order of the row's tags, and a tag with no matching
            // dictValue is skipped. Null tags or a missing dictionary leave the list empty, so the
            // chip row is blank.
            List<String> tag_name = new ArrayList<>();
            String tags = rowsBean.getTags();
            if (tags != null && shop_tag != null && shop_tag.getData() != null) {
                String[] split = tags.split(",");
                for (int i = 0; i < split.length; i++) {
                    for (int a = 0; a < shop_tag.getData().size(); a++) {
                        if (split[i].equals(shop_tag.getData().get(a).getDictValue())) {
                            tag_name.add(shop_tag.getData().get(a).getDictLabel());
                        }
                    }
                }
            }

            // A new horizontal layout manager and a new tag adapter are built on each bind,
            // replacing those of the recycled holder.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);             layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.shopTag.setLayoutManager(layoutManager);
            // Spacing for the tag chips: none above or below, and 2 dp converted to pixels on the
            // right.
            HashMap<String, Integer> setting = new HashMap<>();
            setting.put("top_space", 0);
            setting.put("bottom_space", 0);
            setting.put("right_space", SizeUtils.dp2px(mContext, 2));
            setting.put("right_space", SizeUtils.dp2px(mContext, 2));
            // 复用的 ViewHolder 已有间距装饰，避免重复叠加
            if (holder.shopTag.getItemDecorationCount() == 0) {
                holder.shopTag.addItemDecoration(new SpacesItemDecoration(setting));
            }
            ShopTagAdapter adapter = new ShopTagAdapter(mContext, tag_name, false);
            holder.shopTag.setAdapter(adapter);

            // Only the last card hides its divider; INVISIBLE keeps the divider's space in the
            // layout.
            if (position == mShopList.size() - 1) {
                holder.line.setVisibility(View.INVISIBLE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // An error ends binding where it occurs and is only printed. Views not yet reached
            // keep whatever an earlier bind left in them.
            System.out.println("跳转失败" + e.getMessage());
        }

        // The click handler sits outside the try block, so a card still opens after a binding
        // error. It captures the row as it is at this bind.
        ShopListBase.RowsBean shop = mShopList.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Without a session, the tap opens the login screen and no shop id is passed. With
                // a session, the detail screen receives the id as the "shopId" extra.
                if (!SessionHelper.isLoggedIn(mContext)) {
                    intent.setClass(mContext, LoginActivity.class);
                } else {
                    intent.setClass(mContext, ShopDetailActivity.class);
                    intent.putExtra("shopId", shop.getShopId());
                }
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mShopList.size() > 0 ? mShopList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        //商铺缩略图
        ImageView shopThumbnailUrl;
        //商铺文字
        TextView shopNameArea;
        //地址
        TextView shopLocationName;
        //价格
        TextView shopRentPrice;
        //单价
        TextView danjia;
        //价格的单位
        TextView unit;
        //视频图标
        RelativeLayout layout_icon;
        RecyclerView shopTag;
        //适合业态
        TextView textShiheyeTai;
        //图片的下横线
        View line;

        /**
         * Looks up each child view once per holder, so later binds reuse the same references.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            shopThumbnailUrl = itemView.findViewById(R.id.img_shop_thumbnail);
            shopNameArea = itemView.findViewById(R.id.tv_shop_name_area);
            shopTag = itemView.findViewById(R.id.rv_shop_tag);
            shopLocationName = itemView.findViewById(R.id.tv_shop_location_name);
            layout_icon = itemView.findViewById(R.id.layout_icon);
            shopRentPrice = itemView.findViewById(R.id.tv_shop_rent_price);
            line = itemView.findViewById(R.id.line);
            unit = itemView.findViewById(R.id.tv_unit);
            danjia = itemView.findViewById(R.id.danjia);
            textShiheyeTai = itemView.findViewById(R.id.textShiheyeTai);
        }
    }

    /**
     * Boxes only the first two characters, the type word, with a rounded border span that uses one
     * color for both stroke and fill and a corner radius of 4. The color string must be in a form
     * Color.parseColor accepts; otherwise the resulting exception lands in onBindViewHolder's
     * catch.
     */
    private void showShopTitle(TextView textView, String shopTitle, String colorString) {
        SpannableString spannableString = new SpannableString(shopTitle);
        int strokeColor = Color.parseColor(colorString);
        int fillColor = Color.parseColor(colorString);
        int cornerRadius = 4;
        RoundedBorderSpan borderSpan = new RoundedBorderSpan(strokeColor, fillColor, cornerRadius);
        //前两个字符的索引
        spannableString.setSpan(borderSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
