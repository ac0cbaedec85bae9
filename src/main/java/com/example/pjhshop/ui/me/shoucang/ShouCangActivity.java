/*
 * Lists the user's collected shops in a pull-to-refresh, load-more RecyclerView, fetching pages of
 * 10 with the stored token as Authorization. A refresh requests page 1 and replaces the adapter's
 * list. Load-more derives the next page from the adapter's item count and appends the result. The
 * response handler toggles the empty view, marks no more data at the last page, and clears the
 * session on a 401. Tapping a row opens ShopActivity with that row's shop id.
 */
package com.example.pjhshop.ui.me.shoucang;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvodex.shop.App;
import com.example.pjhshop.adapter.ShopShouCangAdapter;
import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.model.CollectionShopListBase;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.example.pjhshop.ui.shopXq.ShopActivity;
import com.velvodex.shop.util.Logger;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.SizeUtils;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.recyclerViewUtil.SpacesItemDecoration;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.databinding.ActivityShouCangBinding;
import com.velvodex.shop.databinding.LayoutTitleTabBinding;
import com.velvodex.shop.databinding.ViewSmartRefresh2Binding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShouCangActivity  extends BaseActivity implements OnRefreshLoadMoreListener {
    private ViewSmartRefresh2Binding bind;
    private ActivityShouCangBinding inflate;
    private int pageIndex = 1;
    /**
     * Handed to the adapter at construction; later updates go through adapter.setList and append.
     */
    List<CollectionShopListBase.RowsBean> list = new ArrayList<>();
    private ShopShouCangAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityShouCangBinding.inflate(LayoutInflater.from(this));
        setContentView(inflate.getRoot());
        LayoutTitleTabBinding bind1 = LayoutTitleTabBinding.bind(inflate.getRoot());
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // 创建 LayoutParams 对象
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        // 设置新的高度
        bind1.layoutGradual.setLayoutParams(params);
        bind1.layoutTuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bind1.textTitleBiaoTi.setText("我的收藏");
        bind = ViewSmartRefresh2Binding.bind(inflate.getRoot());
        adapter = new ShopShouCangAdapter(this,list);
        bind.smartRefreshRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Item spacing in pixels, passed to the decoration under these keys: 5dp above and below,
        // 10dp left and right.
        HashMap<String, Integer> spaceMap = new HashMap<>();
        spaceMap.put("top_space", SizeUtils.dp2px(this, 5));
        spaceMap.put("bottom_space", SizeUtils.dp2px(this, 5));
        spaceMap.put("left_space", SizeUtils.dp2px(this, 10));
        spaceMap.put("right_space", SizeUtils.dp2px(this, 10));
        bind.smartRefreshRecycler.addItemDecoration(new SpacesItemDecoration(this, bind.smartRefreshRecycler, spaceMap));
        bind.smartRefreshRecycler.setAdapter(adapter);
        adapter.setGetItemClick(new ShopShouCangAdapter.GetItemClick() {
            @Override
            public void getItemClick(int position, List<CollectionShopListBase.RowsBean> mItemListBean) {
                Intent intent = new Intent(ShouCangActivity.this, ShopActivity.class);
                // The shop id is turned into a string before being put in the extra.
                intent.putExtra("shopId",""+mItemListBean.get(position).getShopExtend().getShopId());
                startActivity(intent);
            }
        });
        bind.refreshLayout.setOnRefreshLoadMoreListener(this);
        // The initial load uses the Refreshing state, so it replaces rather than appends.
        getShopListData(1, RefreshState.Refreshing,false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Rounds the item count up to whole pages of mCountPerPage and asks for the following
        // page. For example, if mCountPerPage is 10 and 25 items are shown, remainder is 5 and (25
        // - 5 + 9) / 10 + 1 = 3.
        int remainder = adapter.getItemCount()%mCountPerPage;
        int nextPageIndex=(adapter.getItemCount()-remainder+(mCountPerPage-1))/mCountPerPage+1;
        // 当前条数不足整页时说明已是最后一页
        getShopListData(nextPageIndex, RefreshState.Loading, adapter.getItemCount() % mCountPerPage != 0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getShopListData(1, RefreshState.Refreshing,false);
    }
    /**
     * isLastPage forces the no-more-data state regardless of the server total.
     */
    private void getShopListData(int pageindex,RefreshState refreshState,boolean isLastPage) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageindex );
        params.put("pageSize", 10);
        params.put("reasonable", false);

        Map<String, Object> headers = new HashMap<>();
        // The token is read from shared preferences on each request.
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        OkHttp.get(AppConstant.BASE_URL +"app/broker/shop/collect/list", headers, params, new OkCallback(this) {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                CollectionShopListBase base = gson.fromJson(response, CollectionShopListBase.class);
                if (base.getCode() == 200) {
                    // Only Refreshing and Loading change the list; any other state leaves the
                    // adapter as it is.
                    switch (refreshState) {
                        case Refreshing: {
                            List<CollectionShopListBase.RowsBean> mItemListBean = base.getRows();
                            adapter.setList(mItemListBean);
                        }
                        break;
                        case Loading:
                            adapter.append(base.getRows());
                            break;
                    }
                    // The empty view appears only when the first page has no rows; an empty later
                    // page keeps the list already shown.
                    if(base.getRows().size()==0){
                        if(pageindex==1){
                            bind.emptyView.showEmpty();
                        }else {
                            bind.emptyView.hideEmpty();
                        }
                    }else {
                        bind.emptyView.hideEmpty();
                    }
                    // There is no more data when the caller flagged the last page or the adapter
                    // now holds the server's total, for example 10 items against a total of 10.
                    if(isLastPage==true||adapter.getItemCount()==base.getTotal()){
                        bind.refreshLayout.finishRefreshWithNoMoreData();
                    }
                    // Stops the header or footer animation after every 200 result.
                    bind.refreshLayout.closeHeaderOrFooter();
                }else if (base.getCode()==401){
                    bind.emptyView.showEmpty();
                    SessionHelper.cleanSession(App.getInstance());
                    bind.refreshLayout.closeHeaderOrFooter();
                }else {
                    bind.emptyView.showEmpty();
                    Toast.makeText(ShouCangActivity.this, base.getMsg(), Toast.LENGTH_SHORT).show();
                    bind.refreshLayout.closeHeaderOrFooter();
                }

            }

            @Override
            public void onFailure(String ex) {
                // On network failure the empty view is shown only if nothing is listed yet, so
                // earlier pages stay visible.
                if (adapter.getItemCount() == 0) {
                    bind.emptyView.showEmpty();
                }
                Logger.d("loginDataError" + ex);
                Toast.makeText(ShouCangActivity.this, ex, Toast.LENGTH_SHORT).show();
                bind.refreshLayout.closeHeaderOrFooter();
            }
        });

    }
}
