package com.velvodex.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.velvodex.shop.databinding.ViewCommonEmptyBinding;

/**
 * Covers a list with the loading image while it loads, or with the empty-state image and text
 * when it has nothing to show.
 */
public class CommonEmptyView extends FrameLayout {

    private final ViewCommonEmptyBinding mBinding;

    public CommonEmptyView(Context context) {
        this(context, null);
    }

    public CommonEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = ViewCommonEmptyBinding.inflate(LayoutInflater.from(context), this);
        // No caller gives the operation button an action, so it stays hidden.
        mBinding.emptyOperation.setVisibility(GONE);
    }

    public void showLoading() {
        showState(true);
    }

    public void showEmpty() {
        showState(false);
    }

    public void hideEmpty() {
        setVisibility(GONE);
    }

    private void showState(boolean loading) {
        mBinding.emptyContainer.setVisibility(VISIBLE);
        mBinding.loadingImage.setVisibility(loading ? VISIBLE : GONE);
        mBinding.emptyImage.setVisibility(loading ? GONE : VISIBLE);
        mBinding.emptyText.setVisibility(loading ? GONE : VISIBLE);
        setVisibility(VISIBLE);
    }
}
