/*
 * setViewPager attaches a page listener, detaching it first from any earlier pager, and calls
 * update; update also runs on every page selection. update turns the pager position and the
 * adapter count into a dot count and a selected index. onMeasure sizes the view to the row of
 * dots, and onDraw centres the row, drawing the selected dot as a wider, opaque bar.
 */
package com.velvodex.shop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots for a ViewPager's pages; the current page's dot is drawn as a longer white bar.
 */
public class ViewPagerIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDotSize;
    private final float mSelectedWidth;
    private final float mSpacing;

    private ViewPager mViewPager;
    private boolean mLoop;
    private int mCount;
    private int mSelected;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            update(position);
        }
    };

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mDotSize = 6 * density;
        mSelectedWidth = 14 * density;
        mSpacing = 5 * density;
    }

    /**
     * isLoop: the adapter pads its pages with a copy of the last page in front and of the first
     * page at the end (LoopAdapter2), so those two pages are not counted and map to the real
     * pages they copy.
     */
    public void setViewPager(ViewPager viewPager, boolean isLoop) {
        // Stops a previously set pager from still driving this indicator after the switch.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        mLoop = isLoop;
        viewPager.addOnPageChangeListener(mPageListener);
        update(viewPager.getCurrentItem());
    }

    private void update(int pagerPosition) {
        PagerAdapter adapter = mViewPager.getAdapter();
        // With no adapter the count is 0, which gives no dots.
        int pages = adapter == null ? 0 : adapter.getCount();
        // Padding is only assumed with more than one page, so a single page is counted as it is
        // even in loop mode.
        boolean padded = mLoop && pages > 1;
        int count = padded ? pages - 2 : pages;
        int selected = pagerPosition;
        if (padded) {
            // For example, 5 adapter pages hold 3 real pages: position 0 (copy of the last) maps
            // to 2, position 4 (copy of the first) maps to 0, and position 2 maps to 1.
            if (pagerPosition <= 0) {
                selected = count - 1;
            } else if (pagerPosition >= pages - 1) {
                selected = 0;
            } else {
                selected = pagerPosition - 1;
            }
        }
        // Clamps into 0..count-1. With count 0, min gives -1 and max lifts it back to 0.
        mSelected = Math.max(0, Math.min(selected, count - 1));
        // Only the count changes the measured width, so layout is requested only then; a new
        // selection just redraws.
        if (count != mCount) {
            mCount = count;
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(mDotSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float contentWidth() {
        if (mCount <= 0) {
            return 0;
        }
        // One slot is the wider selected bar, and each other slot adds a dot and a gap. For
        // example, 4 pages at density 2 give 3 × (12 + 10) + 28 = 94px.
        return (mCount - 1) * (mDotSize + mSpacing) + mSelectedWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A single page needs no indicator.
        if (mCount <= 1) {
            return;
        }
        // Centres the row in the full view size, so every dot shares the same top and the row is
        // horizontally centred.
        float x = (getWidth() - contentWidth()) / 2f;
        float top = (getHeight() - mDotSize) / 2f;
        float radius = mDotSize / 2f;
        for (int i = 0; i < mCount; i++) {
            float width = i == mSelected ? mSelectedWidth : mDotSize;
            // The selected bar is opaque white and the others are white at about half alpha.
            mPaint.setColor(i == mSelected ? 0xffffffff : 0x80ffffff);
            mRect.set(x, top, x + width, top + mDotSize);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
            x += width + mSpacing;
        }
    }
}
