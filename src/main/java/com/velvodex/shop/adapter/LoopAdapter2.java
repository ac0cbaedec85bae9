/*
 * Makes a ViewPager appear to wrap around by padding the data with a copy of the last item in
 * front and a copy of the first item at the end, then building one view per padded entry. The
 * pager starts on index 1, the first real item. When scrolling settles on either copy,
 * onPageScrollStateChanged jumps without animation to the real item it duplicates. The padding is
 * written into the caller's list in place, and only when it holds more than one item.
 */
package com.velvodex.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager无限循环适配器
 */
public abstract class LoopAdapter2<T> extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private int currentPosition = 0;

    protected Context mContext;

    protected ViewPager mViewPager;

    protected List<T> datas;

    protected List<View> views;

    public LoopAdapter2(Context context, List<T> datas) {
        mContext = context;
        views = new ArrayList<>();
        this.datas = datas;
        // Example: [A,B,C] becomes [C,A,B,C] after the insert, then get(1) returns A, giving
        // [C,A,B,C,A]. A single-item or empty list is left as is.
        if (this.datas.size() > 1) {
            this.datas.add(0, datas.get(datas.size() - 1));
            this.datas.add(datas.get(1));
        }
        for (T data : datas) {
            views.add(getItemView(mContext, data));
        }
    }

    public LoopAdapter2(Context context, List<T> datas, ViewPager viewPager) {
        mContext = context;

        views = new ArrayList<>();
        this.datas = datas;
        mViewPager = viewPager;

        initData();
    }

    public void initData() {
        if (this.datas.size() > 1) {
            this.datas.add(0, datas.get(datas.size() - 1));
            this.datas.add(datas.get(1));
        }
        for (T data : this.datas) {
            views.add(getItemView(mContext, data));
        }
        mViewPager.setAdapter(LoopAdapter2.this);
        mViewPager.addOnPageChangeListener(LoopAdapter2.this);
        // Index 1 is the first real item once padding is in place. With a single item there is no
        // index 1, and ViewPager clamps the request to the last page.
        mViewPager.setCurrentItem(1, false);
    }

    public void setData(Context context, List<T> datas) {
        views.clear();
        // A different old list is cleared in place; the same instance passed back is kept.
        if (this.datas != datas) {
            this.datas.clear();
        }
        this.datas = datas;
        // Padding follows the same rule as in the constructor and initData, applied to the list
        // just stored.
        if (this.datas.size() > 1) {
            this.datas.add(0, datas.get(datas.size() - 1));
            this.datas.add(datas.get(1));
        }
        for (T data : this.datas) {
            views.add(getItemView(context, data));
        }
        notifyDataSetChanged();
    }

    protected abstract View getItemView(Context context, T data);

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A cached view may still belong to a pager; its children are removed so addView does not
        // throw for a view that already has a parent.
        ViewPager vp = (ViewPager) views.get(position).getParent();
        if (vp != null) {
            vp.removeAllViews();
        }
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = views.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // Example with five views [C,A,B,C,A]: settling on 0 jumps to 3, the real C, and
                // settling on 4 jumps to 1, the real A. The jump waits for the idle state, so it
                // never interrupts a drag or a fling.
                if (currentPosition == 0) {
                    mViewPager.setCurrentItem(views.size() - 2, false);
                } else if (currentPosition == views.size() - 1) {
                    mViewPager.setCurrentItem(1, false);
                }
                break;
        }
    }
}
