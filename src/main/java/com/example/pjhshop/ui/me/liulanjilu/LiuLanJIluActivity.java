/*
 * Shows a paged list of the browsing history returned by app/broker/shop/history, with
 * pull-to-refresh and load-more. onCreate wires the adapter and the refresh layout to this
 * activity and then requests page 1. onRefresh and onLoadMore both call getShopListData, which
 * sends the stored token and a page number and, depending on the RefreshState it is given, either
 * replaces or appends the adapter's rows. The adapter's item count is the state they share:
 * onLoadMore derives the next page from it, and the response handler compares it with the server's
 * total to stop loading. Tapping a row opens ShopActivity for that row's shop.
 */
package com.example.pjhshop.ui.me.liulanjilu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvodex.shop.App;
import com.example.pjhshop.adapter.ShopJilUAdapter;
import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.activity.ui.profile.BrowseListBase;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.example.pjhshop.ui.shopXq.ShopActivity;
import com.velvodex.shop.util.Logger;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.databinding.ActivityLiuLanJIluBinding;
import com.velvodex.shop.databinding.LayoutTitleTabBinding;
import com.velvodex.shop.databinding.ViewSmartRefresh2Binding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiuLanJIluActivity  extends BaseActivity implements OnRefreshLoadMoreListener {
    private ActivityLiuLanJIluBinding inflate;
    private ViewSmartRefresh2Binding bind;
    /**
     * The list given to the adapter when it is built; this class never changes it afterwards, and
     * all updates go through adapter.setList and adapter.append.
     */
    List<BrowseListBase.RowsBean> list = new ArrayList<>();
    private ShopJilUAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_liu_lan_j_ilu);
        //获取xml根布局
        inflate = ActivityLiuLanJIluBinding.inflate(LayoutInflater.from(this));
        // The binding's root replaces the layout set just above as the content view, and the title
        // and refresh bindings below are bound to this same root, so they act on the views
        // actually shown.
        setContentView(inflate.getRoot());
        LayoutTitleTabBinding binding = LayoutTitleTabBinding.bind(inflate.getRoot());

        //动态view设置高度
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // Sizes the layoutGradual view to full width and exactly the status bar's height.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        View view = binding.layoutGradual;
        view.setLayoutParams(params);

//退出栈
        binding.layoutTuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.textTitleBiaoTi.setText("浏览记录");
         bind = ViewSmartRefresh2Binding.bind(inflate.getRoot());
        adapter = new ShopJilUAdapter(this,list);
        bind.smartRefreshRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        bind.smartRefreshRecycler.setAdapter(adapter);
        adapter.setGetItemClick(new ShopJilUAdapter.GetItemClick() {
            @Override
            public void getItemClick(int position, List<BrowseListBase.RowsBean> list) {
                //需要一个他们的shopid
                Intent intent = new Intent(LiuLanJIluActivity.this, ShopActivity.class);
                // The shop id is passed as a String extra under the key shopId, made by
                // concatenating it onto an empty string.
                intent.putExtra("shopId",""+list.get(position).getShop().getShopId());
                startActivity(intent);

            }
        });
        // This activity receives both the pull-to-refresh and the load-more callbacks.
        bind.refreshLayout.setOnRefreshLoadMoreListener(this);

        // First load requests page 1 in Refreshing mode, so the response replaces the adapter's
        // rows.
        getShopListData(1, RefreshState.Refreshing, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // size is how many rows of a partial last page are listed. With mCountPerPage 10 and 20
        // rows, size is 0, the page is (20+9)/10+1 = 3 and lastPage is false. With 23 rows, size
        // is 3, the page is again (20+9)/10+1 = 3 and lastPage is true, so that response ends
        // loading with no more data.
        int size = adapter.getItemCount()% mCountPerPage;
        getShopListData(((adapter.getItemCount()-size) + mCountPerPage -1)/mCountPerPage+1,RefreshState.Loading,adapter.getItemCount()% mCountPerPage != 0);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getShopListData(1, RefreshState.Refreshing, false);
    }
    /**
     * Fetches one page of history. pageindex starts at 1, state chooses replace (Refreshing) or
     * append (Loading), and lastPage forces the no-more-data footer after this page.
     */
    private void getShopListData(int pageindex, RefreshState state, boolean lastPage) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageindex);
        // The request always asks for 10 rows per page, whatever mCountPerPage holds.
        params.put("pageSize", 10);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));

        OkHttp.get(AppConstant.BASE_URL + "app/broker/shop/history", headers,params, new OkCallback(this) {
            @Override
            public void onResponse(String doc) {
                BrowseListBase statusBeanBase = new Gson().fromJson(doc, BrowseListBase.class);
                    int code = statusBeanBase.getCode();
                    if (code == 200) {
                        // Any other RefreshState leaves the listed rows untouched.
                        switch (state) {
                            case Refreshing:
                                List<BrowseListBase.RowsBean> rows = statusBeanBase.getRows();
                                adapter.setList(rows);
                                break;
                            case Loading:
                                adapter.append(statusBeanBase.getRows());
                                break;
                        }

                        // The empty view appears only when page 1 comes back with no rows; an
                        // empty later page keeps the earlier rows visible.
                        if (statusBeanBase.getRows().size() == 0 && pageindex == 1) {
                            bind.emptyView.showEmpty();
                        } else {
                            bind.emptyView.hideEmpty();
                        }
                        // Loading stops when the caller flagged the last page or when the listed
                        // rows reach the server's total, for example 23 rows against a total of
                        // 23.
                        if (lastPage||adapter.getItemCount()==statusBeanBase.getTotal()) {
                            bind.refreshLayout.finishRefreshWithNoMoreData();
                        }
                        bind.refreshLayout.closeHeaderOrFooter();
                    } else if (code == 401) {
                        bind.emptyView.showEmpty();
                        SessionHelper.cleanSession(App.getInstance());
                        bind.refreshLayout.closeHeaderOrFooter();
                    } else {

                        // Any other code shows the empty view and toasts the server's message.
                        bind.emptyView.showEmpty();
                        Toast.makeText(LiuLanJIluActivity.this, statusBeanBase.getMsg(), Toast.LENGTH_SHORT).show();
                        bind.refreshLayout.closeHeaderOrFooter();
                    }

            }

            @Override
            public void onFailure(String error) {
                // On failure the empty view is shown only when no rows are listed.
                if (adapter.getItemCount() == 0) {
                    bind.emptyView.showEmpty();
                }
                Logger.d("loginDataError" + error);
                Toast.makeText(LiuLanJIluActivity.this, error, Toast.LENGTH_SHORT).show();
                bind.refreshLayout.closeHeaderOrFooter();
            }
        });
    }
}
