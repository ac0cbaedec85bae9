/*
 * Makes a ViewPager wrap around by padding the item list with a copy of the last item in front and
 * a copy of the first at the end, then building one View per padded item. initData attaches the
 * adapter and starts on page 1, the first real item. When scrolling settles on either copy,
 * onPageScrollStateChanged jumps without animation to the real page it mirrors. The caller's list
 * is padded in place.
 */
package com.example.pjhshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * viewpager 循环可以左右切换的适配器
 */
public abstract class LoopAdapter2<T> extends PagerAdapter implements ViewPager.OnPageChangeListener {
    protected Context mContext;
    protected List<View> views;
    protected List<T> datas;
    private int currentPosition = 0;
    protected ViewPager mViewPager;

    public LoopAdapter2(Context context, List<T> datas) {
        this.mContext = context;
        views = new ArrayList<>();
        this.datas = datas;
        // With [A, B, C], inserting the last item gives [C, A, B, C]; A is now at index 1, so
        // appending get(1) gives [C, A, B, C, A]. Lists of 0 or 1 items stay unpadded.
        if (datas.size() > 1) {
            datas.add(0, datas.get(datas.size() - 1));
            datas.add(datas.get(1));
        }
        for (T t : datas) {
            views.add(getItemView(mContext, t));
        }
    }

    public LoopAdapter2(Context context, List<T> datas, ViewPager viewPager) {
        this.mContext = context;
        views = new ArrayList<>();
        this.datas = datas;
        this.mViewPager = viewPager;
        initData();
    }

    public void initData() {

        if (datas.size() > 1) {
            datas.add(0, datas.get(datas.size() - 1));
            datas.add(datas.get(1));
        }
        for (T t : datas) {
            views.add(getItemView(mContext, t));
        }
        mViewPager.setAdapter(this);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setCurrentItem(1, false);
    }

    public void setData(Context context, List<T> as) {
        this.views.clear();
        // The old list is emptied only when a different list is passed in; the new list is then
        // padded the same way as in initData.
        if (this.datas != as) {
            this.datas.clear();
        }
        this.datas = as;
        if (as.size() > 1) {
            datas.add(0, datas.get(datas.size() - 1));
            datas.add(datas.get(1));
        }
        for (T t : datas) {
            views.add(getItemView(context, t));
        }
        notifyDataSetChanged();
    }

    protected abstract View getItemView(Context mContext, T t);

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ViewPager viewPager = (ViewPager) views.get(position).getParent();
        if (viewPager != null) {
            viewPager.removeAllViews();
        }
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        int index = views.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // For [C, A, B, C, A], settling on page 0 (copy of C) jumps to size - 2 = 3, the real C.
        // Settling on page 4 (copy of A) jumps to 1, the real A.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (currentPosition == 0) {
                mViewPager.setCurrentItem(views.size() - 2, false);
            } else if (currentPosition == views.size() - 1) {
                mViewPager.setCurrentItem(1, false);
            }
        }


    }
}
