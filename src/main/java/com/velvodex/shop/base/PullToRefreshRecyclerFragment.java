/*
 * Base fragment for a paged list with pull-to-refresh and load-more. After the view is inflated
 * and bound, onViewCreated creates the subclass's adapter, and initView starts a first refresh.
 * The refresh layout then calls onRefresh or onLoadMore, which set mState and ask the subclass for
 * a page through recyclerRefresh or recyclerLoadMore. onLoadSuccess and onLoadFailed use mState to
 * replace or append items, switch the empty view, and close the refresh header or footer.
 */
package com.velvodex.shop.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvodex.shop.R;
import com.velvodex.shop.response.ListResponse;
import com.velvodex.shop.widget.CommonEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class PullToRefreshRecyclerFragment<T> extends BaseFragment implements OnRefreshLoadMoreListener,BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.smart_refresh_recycler)
    RecyclerView mSmartRecycler;

    @BindView(R.id.empty_view)
    CommonEmptyView mEmptyView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefresh;


    private BaseRecyclerAdapter<T> mRecyclerAdapter;

    /**
     * Page size sent with every request; it must be positive, because onLoadMore divides by it.
     */
    protected int mCountPerPage = 10;

    /**
     * Set by onRefresh or onLoadMore before each request and read by onLoadSuccess to choose
     * between replacing and appending items; it starts as Refreshing, so the first result
     * replaces.
     */
    protected RefreshState mState = RefreshState.Refreshing;

    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int resId = getLayoutResId();
        // Any negative id selects the default layout; a custom layout must still contain all three
        // bound view ids.
        if (resId < 0) {
            mRootView = inflater.inflate(R.layout.view_smart_refresh, container, false);
        } else {
            mRootView = inflater.inflate(resId, container, false);
        }
        ButterKnife.bind(this, mRootView);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mEmptyView != null && useDefaultEmptyView()) {
            mEmptyView.showLoading();
        }
        mRecyclerAdapter = createRecyclerAdapter();
        mRecyclerAdapter.setOnItemClickListener(this);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        initView(view);
    }

    protected void initView(View view){
        // Default first load; an override that skips super must start loading itself, or the empty
        // view stays in its loading state.
        onRefresh(mSmartRefresh);
    }

    protected abstract BaseRecyclerAdapter<T> createRecyclerAdapter();


    public BaseRecyclerAdapter<T> getRecyclerAdapter() {
        return mRecyclerAdapter;
    }

    protected abstract void recyclerRefresh(int pageSize);

    protected abstract void recyclerLoadMore(int pageNum, int pageSize, boolean showPreLoading);

    /**
     * 上拉加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mState = RefreshState.Loading;
        // Rounds the item count down to whole pages. With 25 items and 10 per page this gives 20,
        // so isCutPage is false and page (20+9)/10+1 = 3 is requested. With 7 items it gives 0, so
        // isCutPage is true and page 1 is requested.
        int fullPageItems = mRecyclerAdapter.getItemCount() - mRecyclerAdapter.getItemCount() % mCountPerPage;
        boolean isCutPage = fullPageItems < mCountPerPage;
        int pageCount = (fullPageItems + mCountPerPage - 1) / mCountPerPage + 1;
        recyclerLoadMore(pageCount, mCountPerPage, isCutPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mState = RefreshState.Refreshing;
        recyclerRefresh(mCountPerPage);
    }

    protected boolean useDefaultEmptyView() {
        return true;
    }


    protected int getLayoutResId() {
        return -1;
    }

    protected void onLoadSuccess(int pageNum, boolean showPreLoading, ListResponse<T> data) {
        onLoadSuccess(pageNum,showPreLoading,data, new LinearLayoutManager(getContext()));
    }

    /**
     * 列表数据获取成功回调
     *
     * @param pageNum
     * @param showPreLoading
     * @param data
     */
    protected void onLoadSuccess(int pageNum, boolean showPreLoading, ListResponse<T> data, RecyclerView.LayoutManager layoutManager) {
        mEmptyView.setVisibility(View.GONE);
        if (data != null){
            if (mState == RefreshState.Refreshing){
                replaceAllItems(data);
            }else if (mState == RefreshState.Loading) {
                addItems(data);
            }
        }
        // The layout manager and adapter are attached only on the first success, so a
        // layoutManager passed on later calls is ignored.
        if (mSmartRecycler.getLayoutManager() == null) {
            mSmartRecycler.setLayoutManager(layoutManager);
            mSmartRecycler.setAdapter(getRecyclerAdapter());
        }
        // The empty state is shown only for an empty first page; an empty later page leaves the
        // items already shown in place.
        if ((data == null || data.getData().size() == 0) && pageNum == 1) {
            mEmptyView.showEmpty();
        }else {
            mEmptyView.hideEmpty();
        }
        // When showPreLoading is set or the result is empty, the refresh layout is marked as
        // having no more data.
        if (showPreLoading || data == null || data.getData().size() == 0) {
            mSmartRefresh.finishRefreshWithNoMoreData();
        } else {
            mSmartRefresh.finishRefresh();
        }
        // Called every time because this one callback finishes both refresh and load-more.
        mSmartRefresh.finishLoadMore();
    }

    public void onLoadFailed(Throwable e) {
        mEmptyView.showEmpty();
        // Clears the list through the adapter's replaceAllItems, using a new response.
        replaceAllItems(new ListResponse<>());
        mSmartRefresh.closeHeaderOrFooter();
    }

    private void addItems(ListResponse<T> data) {
        getRecyclerAdapter().addItem(data.getData());
    }

    private void replaceAllItems(ListResponse<T> data) {
        getRecyclerAdapter().replaceAllItems(data.getData());
    }

    /**
     * Does nothing by default; subclasses override it to react to row clicks.
     */
    @Override
    public void onItemClick(View view, int position) {

    }
}
