/*
 * Binds shop rows to cards in a RecyclerView. Each card shows a rounded thumbnail with an optional
 * video icon and up to three tag labels, looked up through a dictionary stored in shared
 * preferences. It also shows a shortened address line with the size and a superscript square-metre
 * unit, and a price whose unit depends on the shop type and the amount. Tapping a card opens the
 * login screen or the shop detail screen, depending on the session. The first thumbnail to load
 * also makes an outer LinearLayout taller, so the caller must supply that layout through
 * setmWellSelectedShopsLayout before any image arrives.
 */
package com.velvodex.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.login.LoginActivity;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.activity.ui.shopDetail.ShopDetailActivity;
import com.velvodex.shop.glideUtil.GlideRoundTransform;
import com.velvodex.shop.model.CaijiStart;
import com.velvodex.shop.model.ShopListBase;
import com.velvodex.shop.util.ScreenUtils;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.SizeUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class WellSelectedShopAdapter extends RecyclerView.Adapter<WellSelectedShopAdapter.ViewHolder> {

    /**
     * Held by reference; setData replaces it and rebinds all rows.
     */
    private List<ShopListBase.RowsBean> mShopList;
    private final Context mContext;
    /**
     * Container made 8 dp taller once, after the first thumbnail is laid out; the Glide callback
     * uses it directly, so it must be set before any thumbnail finishes loading.
     */
    private LinearLayout mWellSelectedShopsLayout;
    /**
     * Shared by every row: true until the container has grown, then false for the life of this
     * adapter; setData does not reset it.
     */
    private boolean isLoadImgFinish=true;
    private final SpannableString squareMeter;
    private final int screenWidth;

    public WellSelectedShopAdapter(Context context, List<ShopListBase.RowsBean> shopList) {
        mContext = context;
        mShopList = shopList;
        screenWidth = ScreenUtils.getScreenWidth(mContext);
        String unitString = "m²";
        squareMeter = new SpannableString(unitString);
        // The spans cover index 1 to 2, which is only the "²". That character is drawn at half
        // size and raised, while "m" stays normal. This one SpannableString is appended to every
        // row's name.
        squareMeter.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        squareMeter.setSpan(new SuperscriptSpan(), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setmWellSelectedShopsLayout(LinearLayout WellSelectedShopsLayout) {
        mWellSelectedShopsLayout = WellSelectedShopsLayout;
    }

    public void setData(List<ShopListBase.RowsBean> shopList) {
        mShopList = shopList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_well_selected_shop, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // Any exception ends binding for this row at that point and is only printed. The texts
        // are cleared and this row's click listener is set first, so nothing of another row stays.
        try {
            ShopListBase.RowsBean shop = mShopList.get(i);
            holder.shopName.setText("");
            holder.shopLocationName.setText("");
            holder.shopRentPrice.setText("");
            holder.unit.setText("");
            // The listener captures this row's shop and checks the session only at tap time. A
            // logged-out user gets LoginActivity with no extra, while a logged-in one gets
            // ShopDetailActivity with the "shopId" extra.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    if(!SessionHelper.isLoggedIn(mContext)){
                        intent.setClass(mContext, LoginActivity.class);
                    }else {
                        intent.setClass(mContext, ShopDetailActivity.class);
                        intent.putExtra("shopId",shop.getShopId());
                    }
                    mContext.startActivity(intent);
                }
            });
            List<String> tagList = new ArrayList<>();
            // Recycled rows still hold the previous shop's labels, so they are removed before new
            // ones are added.
            holder.tagLayout.removeAllViews();
            // The dictionary is read again on every bind; when it is absent or the shop has no
            // tags, the row shows no labels.
            CaijiStart caijiStart = (CaijiStart) SharedPrefrenceUtils.getObject(mContext, "shop_tag");
            if (caijiStart != null) {
                if (shop.getTags() != null) {
                    String tags = shop.getTags();
                    // Each comma-separated value is matched against every dictionary entry's
                    // value, and each match adds that entry's label, so labels follow the shop's
                    // tag order. Values with no match are dropped. Example: "a,b,z" with entries
                    // for a and b gives two labels.
                    String[] arr = tags.split(",");
                    for (int k = 0; k < arr.length; k++) {
                        for (int j = 0; j < caijiStart.getData().size(); j++) {
                            if (arr[k].equals(caijiStart.getData().get(j).getDictValue())) {
                                tagList.add(caijiStart.getData().get(j).getDictLabel());
                            }
                        }
                    }

                    // Example: four matched labels give a tagCount of 3, so the fourth is not
                    // shown.
                    int tagCount = tagList.size();
                    if (tagList.size() > 3) {
                        tagCount = 3;
                    } else {
                        tagCount = tagList.size();
                    }
                    for (int j = 0; j < tagCount; j++) {
                        // Inflated without a parent, so the layout attributes on the item's root
                        // are ignored and the LinearLayout supplies default params on addView.
                        View view = LayoutInflater.from(mContext)
                                .inflate(R.layout.item_home_tag, null);
                        TextView tag = view.findViewById(R.id.shop_tag);
                        tag.setText(tagList.get(j));
                        tag.setTextColor(mContext.getResources().getColor(R.color.red_tv));
                        tag.setBackgroundResource(R.drawable.view_eafff0_bg_corners_lanse);
                        holder.tagLayout.addView(view);
                    }
                }
            }
            // Rounded corners come from GlideRoundTransform with 8. The placeholder shows while
            // loading and is also the image used when there is no album entry.
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(R.mipmap.jiazaitu_moren)
                    .transform(new GlideRoundTransform(mContext, 8));
            // The thumbnail and video icon are only loaded when the first album entry exists.
            // Otherwise the placeholder is shown and the video icon is hidden.
            if (shop.getAlbumOpener() != null && shop.getAlbumOpener().size() != 0
                    && shop.getAlbumOpener().get(0) != null) {
                if (shop.getAlbumOpener() != null && shop.getAlbumOpener().size() > 0) {
                    // Loads the value that getOssObject().getEcho() returns for the first album
                    // entry.
                    Glide.with(mContext).load(shop.getAlbumOpener().get(0).getOssObject().getEcho())
                            .apply(options)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // Grow the container once, after the first image has been laid out
                                    if (isLoadImgFinish) {
                                        // Waits for the next layout pass so that getHeight
                                        // includes the loaded image. The container's parent must
                                        // be a LinearLayout, or the cast to
                                        // LinearLayout.LayoutParams throws. Example: if the
                                        // container measures 600 px and dp2px returns 16 for 8,
                                        // the height becomes 616 px.
                                        mWellSelectedShopsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                            @Override
                                            public void onGlobalLayout() {
                                                int height = mWellSelectedShopsLayout.getHeight();
                                                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mWellSelectedShopsLayout.getLayoutParams();
                                                linearParams.height = height + SizeUtils.dp2px(mContext, 8);
                                                mWellSelectedShopsLayout.setLayoutParams(linearParams);
                                                // Removing the listener inside its own callback
                                                // makes it run once. Without this, the new height
                                                // would cause another layout pass, and each pass
                                                // would add 8 dp more.
                                                mWellSelectedShopsLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                                isLoadImgFinish=false;
                                            }
                                        });

                                    }
                                    // Returning false lets Glide place the drawable into the
                                    // target itself; the callback only adds the resize.
                                    return false;
                                }
                            })
                            .into(holder.shopThumbnailUrl);
                    // The video icon is shown only when a thumbnail exists and the shop reports a
                    // video.
                    if (shop.isHasVideo()) {
                        holder.layout_icon.setVisibility(View.VISIBLE);

                    } else {
                        holder.layout_icon.setVisibility(View.GONE);
                    }
                } else {
                    Glide.with(mContext).load(R.mipmap.jiazaitu_moren).apply(options).into(holder.shopThumbnailUrl);
                }
            } else {
                // With no usable first album entry, the card shows the placeholder and hides the
                // video icon.
                Glide.with(mContext).load(R.mipmap.jiazaitu_moren).apply(options).into(holder.shopThumbnailUrl);
                holder.layout_icon.setVisibility(View.GONE);
            }
            // The name line is "area-street  |  size" followed by the unit. An area longer than
            // five characters is cut to its first six, and a street longer than nine to its first
            // ten, each followed by "...". Example: an 8-character area "ABCDEFGH" with a
            // 12-character street gives "ABCDEF...-" plus the street's first ten characters and
            // "...".
            SpannableStringBuilder spannableStringBuilder;
            if (shop.getArea().length()>5) {
                if (!StringUtils.isEmpty(shop.getStreet())) {
                    if (shop.getStreet().length()>9) {
                        spannableStringBuilder = new SpannableStringBuilder(shop.getArea().substring(0,6)+"...-"
                                + shop.getStreet().substring(0,10) + "..."
                                + "  |  " + shop.getConstructionArea());
                    }else {
                        spannableStringBuilder = new SpannableStringBuilder(shop.getArea().substring(0,6)+"...-"
                                + shop.getStreet()
                                + "  |  " + shop.getConstructionArea());
                    }
                }else {
                    // With no street, the area is kept whole even when it is longer than five
                    // characters.
                    spannableStringBuilder = new SpannableStringBuilder(shop.getArea()
                            + "  |  " + shop.getConstructionArea());
                }
            }else {
                if (!StringUtils.isEmpty(shop.getStreet())) {
                    if (shop.getStreet().length()>9) {
                        spannableStringBuilder = new SpannableStringBuilder(shop.getArea() + "-"
                                + shop.getStreet().substring(0,10)+"..."
                                + "  |  " + shop.getConstructionArea());
                    }else {
                        spannableStringBuilder = new SpannableStringBuilder(shop.getArea() + "-"
                                + shop.getStreet()
                                + "  |  " + shop.getConstructionArea());
                    }
                }else {
                    spannableStringBuilder = new SpannableStringBuilder(shop.getArea()
                            + "  |  " + shop.getConstructionArea());
                }
            }
            spannableStringBuilder.append(squareMeter);
            holder.shopName.setText(spannableStringBuilder);
            // The location line uses the full area and street, with no shortening.
            if (!StringUtils.isEmpty(shop.getStreet())) {
                holder.shopLocationName.setText(shop.getArea() + "-"
                        + shop.getStreet());
            } else {
                holder.shopLocationName.setText(shop.getArea());
            }
            // Types "1" and "2" format the same way. The unit is picked from the raw total: above
            // 10000 it is "万/月", and exactly 10000 or less it is "元/月". Any other type leaves the
            // price and unit empty, as cleared above.
            if (shop.getType().equals("1")) {
                holder.shopRentPrice.setText("" + Utils.changeDouble(shop.getTotalPrice(), false));
                if (shop.getTotalPrice() > 10000) {
                    holder.unit.setText( "万/月");
                } else {
                    holder.unit.setText( "元/月");
                }
            } else if (shop.getType().equals("0")) {
                holder.shopRentPrice.setText(Utils.changeDouble(shop.getTotalPrice(), false));
                // For type "0", a total of exactly 0 gets no unit. Otherwise the same 10000
                // threshold chooses between "万" and "元".
                if (shop.getTotalPrice() == 0) {
                    holder.unit.setText("");
                } else {
                    if (shop.getTotalPrice() > 10000) {
                        holder.unit.setText("万");
                    } else {
                        holder.unit.setText( "元");
                    }
                }
            } else if (shop.getType().equals("2")) {
                holder.shopRentPrice.setText("" + Utils.changeDouble(shop.getTotalPrice(), false));
                if (shop.getTotalPrice() > 10000) {
                    holder.unit.setText( "万/月");
                } else {
                    holder.unit.setText( "元/月");
                }
            }
        } catch (Exception e) {
            System.out.println("跳转失败"+e.getMessage());
        }

    }

    @Override
    public int getItemCount() {
        // Zero for an empty list; a null list throws here.
        return mShopList.size() > 0 ? mShopList.size() : 0;
    }

    /**
     * Holds the views looked up once per inflated card, so binding does not search the view tree
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout layoutShopThumbnail;
        ImageView shopThumbnailUrl;
        TextView shopName;
        RecyclerView shopTag;
        RelativeLayout layout_icon;
        TextView shopLocationName;
        TextView shopRentPrice;
        /**
         * Holds the tag labels inflated in onBindViewHolder; it is emptied at the start of each
         * bind.
         */
        LinearLayout tagLayout;
        TextView unit;

        public ViewHolder(View view) {
            super(view);
            layoutShopThumbnail = view.findViewById(R.id.layout_shop_thumbnail);
            shopThumbnailUrl = view.findViewById(R.id.img_shop_thumbnail_url);
            shopName = view.findViewById(R.id.tv_shop_name);
            shopTag = view.findViewById(R.id.rv_shop_tag);
            layout_icon = view.findViewById(R.id.layout_icon);
            shopLocationName = view.findViewById(R.id.tv_shop_location_name);
            shopRentPrice = view.findViewById(R.id.tv_shop_rent_price);
            tagLayout = view.findViewById(R.id.layout_tag);
            unit = view.findViewById(R.id.tv_unit);
        }
    }
}
