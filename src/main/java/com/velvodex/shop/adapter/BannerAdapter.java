/*
 * Supplies the views for a looping image banner built on LoopAdapter2. For each item it inflates
 * item_banner and, when the item has an OssObject, loads its echo URL with corners rounded at
 * radius 8. A tap passes the item's data to the optional OnItemPageListener.
 */
package com.velvodex.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvodex.shop.R;
import com.velvodex.shop.callback.OnItemPageListener;
import com.velvodex.shop.glideUtil.GlideRoundTransform;
import com.velvodex.shop.model.BannerListBase;

import java.util.List;

public class BannerAdapter extends LoopAdapter2<BannerListBase.DataDTO> {
    /**
     * Optional; while it is null, taps on banner images are ignored.
     */
    private OnItemPageListener<BannerListBase.DataDTO> onItemPageListener;

    public BannerAdapter(Context mContext, List<BannerListBase.DataDTO> mList) {
        super(mContext, mList);
    }

    @Override
    protected View getItemView(Context mContext, final BannerListBase.DataDTO mData) {
        // Inflated without a parent, so the root's layout parameters from item_banner are not
        // applied here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner, null);
        final ImageView imageView = (ImageView) view.findViewById(R.id.item_banner_img);
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(mContext, 8));
        // An item without an OssObject gets no image request, so its ImageView stays as the layout
        // defines it.
        if(mData.getOssObject()!=null){
            Glide.with(mContext)
                    .load(mData.getOssObject().getEcho())
                    .apply(options)
                    .into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after the views were created
                // still receives the taps.
                if (onItemPageListener != null) {
                    onItemPageListener.setOnItemPageListener(mData);
                }
            }
        });
        return view;
    }

    /**
     * Passing null turns tap handling off again.
     */
    public void setOnItemPageListener(OnItemPageListener<BannerListBase.DataDTO> onItemPageListener) {
        this.onItemPageListener = onItemPageListener;
    }

}
