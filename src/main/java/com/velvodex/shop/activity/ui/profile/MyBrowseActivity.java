/*
 * Lists the shops the user has viewed, page by page, in the pull-to-refresh recycler from
 * PullToRefreshRecyclerActivity. Refresh and load-more both call recyclerLoadMore, which GETs
 * BASE_URL + "app/broker/shop/history" with the stored token. It hands the rows and total to
 * onLoadSuccess, or an error to onLoadFailed, and tapping a row opens that shop's detail screen.
 */
package com.velvodex.shop.activity.ui.profile;

import com.velvodex.shop.client.Constant;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.profile.adapter.BrowseAdapter;
import com.velvodex.shop.activity.ui.shopDetail.ShopDetailActivity;
import com.velvodex.shop.base.BaseRecyclerAdapter;
import com.velvodex.shop.base.PullToRefreshRecyclerActivity;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.util.SharedPrefrenceUtils;

import java.util.HashMap;
import java.util.Map;

public class MyBrowseActivity extends PullToRefreshRecyclerActivity<BrowseListBase.RowsBean>
        implements View.OnClickListener {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_rental;
    }

    private TextView mTvTitle;
    private RelativeLayout mTitleLayout;

    @Override
    protected void initView() {
        super.initView();

        mTvTitle = findViewById(R.id.tv_title);
        mTitleLayout = findViewById(R.id.title_layout);

        StatusBarUtils.setMarginTopStatusBarHeight(this, mTitleLayout);
        mTvTitle.setText(getString(R.string.browse_record));
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    protected BaseRecyclerAdapter<BrowseListBase.RowsBean> createRecyclerAdapter() {
        return new BrowseAdapter(getContext(),null);
    }

    @Override
    protected void recyclerRefresh(final int countPerPage) {
        // A refresh is simply page 1 with isLastPage false.
        recyclerLoadMore(1, countPerPage, false);
    }

    @Override
    protected void recyclerLoadMore(final int pageIndex, final int countPerPage, final boolean isLastPage) {

        Map<String, Object> params = new HashMap<>();
        // pageNum is 1-based, matching the 1 passed on refresh; pageSize comes from the field
        // mCountPerPage.
        params.put("pageNum",pageIndex);
        params.put("pageSize",mCountPerPage);
        Map<String, Object> headers = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(this, "token");
        headers.put("Authorization", token);
        System.out.println("获取token");

        OkHttp.get(Constant.BASE_URL + "app/broker/shop/history", headers,params, new OkCallback(this) {
            @Override
            public void onResponse(String response) {
                System.out.println("获取数据" + response.toString());
                BrowseListBase mMycollectBase = new Gson().fromJson(response, BrowseListBase.class);
                // Any code other than 200 is treated as a failure, with the raw response body as
                // the Throwable message, so onLoadFailed sees what the server sent.
                if (mMycollectBase.getCode() == 200) {
                    MyBrowseActivity.this.onLoadSuccess(pageIndex,isLastPage,mMycollectBase.getRows(),mMycollectBase.getTotal());
                } else {
                    Throwable e = new Throwable(response);
                    MyBrowseActivity.this.onLoadFailed(e);
                }
            }

            @Override
            public void onFailure(String message) {
                // Transport failures take the same onLoadFailed path, carrying the callback's
                // message.
                Throwable e = new Throwable(message);
                MyBrowseActivity.this.onLoadFailed(e);
            }
        });

    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        Intent intent = new Intent(getContext(), ShopDetailActivity.class);
        // The id comes from the nested shop object of the row at the tapped position, so that row
        // must carry a non-null shop.
        intent.putExtra("shopId",getRecyclerAdapter().getItem(position).getShop().getShopId());
        getContext().startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        finish();       //返回操作
    }

}
