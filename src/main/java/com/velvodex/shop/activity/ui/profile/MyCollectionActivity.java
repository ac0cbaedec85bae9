/*
 * Shows the signed-in user's collected shops as a paged, pull-to-refresh list. The base activity
 * drives loading through recyclerRefresh and recyclerLoadMore. Each page is fetched by GET with
 * the stored token as the Authorization header, parsed with Gson, and handed back through
 * onLoadSuccess or onLoadFailed. A 401 code clears the saved session, and tapping a row opens the
 * shop detail screen for that row's shop id.
 */
package com.velvodex.shop.activity.ui.profile;

import com.velvodex.shop.client.Constant;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.App;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.activity.ui.profile.adapter.ShouCangAdapter;
import com.velvodex.shop.activity.ui.shopDetail.ShopDetailActivity;
import com.velvodex.shop.base.BaseRecyclerAdapter;
import com.velvodex.shop.base.PullToRefreshRecyclerActivity;
import com.velvodex.shop.model.CollectionShopListBase;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.util.Logger;
import com.velvodex.shop.util.SharedPrefrenceUtils;

import java.util.HashMap;
import java.util.Map;

public class MyCollectionActivity extends PullToRefreshRecyclerActivity<CollectionShopListBase.RowsBean> implements View.OnClickListener {
    private TextView mTvTitle;
    private RelativeLayout mTitleLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_rental;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle = findViewById(R.id.tv_title);
        mTitleLayout = findViewById(R.id.title_layout);
        findViewById(R.id.back).setOnClickListener(this);
        StatusBarUtils.setMarginTopStatusBarHeight(this,mTitleLayout);
        mTvTitle.setText(getString(R.string.profile_collection));
    }

    @Override
    protected BaseRecyclerAdapter<CollectionShopListBase.RowsBean> createRecyclerAdapter() {


        // The adapter is built with a null list; rows reach it only through the load callbacks
        // below.
        return new ShouCangAdapter(getContext(),null);
    }

    @Override
    protected void recyclerRefresh(int countPerPage) {

        // A refresh is a load of page 1 with isLastPage false, so the server's pageNum counts from
        // 1.
        recyclerLoadMore(1, countPerPage, false);
    }

    @Override
    protected void recyclerLoadMore(final int pageIndex, int countPerPage, final boolean isLastPage) {
        Map<String,Object> parama=new HashMap<>();
        parama.put("pageNum",pageIndex);
        parama.put("pageSize",countPerPage);
        // With 10 rows per page, a refresh sends pageNum=1, pageSize=10 and reasonable=false as
        // query parameters.
        parama.put("reasonable",false);

        Map<String,Object> heard=new HashMap<>();

        // The value stored under "token" in shared preferences goes out unchanged as the
        // Authorization header.
        heard.put("Authorization", SharedPrefrenceUtils.getString(this,"token"));

        OkHttp.get(Constant.BASE_URL + "app/broker/shop/collect/list", heard,parama, new OkCallback(MyCollectionActivity.this) {
            @Override
            public void onResponse(String response) {
                CollectionShopListBase baseBean = new Gson().fromJson(response, CollectionShopListBase.class);
                // Only code 200 counts as success; the rows and total go to onLoadSuccess together
                // with the page index and last-page flag captured from this call.
                if (baseBean.getCode() == 200) {

                    onLoadSuccess(pageIndex, isLastPage, baseBean.getRows(), baseBean.getTotal());
                } else if (baseBean.getCode() == 401) {
                    // On 401 the session is cleared through the application instance, with no
                    // toast, and the raw response becomes the failure.
                    SessionHelper.cleanSession(App.getInstance());
                    onLoadFailed(new Throwable(response));
                } else {
                    // Any other code shows the server's msg text before the load is marked failed.
                    Toast.makeText(MyCollectionActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                    onLoadFailed(new Throwable(response));
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("loginDataError" + error);
                Toast.makeText(MyCollectionActivity.this, error, Toast.LENGTH_SHORT).show();
                // A transport failure is logged, shown as a toast and passed on as the failure
                // cause.
                onLoadFailed(new Throwable(error));
            }
        });
    }


    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        Intent intent=new Intent(getContext(), ShopDetailActivity.class);
        // The position indexes the adapter's current items, and the shop id is read from the row's
        // nested shopExtend object.
        intent.putExtra("shopId",getRecyclerAdapter().getItem(position).getShopExtend().getShopId());
        getContext().startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        // Only the back view registers this listener, so any click that reaches here closes the
        // screen.
        finish();
    }


}
