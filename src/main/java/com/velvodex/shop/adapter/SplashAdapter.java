/*
 * Feeds a looping pager with pages that each show one drawable resource id. A tap on a page's
 * image reports that page's resource id to an optional listener.
 */
package com.velvodex.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.velvodex.shop.R;
import com.velvodex.shop.callback.OnItemPageListener;

import java.util.List;

public class SplashAdapter extends LoopAdapter2<Integer> {
    private OnItemPageListener<Integer> onItemPageListener;

    public SplashAdapter(Context context, List<Integer> dataList) {
        super(context, dataList);
    }

    @Override
    protected View getItemView(Context ctr,  Integer data) {
            View view = LayoutInflater.from(ctr).inflate(R.layout.item_banner, null);
            ImageView imageView = view.findViewById(R.id.item_banner_img);
            imageView.setImageResource(data);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so one set after the pages are
                    // built still receives taps; with none set, taps do nothing.
                    if(onItemPageListener!=null) {
                        onItemPageListener.setOnItemPageListener(data);
                    }
                }
            });
            return view;
    }

    public void setOnItemPageListener(OnItemPageListener<Integer> onItemPageListener) {
        this.onItemPageListener = onItemPageListener;
    }
}
