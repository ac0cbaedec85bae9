/*
 * Base activity for a flat paged list with pull-to-refresh and load-more. onCreate sets a layout
 * and finds the recycler, empty view and refresh layout by fixed ids. It attaches the
 * BaseRecyclerAdapter from createRecyclerAdapter, registers itself for item clicks and
 * refresh/load-more events, and initView starts the first refresh. Subclasses fetch data in
 * recyclerRefresh or recyclerLoadMore and report back through onLoadSuccess or onLoadFailed.
 * mState is set when each request starts and tells onLoadSuccess whether to replace or append.
 */
package com.velvodex.shop.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velvodex.shop.R;
import com.velvodex.shop.widget.CommonEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public abstract class PullToRefreshRecyclerActivity<T> extends BaseActivity implements OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener {

    private CommonEmptyView mEmptyView;
    private RecyclerView mSmartRecycler;
    private SmartRefreshLayout mSmartRefresh;
    private BaseRecyclerAdapter<T> mRecyclerAdapter;
    /**
     * Matches the first request from initView, so results reported before any load-more replace
     * the list.
     */
    protected RefreshState mState = RefreshState.Refreshing;

    /**
     * A negative value selects view_smart_refresh. A custom layout needs the same ids.
     */
    protected int getLayoutResId() {
        return -1;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResId = getLayoutResId();
        if (layoutResId < 0) {
            setContentView(R.layout.view_smart_refresh);
        } else {
            setContentView(layoutResId);
        }

        mSmartRecycler = findViewById(R.id.smart_refresh_recycler);
        mEmptyView = findViewById(R.id.empty_view);
        mSmartRefresh = findViewById(R.id.refreshLayout);
        // Only this step tolerates a missing empty view. onLoadSuccess and onLoadFailed call
        // mEmptyView directly, so layouts used with them must include empty_view.
        if (mEmptyView != null) {
            if (useDefaultEmptyView()) {
                mEmptyView.showLoading();
            }
        }
        mRecyclerAdapter = createRecyclerAdapter();
        mSmartRecycler.setAdapter(mRecyclerAdapter);
        // The activity is the click listener. onItemClick does nothing unless a subclass overrides
        // it.
        mRecyclerAdapter.setOnItemClickListener(this);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);

        // Runs last, after the adapter and all listeners are in place.
        initView();
    }

    protected void initView() {
        onRefresh(mSmartRefresh);
    }

    public BaseRecyclerAdapter<T> getRecyclerAdapter() {
        return mRecyclerAdapter;
    }


    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mState = RefreshState.Loading;
        int totalSize = mRecyclerAdapter.getItemCount();
        int modeValue = totalSize % mCountPerPage;
        // Example with 10 per page and 23 items: modeValue is 3 and oldPage is 20.
        int oldPage = totalSize - modeValue;
        // 23 items gives (9+20)/10+1 = 3, so the page after the two full pages is requested.
        int page = (mCountPerPage - 1 + oldPage) / mCountPerPage + 1;
        // isLastPage is true only while less than one full page is held. For example, 6 items
        // gives page 1 with true.
        recyclerLoadMore(page, mCountPerPage, oldPage < mCountPerPage);
    }

    protected abstract void recyclerLoadMore(int page, int perPage, boolean isLastPage);


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mState = RefreshState.Refreshing;
        recyclerRefresh(mCountPerPage);
    }

    protected abstract void recyclerRefresh(int perPage);

    /**
     * 处理成功
     *
     * @param currentPage 当前页码
     * @param isLastPage  是否为最后一页
     * @param datas       列表
     * @param totalCount  列表总数
     */
    protected void onLoadSuccess(int currentPage, boolean isLastPage, List<T> datas, int totalCount) {
        // null data is ignored. A refresh always replaces the items; a load-more is not applied
        // if the adapter already holds totalCount items.
        if (datas != null) {
            if (mState == RefreshState.Refreshing)
                replaceAllItems(datas);
            else if (mState == RefreshState.Loading && !(getRecyclerAdapter().getItemCount() == totalCount))
                addItems(datas);
        }
        // The empty state appears only when page 1 brings no data. An empty later page, such as
        // currentPage 2 with zero items, hides it and keeps the loaded items.
        if ((datas == null || datas.size() == 0) && currentPage == 1) {
            mEmptyView.showEmpty();
        } else {
            mEmptyView.hideEmpty();
        }
        // Either flag stops further loading. For example, totalCount 25 with 25 items already held
        // calls finishRefreshWithNoMoreData even when isLastPage is false.
        if (isLastPage || getRecyclerAdapter().getItemCount() == totalCount) {
            mSmartRefresh.finishRefreshWithNoMoreData();
        }
        // Runs on every outcome so the refresh header or load-more footer never stays open.
        mSmartRefresh.closeHeaderOrFooter();
    }


    public void onLoadFailed(Throwable e) {
        // A failure shows the empty view and clears the list, whether the request was a refresh or
        // a load-more, so pages already loaded are dropped.
        mEmptyView.showEmpty();
        replaceAllItems(new ArrayList<>());
        mSmartRefresh.closeHeaderOrFooter();
    }


    private void replaceAllItems(List<T> datas) {
        getRecyclerAdapter().replaceAllItems(datas);
    }

    private void addItems(List<T> datas) {
        getRecyclerAdapter().addItem(datas);
    }

    /**
     * @return 是否使用默认的Loading动画，以及空页面
     */
    protected boolean useDefaultEmptyView() {
        return true;
    }


    /**
     * Called once in onCreate, before the click and refresh listeners are registered.
     */
    protected abstract BaseRecyclerAdapter<T> createRecyclerAdapter();
}
