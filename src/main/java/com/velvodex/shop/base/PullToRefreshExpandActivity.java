/*
 * Base activity for a grouped list with pull-to-refresh and load-more. onCreate sets a layout and
 * finds the recycler, empty view and refresh layout by fixed ids. It then attaches the
 * GroupRecyclerAdapter from createRecyclerAdapter and registers itself for group clicks, child
 * clicks and refresh/load-more events. initView then starts the first refresh. Subclasses fetch
 * data in recyclerRefresh and recyclerLoadMore, and mState records which of the two started the
 * pending request.
 */
package com.velvodex.shop.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velvodex.shop.R;
import com.velvodex.shop.adapter.BaseRecyclerHolder;
import com.velvodex.shop.response.ListResponse;
import com.velvodex.shop.widget.CommonEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class PullToRefreshExpandActivity<T, GVH extends BaseRecyclerHolder, CVH extends BaseRecyclerHolder> extends BaseActivity implements OnRefreshLoadMoreListener, GroupRecyclerAdapter.OnGroupClickListener, GroupRecyclerAdapter.OnChildClickListener {

    private CommonEmptyView mEmptyView;
    private RecyclerView mSmartRecycler;
    private SmartRefreshLayout mSmartRefresh;
    private GroupRecyclerAdapter<T, GVH, CVH> mRecyclerAdapter;
    /**
     * Starts as Refreshing because initView begins with a refresh.
     */
    protected RefreshState mState = RefreshState.Refreshing;

    /**
     * A negative value selects the default view_smart_refresh layout. A custom layout must contain
     * the same view ids.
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
        // The empty view is optional. The recycler and refresh layout are used without null
        // checks, so the layout must contain them.
        if (mEmptyView != null) {
            if (useDefaultEmptyView()) {
                mEmptyView.showLoading();
            }
        }
        mRecyclerAdapter = createRecyclerAdapter();
        mSmartRecycler.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setOnGroupClickListener(this);
        mRecyclerAdapter.setOnChildClickListener(this);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        // Runs last, so the first refresh starts only after the adapter and listeners are
        // attached.
        initView();
    }

    protected void initView() {
        onRefresh(mSmartRefresh);
    }

    public GroupRecyclerAdapter<T, GVH, CVH> getRecyclerAdapter() {
        return mRecyclerAdapter;
    }

    /**
     * Empty by default; subclasses override it to react to child taps.
     */
    @Override
    public void onChildClick(View view, int groupPosition, int childPosition) {

    }


    @Override
    public void onGroupItemClick(View view, int position) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mState = RefreshState.Loading;
        int totalSize = mRecyclerAdapter.getItemCount();
        // mCountPerPage must be non-zero or this division throws ArithmeticException. Example with
        // 10 per page and 25 items: modeValue is 5 and oldPage is 20.
        int modeValue = totalSize % mCountPerPage;
        int oldPage = totalSize - modeValue;
        // oldPage is a whole number of pages, so this is full pages plus one. With 25 items,
        // (9+20)/10+1 gives 3. With 7 items, oldPage is 0 and the page is 1.
        int page = (mCountPerPage - 1 + oldPage) / mCountPerPage + 1;
        // isLastPage is true only while fewer than one full page is held. For example, 7 items
        // gives true and 10 items gives false.
        recyclerLoadMore(page, mCountPerPage, oldPage < mCountPerPage);
    }

    protected abstract void recyclerLoadMore(int page, int perPage, boolean isLastPage);


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mState = RefreshState.Refreshing;
        // A refresh passes only the page size, and the subclass decides what to request.
        recyclerRefresh(mCountPerPage);
    }

    protected abstract void recyclerRefresh(int perPage);


    /**
     * Shows the error as a long toast and keeps the current items. closeHeaderOrFooter ends
     * whichever indicator is running.
     */
    public void onLoadFailed(Throwable e) {
        Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        mSmartRefresh.closeHeaderOrFooter();
    }


    private void replaceAllItems(ListResponse<T> response) {
        getRecyclerAdapter().replaceAllItems(response);
    }

    private void addItems(ListResponse<T> datas) {
        getRecyclerAdapter().addItem(datas);
    }

    /**
     * @return 是否使用默认的Loading动画，以及空页面
     */
    protected boolean useDefaultEmptyView() {
        return true;
    }


    /**
     * Called once in onCreate, after the views are found and before the listeners are registered.
     */
    protected abstract GroupRecyclerAdapter<T, GVH, CVH> createRecyclerAdapter();
}
