/*
 * Endless horizontal partner strip: getItemCount reports Integer.MAX_VALUE, and onBindViewHolder
 * maps each position onto the partner list by modulo, so the list repeats. Each bind loads the
 * partner image with Glide, center-cropped and rounded. When an image is ready and isLoadImgFinish
 * is still true, a one-shot layout listener grows mPartnersLayout by SizeUtils.dp2px(mContext,
 * 8f). setPartnersLayout must therefore be called before any image finishes loading.
 */
package com.example.pjhshop.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.velvodex.shop.glideUtil.GlideRoundTransform;
import com.velvodex.shop.model.Partner;
import com.velvodex.shop.util.SizeUtils;
import com.velvodex.shop.R;

import java.util.List;

/**
 * 合作方 banner
 */
public class PartnersAdapter extends RecyclerView.Adapter<PartnersAdapter.ViewHolder> {

    private final Context mContext;
    private List<Partner.RowsBean> mPartnersList;
    private LinearLayout mPartnersLayout;
    /**
     * Stays true until the first layout callback has enlarged mPartnersLayout; images that finish
     * loading after that skip the resize.
     */
    private boolean isLoadImgFinish = true;

    public PartnersAdapter(Context context, List<Partner.RowsBean> list) {
        mContext = context;
        mPartnersList = list;
    }

    public void setData(List<Partner.RowsBean> list) {
        mPartnersList = list;
        notifyDataSetChanged();
    }

    public void setPartnersLayout(LinearLayout layout) {
        mPartnersLayout = layout;
    }

    @Override
    public PartnersAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null root means the item layout's own root layout parameters are not
        // applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_partners, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PartnersAdapter.ViewHolder viewHolder, int i) {
        // An empty list binds nothing and leaves the holder's views as they were. Example: with 3
        // partners, position 7 shows partner 7 % 3 = 1.
        if (mPartnersList.size() != 0) {
            Partner.RowsBean bean = mPartnersList.get(i % mPartnersList.size());
            viewHolder.textName.setText(bean.getName());

            RequestOptions options = new RequestOptions().centerCrop().transform(new GlideRoundTransform(mContext, 14));

            Glide.with(mContext).load(bean.getImage()).apply(options).
                    listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (isLoadImgFinish) {
                                // The listener runs after the next layout pass, when getHeight
                                // returns the measured size; for example, a measured 120 px plus a
                                // dp2px result of 16 gives 136 px. The cast requires
                                // mPartnersLayout to sit in a LinearLayout, and removing the
                                // listener keeps it from firing on later layouts.
                                mPartnersLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        int mPartnersLayoutHeight = mPartnersLayout.getHeight(); // 获取目标控件 测量后的 高度 也是实际高度
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPartnersLayout.getLayoutParams();
                                        layoutParams.height = mPartnersLayoutHeight + SizeUtils.dp2px(mContext,8f);
                                        mPartnersLayout.setLayoutParams(layoutParams);
                                        mPartnersLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                        isLoadImgFinish = false;
                                    }
                                });
                            }
                            return false;
                        }
                    }).into(viewHolder.partnersLogo);
        }

    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView partnersLogo;
        TextView textName;

        public ViewHolder(View itemView) {
            super(itemView);
            partnersLogo = itemView.findViewById(R.id.img_item_partners_logo);
            textName = itemView.findViewById(R.id.textName);
        }
    }
}
