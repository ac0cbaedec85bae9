/*
 * Lists the user's own rental postings in a paged, pull-to-refresh list and lets the user publish
 * a new one. initView turns the title bar's right text into a publish button. Its click starts
 * ShopRentActivity for a result, and an OK result reloads page 1 using the base class's
 * mCountPerPage. Pages come from a GET on app/shop/list with type "0" and the stored token as
 * Authorization, parsed with Gson into MyRentalBase and passed to onLoadSuccess or onLoadFailed.
 * Tapping a row only shows a toast.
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
import com.velvodex.shop.activity.ui.post.ShopRentActivity;
import com.velvodex.shop.activity.ui.profile.adapter.MeRentalAdapter;
import com.velvodex.shop.base.BaseRecyclerAdapter;
import com.velvodex.shop.base.PullToRefreshRecyclerActivity;
import com.velvodex.shop.model.MyRentalBase;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.util.SharedPrefrenceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRentalActivity extends PullToRefreshRecyclerActivity<MyRentalBase.RowsBean> implements View.OnClickListener {
    /**
     * Request code that onActivityResult matches to recognise the result coming back from the
     * publish screen.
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
        // Puts the release icon in the top drawable slot, so it sits above the button text; the
        // left, right and bottom slots stay empty.
        mRightTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_release, 0, 0);
        mTvTitle.setText(getString(R.string.profile_my_lease));
        StatusBarUtils.setMarginTopStatusBarHeight(this,mTitleLayout);
        // Both the right title and the back view share this activity as listener, and onClick
        // tells them apart by view id.
        mRightTitle.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);

    }

    @Override
    protected BaseRecyclerAdapter<MyRentalBase.RowsBean> createRecyclerAdapter() {
        MeRentalAdapter adapter = new MeRentalAdapter(getContext(), null);
        // Stable ids let RecyclerView keep item identity across reloads, which relies on the
        // adapter's getItemId giving each row its own id.
        adapter.setHasStableIds(true);
        return adapter;
    }

    @Override
    protected void recyclerRefresh(int countPerPage) {
        // A refresh always asks for page 1 and passes isLastPage as false.
        recyclerLoadMore(1,countPerPage,false);
    }

    @Override
    protected void recyclerLoadMore(int pageIndex, int countPerPage, final boolean isLastPage) {
        Map<String,Object> parama=new HashMap<>();
        parama.put("pageNum",pageIndex);
        parama.put("pageSize",countPerPage);
        // Type "0" picks the rental listings from app/shop/list; the sell screen sends "1" to the
        // same path.
        parama.put("type","0");

        Map<String,Object> heard=new HashMap<>();
        heard.put("Authorization", SharedPrefrenceUtils.getString(this,"token"));

        // A final copy lets the anonymous callback read the page index, since the parameter itself
        // is not declared final.
        final int finalPageIndex = pageIndex;
        OkHttp.get(Constant.BASE_URL + "app/shop/list", heard,parama, new OkCallback(this) {
            @Override
            public void onResponse(String s) {
                System.out.println("获取数据" + s);
                MyRentalBase baseBean = new Gson().fromJson(s, MyRentalBase.class);
                // Only code 200 is treated as success; the rows, the server total, the captured
                // page index and the last-page flag all go to onLoadSuccess.
                if (baseBean.getCode() == 200) {
                  final List<MyRentalBase.RowsBean> rows = baseBean.getRows();

                    onLoadSuccess(finalPageIndex,isLastPage,rows,baseBean.getTotal());
                } else {
                    // On a non-200 code the progress indicator is dismissed and the server's msg
                    // is logged and shown before the load is marked failed.
                    dismissProgress();
                    Log.d("loginDataError", baseBean.getMsg());
                    Toast.makeText(MyRentalActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                    onLoadFailed(new Throwable(s));
                }
            }

            @Override
            public void onFailure(String s) {
                // A transport failure is reported to the base class with no toast or log.
                Throwable throwable=new Throwable(s);
                onLoadFailed(throwable);
            }
        });

    }

    @Override
    public void onItemClick(View view, int position){
        super.onItemClick(view,position);
        // Every row tap shows the same fixed toast, whatever the position.
        Toast.makeText(this,"正在审核中",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_title:
                Intent intent = new Intent(this, ShopRentActivity.class);
                intent.putExtra("fromList", true);
                startActivityForResult(intent, REQUEST_SHOP_RENT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this request code reloads the list; a cancel or any other request
        // leaves the current rows in place.
        if (requestCode == REQUEST_SHOP_RENT && resultCode == RESULT_OK) {
            recyclerRefresh(mCountPerPage);
        }
    }

}
