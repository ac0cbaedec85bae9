/*
 * Base ViewPager adapter that builds one page View per data item up front through the subclass's
 * getItemView and keeps them in views. It adds and removes those same instances as the pager asks.
 * The two constructors that take a ViewPager call initData, which attaches this adapter as the
 * pager's adapter and page listener and shows page 0; the two-argument constructor only builds
 * views. setData rebuilds all views and relies on getItemPosition to make the pager drop pages
 * that are no longer listed.
 */
package com.example.pjhshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class LoopAdapter<T> extends PagerAdapter implements ViewPager.OnPageChangeListener {
    protected Context mContext;
    protected List<View> views;
    ShopDetailBannerAdapter.OnItemClickListener onItemClickListener;
    protected List<T> datas;
    private int currentPosition = 0;
    protected ViewPager mViewPager;

    /**
     * getItemView runs during construction, here and in initData, before a subclass's own field
     * initializers have run.
     */
    public LoopAdapter(Context context, List<T> datas) {
        this.mContext = context;
        views = new ArrayList<>();
        this.datas = datas;
        for (T t : datas) {
            views.add(getItemView(mContext, t));
        }
    }

    public LoopAdapter(Context context, List<T> datas, ViewPager viewPager) {
        this.mContext = context;
        views = new ArrayList<>();
        this.datas = datas;
        this.mViewPager = viewPager;
        initData();
    }

    public LoopAdapter(Context context, List<T> datas, ViewPager viewPager, ShopDetailBannerAdapter.OnItemClickListener onItemClickListener) {
        this.mContext = context;
        views = new ArrayList<>();
        this.datas = datas;
        this.mViewPager = viewPager;
        this.onItemClickListener = onItemClickListener;
        initData();
    }

    public void initData() {
        for (T t : datas) {
            views.add(getItemView(mContext, t));
        }
        mViewPager.setAdapter(this);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setCurrentItem(0, false);
    }

    public void setData(Context context, List<T> as) {
        this.views.clear();
        this.datas = as;
        for (T t : as) {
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
        // Views are cached, so one may still be attached to a pager; that whole parent is cleared
        // first, since a View cannot be added under two parents. The click listener captures this
        // call's position.
        View itemView = views.get(position);
        ViewPager viewPager = (ViewPager) itemView.getParent();
        if (viewPager != null) {
            viewPager.removeAllViews();
        }
        if (onItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(position, itemView);
                }
            });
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
        // Pages created before setData are not in the new views list, so POSITION_NONE makes the
        // pager destroy and recreate them after notifyDataSetChanged.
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
    }
}
