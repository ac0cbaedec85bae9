/*
 * Shows partner logos in a RecyclerView that scrolls practically without end, mapping each
 * position back onto the partner list. Each bind loads the logo with Glide, center-cropped and
 * rounded. A successful load grows an outer LinearLayout by SizeUtils.dp2px(mContext, 8) once its
 * next layout pass is done. setPartnersLayout must be called before any image finishes loading,
 * since the load listener uses that layout directly.
 */
package com.velvodex.shop.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.velvodex.shop.R;
import com.velvodex.shop.glideUtil.GlideRoundTransform;
import com.velvodex.shop.model.Partner;
import com.velvodex.shop.util.SizeUtils;

import java.util.List;

public class PartnersAdapter extends RecyclerView.Adapter<PartnersAdapter.ViewHolder> {
    private List<Partner.RowsBean> mPartnersList;

    /**
     * Cleared inside the layout callback; after that, later image loads register no further
     * callback.
     */
    private boolean isLoadImgFinish = true;

    private LinearLayout mPartnersLayout;

    private final Context mContext;

    public PartnersAdapter(Context context, List<Partner.RowsBean> partnersList) {
        mContext = context;
        mPartnersList = partnersList;
    }

    public void setData(List<Partner.RowsBean> partnersList) {
        mPartnersList = partnersList;
        notifyDataSetChanged();
    }

    /**
     * The layout's parent must be a LinearLayout, since its layout params are cast to
     * LinearLayout.LayoutParams when the height is changed.
     */
    public void setPartnersLayout(LinearLayout partnersLayout) {
        mPartnersLayout = partnersLayout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the item's root view are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_partners, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Wraps the position onto the data; with 3 partners, position 7 maps to index 1. An empty
        // list reports no items, so it is never bound.
        Partner.RowsBean partner = mPartnersList.get(position % mPartnersList.size());

        // centerCrop runs first, then GlideRoundTransform with the context and 4.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(mContext, 4));
        Glide.with(mContext).load(partner.getImage())
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its normal failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Adjustment happens in a global layout callback, because the layout's
                        // height is only known after a layout pass.
                        if (isLoadImgFinish) {
                            mPartnersLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    int height = mPartnersLayout.getHeight();
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPartnersLayout.getLayoutParams();
                                    // New height is the measured height plus the pixel value
                                    // SizeUtils.dp2px returns for 8.
                                    layoutParams.height = height + SizeUtils.dp2px(mContext, 8);
                                    mPartnersLayout.setLayoutParams(layoutParams);
                                    // The listener removes itself, so the height is raised in a
                                    // single layout pass; removeGlobalOnLayoutListener is the
                                    // older name of removeOnGlobalLayoutListener.
                                    mPartnersLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                    isLoadImgFinish = false;
                                }
                            });
                        }
                        // Returning false lets Glide place the drawable into holder.partnersLogo
                        // as usual.
                        return false;
                    }
                })
                .into(holder.partnersLogo);
    }

    @Override
    public int getItemCount() {
        // A practically endless count, or none without data; onBindViewHolder maps each position
        // back with modulo.
        return mPartnersList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView partnersLogo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            partnersLogo = itemView.findViewById(R.id.img_item_partners_logo);
        }
    }
}
