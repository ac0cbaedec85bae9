/*
 * Pages a fixed set of views in a ViewPager, one per data item, with each view built once by the
 * subclass's getItemView and cached in views. The pager constructors build the views, install this
 * adapter and its page listener, and show page 0. The two-argument constructor only builds views
 * and leaves attaching to the caller. setData rebuilds the cache and notifies. instantiateItem
 * hands back the cached view and, when a listener was given, wires a click that reports the page
 * position.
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

public abstract class LoopAdapter<T> extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private int currentPosition = 0;

    protected Context mContext;

    protected ViewPager mViewPager;

    protected List<T> datas;

    protected List<View> views;

    ShopDetailBannerAdapter.OnItemClickListener onItemClickListener;

    /**
     * Builds the views right away but touches no pager, so mViewPager stays null here.
     */
    public LoopAdapter(Context context, List<T> datas) {
        mContext = context;
        views = new ArrayList<>();
        this.datas = datas;
        for (T data : datas) {
            views.add(getItemView(mContext, data));
        }
    }

    public LoopAdapter(Context context, List<T> datas, ViewPager viewPager) {
        mContext = context;

        views = new ArrayList<>();
        this.datas = datas;
        mViewPager = viewPager;

        initData();
    }

    public LoopAdapter(Context context, List<T> datas, ViewPager viewPager, ShopDetailBannerAdapter.OnItemClickListener clickListener) {
        mContext = context;

        views = new ArrayList<>();
        this.datas = datas;
        mViewPager = viewPager;
        onItemClickListener = clickListener;

        initData();
    }

    /**
     * Called from the pager constructors. Views are built before setAdapter, so getCount is
     * already correct when the pager first asks. Each call appends one view per item to the
     * existing list.
     */
    public void initData() {
        for (T data : datas) {
            views.add(getItemView(mContext, data));
        }
        mViewPager.setAdapter(LoopAdapter.this);
        mViewPager.addOnPageChangeListener(LoopAdapter.this);
        mViewPager.setCurrentItem(0, false);
    }

    /**
     * New views are built with the given context rather than mContext. The old views vanish from
     * views, so getItemPosition reports them as POSITION_NONE and the pager recreates every page.
     */
    public void setData(Context context, List<T> datas) {
        views.clear();
        this.datas = datas;
        for (T data : datas) {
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
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final View itemView = views.get(position);
        // A cached view may still be attached to a pager. All children of that pager are removed
        // first, because addView throws when the child already has a parent.
        ViewPager vp = (ViewPager) itemView.getParent();
        if (vp != null) {
            vp.removeAllViews();
        }
        if(onItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener receives the position of this instantiateItem call, captured by
                    // the anonymous class, together with the page view.
                    onItemClickListener.onItemClick(position, itemView);
                }
            });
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
        // Identity lookup in the current cache. A view not found, such as one replaced by setData,
        // is dropped and rebuilt by the pager.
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

    }
}
