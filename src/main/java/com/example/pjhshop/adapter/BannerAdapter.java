/*
 * Supplies the page views for a looping banner of BannerListBase.DataDTO items by overriding
 * getItemView from LoopAdapter2. For each item it inflates item_banner, loads the URL from
 * getOssObject().getEcho() through Glide with a GlideRoundTransform, and forwards taps on the
 * image to an optional page listener.
 */
package com.example.pjhshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.pjhshop.callback.OnItemPageListener;
import com.velvodex.shop.glideUtil.GlideRoundTransform;
import com.velvodex.shop.model.BannerListBase;
import com.velvodex.shop.R;

import java.util.List;

public class BannerAdapter extends LoopAdapter2<BannerListBase.DataDTO> {

    /**
     * Read when a tap happens rather than when the view is built, so a listener set after the
     * views exist still gets clicks; while it is null, taps do nothing.
     */
    private OnItemPageListener<BannerListBase.DataDTO> onItemPageListener;

    public BannerAdapter(Context context, List<BannerListBase.DataDTO> data) {
        super(context, data);
    }

    @Override
    protected View getItemView(Context context, BannerListBase.DataDTO data) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);

        ImageView imageView = view.findViewById(R.id.item_banner_img);
        RequestOptions options = new RequestOptions()
                .transform(
                        new GlideRoundTransform(context, 8));
        // An item without an OSS object gets no image request, so the image view shows whatever
        // the layout defines.
        if (data.getOssObject() != null) {
        Glide.with(context).load(data.getOssObject().getEcho()).apply(options).into(imageView);
        }


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemPageListener != null) {
                    onItemPageListener.setOnItemPageListener(data);
                }
            }
        });


        return view;
    }


    public void setOnItemPageListener(OnItemPageListener<BannerListBase.DataDTO> onItemPageListener) {
        this.onItemPageListener = onItemPageListener;
    }
}
