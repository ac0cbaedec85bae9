/*
 * Shows a paged list of partners from the app/site/selection/list endpoint in PartnerListAdapter.
 * loadData requests pages of 20 and appends each successful page to rowsArrayList, which is shared
 * with the adapter. It calls setHasMore(true) on the adapter while the server total is larger than
 * the rows held. The scroll listener asks for currentPage + 1 when the position just past the
 * loaded rows is fully visible. isLoading stops it from sending another request until the current
 * one returns.
 */
package com.velvodex.shop.activity.ui.agent;

import com.velvodex.shop.client.Constant;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.model.Partner;
import com.velvodex.shop.util.SharedPrefrenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartnerListActivity extends BaseActivity {
    private static final String TAG = "PartnerList";
    @BindView(R.id.tv_title)
    TextView mTitleView;
    RecyclerView recyclerView;
    PartnerListAdapter recyclerViewAdapter;
    List<Partner.RowsBean> rowsArrayList = new ArrayList<>();
    /**
     * Raised by loadData and lowered in every callback; the scroll listener checks it before
     * asking for more.
     */
    boolean isLoading = false;
    /**
     * Advanced only by a successful response, so a page that failed is requested again on the next
     * scroll.
     */
    int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_list);
        setMarginTopStatusBarHeight();
        initView();
    }

    private void initView() {
        unbinder = ButterKnife.bind(this);
        mTitleView.setText("选址合作商");
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.recyclerViewAdapter = new PartnerListAdapter(rowsArrayList, false);
        this.recyclerView.setAdapter(recyclerViewAdapter);
        initScrollListener();
        loadData(this.currentPage);
    }

    private void initScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // Fires when the position just past the loaded rows, index
                    // rowsArrayList.size(), is completely visible.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == rowsArrayList.size()) {
                        loadMore();
                        isLoading = true;
                    }
                }
            }
        });
    }

    /**
     * There is no refresh path here: rows are only ever appended, never cleared.
     */
    private void loadData(final int page) {
        this.isLoading = true;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNum", page);
        params.put("pageSize", 20);

        Map<String, Object> headers = new HashMap<String, Object>();
        String token = SharedPrefrenceUtils.getString(PartnerListActivity.this, "token");
        headers.put("Authorization", token);

        OkHttp.get(Constant.BASE_URL + "app/site/selection/list", headers, params, new OkCallback(this) {
            @Override
            public void onResponse(String response) {
                Partner partner = new Gson().fromJson(response, Partner.class);
                if (partner.getCode() == 200) {
                    partner.getRows();
                    rowsArrayList.addAll(partner.getRows());
                    // Example with a total of 50: page 1 leaves 20 rows and page 2 leaves 40, so
                    // hasMore stays true; page 3 brings the count to 50 and sets it to false.
                    if (partner.getTotal() == rowsArrayList.size()) {
                        recyclerViewAdapter.setHasMore(false);
                    } else {
                        recyclerViewAdapter.setHasMore(true);
                    }
                    recyclerViewAdapter.notifyDataSetChanged();
                    isLoading = false;
                    // currentPage moves only here, after the rows have been added.
                    currentPage = page;
                } else {
                    Log.e(TAG, "获取选址合作商请求出错：" + partner.getMsg());
                    showToast("获取选址合作商请求出错");
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(final String msg) {
                Log.e(TAG, "获取选址合作商请求出错：" + msg);
                showToast("获取选址合作商请求出错");
                isLoading = false;
            }
        });
    }

    /**
     * Always asks for the page after the last successful one.
     */
    private void loadMore() {
        loadData(this.currentPage + 1);
    }

}
