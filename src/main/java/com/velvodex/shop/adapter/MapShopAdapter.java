/*
 * Pages a caller-supplied list of ready-made views in a ViewPager, one page per view, adding and
 * removing those same view objects as pages come and go.
 */
package com.velvodex.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class MapShopAdapter extends PagerAdapter {

    private Context mContext;

    private List<View> mDatas;

    public MapShopAdapter(Context context, List<View> data) {
        mContext = context;
        mDatas = data;
    }

    public void setData(List<View> data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE for every object makes notifyDataSetChanged destroy and
        // re-instantiate all pages, so the list given to setData always shows.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ((ViewPager) container).addView(mDatas.get(position));
        return mDatas.get(position);
    }
}
