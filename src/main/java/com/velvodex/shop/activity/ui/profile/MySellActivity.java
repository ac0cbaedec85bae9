/*
 * Lists the user's own sale postings in a paged, pull-to-refresh list and lets the user publish a
 * new one. initView turns the title bar's right text into a publish button that starts
 * ShopSellActivity for a result, and an OK result reloads page 1 with the base class's
 * mCountPerPage. Each page is a GET on app/shop/list with type "1" and the stored token as
 * Authorization, parsed with Gson into the same MyRentalBase model the rental list uses, then
 * passed to onLoadSuccess or onLoadFailed. Tapping a row only shows a toast.
 */
package com.velvodex.shop.activity.ui.profile;

import com.velvodex.shop.client.Constant;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.post.ShopSellActivity;
import com.velvodex.shop.activity.ui.profile.adapter.MeSellAdapter;
import com.velvodex.shop.base.BaseRecyclerAdapter;
import com.velvodex.shop.base.PullToRefreshRecyclerActivity;
import com.velvodex.shop.model.MyRentalBase;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.util.SharedPrefrenceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySellActivity extends PullToRefreshRecyclerActivity<MyRentalBase.RowsBean> implements View.OnClickListener {
    /**
     * Request code sent with the ShopSellActivity launch and checked again in onActivityResult.
     */
    private static final int REQUEST_SHOP_RENT = 990;
    private TextView mTvTitle;
    private TextView mRightTitle;
    private RelativeLayout mTitleLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_rental;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle = findViewById(R.id.tv_title);
        mRightTitle = findViewById(R.id.right_title);
        mTitleLayout = findViewById(R.id.title_layout);
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("发布");
        // The release icon goes in the top drawable slot, above the button text; the other three
        // slots stay empty.
        mRightTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_release, 0, 0);
        mTvTitle.setText(getString(R.string.profile_sell));
        StatusBarUtils.setMarginTopStatusBarHeight(this,mTitleLayout);
        // The right title and back view share this listener, and onClick dispatches on their view
        // ids.
        mRightTitle.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);

    }

    @Override
    protected BaseRecyclerAdapter<MyRentalBase.RowsBean> createRecyclerAdapter() {
        MeSellAdapter adapter = new MeSellAdapter(getContext(), null);
        // Stable ids require the adapter's getItemId to return a distinct id per row so
        // RecyclerView can keep items matched across reloads.
        adapter.setHasStableIds(true);
        return adapter;
    }

    @Override
    protected void recyclerRefresh(int countPerPage) {
        // Refreshing is a load of page 1 with isLastPage false, so the server's page numbers start
        // at 1.
        recyclerLoadMore(1,countPerPage,false);
    }

    @Override
    protected void recyclerLoadMore(int pageIndex, int countPerPage, final boolean isLastPage) {
        Map<String,Object> parama=new HashMap<>();
        parama.put("pageNum",pageIndex);
        parama.put("pageSize",countPerPage);
        // Type "1" selects the sale listings; the same endpoint with "0" serves the rental list.
        parama.put("type","1");

        Map<String,Object> heard=new HashMap<>();
        heard.put("Authorization", SharedPrefrenceUtils.getString(this,"token"));

        // A final copy of the page index so the anonymous callback below can capture it.
        final int finalPageIndex = pageIndex;
        OkHttp.get(Constant.BASE_URL + "app/shop/list", heard,parama, new OkCallback(this) {
            @Override
            public void onResponse(String s) {
                System.out.println("获取出售" + s);
                MyRentalBase baseBean = new Gson().fromJson(s, MyRentalBase.class);
                // Success is code 200 only; the rows and server total go to onLoadSuccess with the
                // captured page index and last-page flag.
                if (baseBean.getCode() == 200) {
                    List<MyRentalBase.RowsBean> rows = baseBean.getRows();
                    onLoadSuccess(finalPageIndex,isLastPage,rows,baseBean.getTotal());
                } else {
                    // For any other code the progress indicator is closed and the server's msg is
                    // logged and shown as a toast before the load fails.
                    dismissProgress();
                    Log.d("loginDataError", baseBean.getMsg());
                    Toast.makeText(MySellActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                    onLoadFailed(new Throwable(s));
                }
            }

            @Override
            public void onFailure(String s) {
                // Network or transport errors reach the base class as a Throwable carrying the
                // error text, with nothing shown to the user.
                Throwable throwable=new Throwable(s);
                onLoadFailed(throwable);
            }
        });

    }

    @Override
    public void onItemClick(View view, int position){
        super.onItemClick(view,position);
        // The toast text is fixed, so every row gives the same message.
        Toast.makeText(this,"正在审核中",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_title:
                Intent intent = new Intent(this, ShopSellActivity.class);
                intent.putExtra("fromList", true);
                // The fromList extra is set to true on the intent before the sell screen is
                // started for a result.
                startActivityForResult(intent, REQUEST_SHOP_RENT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the sell screen returns RESULT_OK for this request code; any
        // other outcome keeps the current rows.
        if (requestCode == REQUEST_SHOP_RENT && resultCode == RESULT_OK) {
            recyclerRefresh(mCountPerPage);
        }
    }

}
