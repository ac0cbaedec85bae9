/*
 * Shows a paged, pull-to-refresh list of PDF entries for one category, chosen by the "type" extra,
 * which also sets the title. onCreate builds the list, registers this activity for refresh and
 * load-more, and loads page 1. Both refresh and load-more go through getListData, which replaces
 * the adapter's rows on refresh and appends them on load-more. Tapping an entry opens PDFActivity
 * with its PDF URL and title. getListData also decides the empty view and the no-more-data footer
 * from each response.
 */
package com.example.pjhshop.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvodex.shop.App;
import com.example.pjhshop.adapter.BanzhengAdapter;
import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.base.BaseActivity;
import com.example.pjhshop.ui.home.base.BanZhengBase;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.SizeUtils;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.recyclerViewUtil.SpacesItemDecoration;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.databinding.ActivityBanZheng2Binding;
import com.velvodex.shop.databinding.LayoutTitleTabBinding;
import com.velvodex.shop.databinding.ViewSmartRefresh2Binding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BanZhengActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    private ActivityBanZheng2Binding binding;
    private ViewSmartRefresh2Binding contentBinding;
    /**
     * Holds the "type" extra; "0", "1" and "2" each set a title, and the value is sent unchanged
     * as the type query parameter.
     */
    private String type;
    private LayoutTitleTabBinding titleBinding;
    private BanzhengAdapter adapter;
    /**
     * Initial list handed to BanzhengAdapter; later loads go through adapter.setList and
     * adapter.append.
     */
    private List<BanZhengBase.RowsBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBanZheng2Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        titleBinding = LayoutTitleTabBinding.bind(binding.getRoot());
        //菜单选项标题
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // Gives the layoutGradual strip full width and the status bar's height.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        titleBinding.layoutGradual.setLayoutParams(layoutParams);
        type = getIntent().getStringExtra("type");

        if(type.equals("0")){
            titleBinding.textTitleBiaoTi.setText("加盟");

        }
        if(type.equals("1")){
            titleBinding.textTitleBiaoTi.setText("办证");

        }
        if(type.equals("2")){
            titleBinding.textTitleBiaoTi.setText("装修");

        }

        //退出
        titleBinding.layoutTuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //recycle  分割线
        contentBinding = ViewSmartRefresh2Binding.bind(binding.getRoot());
        contentBinding.smartRefreshRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Item spacing in pixels, converted from 5dp top and bottom and 10dp left and right, keyed
        // by the names passed to SpacesItemDecoration.
        Map<String, Integer> maps = new HashMap<>();
        maps.put("top_space", SizeUtils.dp2px(this, 5F));
        maps.put("bottom_space", SizeUtils.dp2px(this, 5F));  //文件内间隔
        maps.put("left_space", SizeUtils.dp2px(this, 10F));
        maps.put("right_space", SizeUtils.dp2px(this, 10F));
        contentBinding.smartRefreshRecycler.addItemDecoration(new SpacesItemDecoration(this, contentBinding.smartRefreshRecycler, maps));


        adapter = new BanzhengAdapter(this, list);
        contentBinding.smartRefreshRecycler.setAdapter(adapter);

        //监听recycler list 传到下个界面
        adapter.setGetItemClick(new BanzhengAdapter.GetItemClick() {
            @Override
            public void getItemClick(int position, List<BanZhengBase.RowsBean> list) {

                // getOssObjectIdPdfUrl().getEcho() supplies the URL that PDFActivity loads from
                // its "pdfUrl" extra.
                Intent intent = new Intent(BanZhengActivity.this, PDFActivity.class);
                intent.putExtra("pdfUrl",list.get(position).getOssObjectIdPdfUrl().getEcho());
                intent.putExtra("title",list.get(position).getTitle());
                startActivity(intent);
            }
        });
        contentBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // The first load takes the Refreshing branch, so its response replaces the adapter's
        // contents.
        getListData(1, RefreshState.Refreshing, false);


    }


    //加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // Derives the next page from the number of rows shown, with mCountPerPage as the page
        // size. With mCountPerPage 10 and 23 rows, the remainder is 3, totalPage is (23 - 3 + 9) /
        // 10 = 2, page 3 is requested, and isLastPage is true because the last page was short.
        // With 20 rows, the remainder is 0, totalPage is 2, page 3 is requested and isLastPage is
        // false.
        int currentListSize = adapter.getItemCount() % mCountPerPage;


        int totalPage = (adapter.getItemCount() - currentListSize + (mCountPerPage - 1)) / mCountPerPage;

        getListData(totalPage + 1, RefreshState.Loading,  adapter.getItemCount() % mCountPerPage == 0 ? false : true);
    }

    //刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        getListData(1, RefreshState.Refreshing, false);
    }


    /**
     * page is the 1-based pageNum sent to the server; pullType decides whether the rows replace or
     * extend the adapter's list; isLastPage forces the no-more-data footer after this response.
     */
    private void getListData(int page, RefreshState pullType, boolean isLastPage) {


        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(BanZhengActivity.this, "token"));
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("pageNum", page);
        // pageSize is fixed at 10 here, while onLoadMore computes pages from mCountPerPage.
        params.put("pageSize", 10);
        OkHttp.get(AppConstant.BASE_URL + "appMenuPicturePdf/list", headers, params, new OkCallback<String>(BanZhengActivity.this) {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                System.out.println("获取数据" + response);
                BanZhengBase basebean = gson.fromJson(response, BanZhengBase.class);
                if (basebean.getCode() == 200) {

                    // Refreshing replaces the adapter's rows and Loading appends them; any other
                    // state leaves the list as it is, but the empty view and footer below are
                    // still updated.
                    switch (pullType) {
                        case Refreshing:
                            List<BanZhengBase.RowsBean> datas = basebean.getRows();
                            adapter.setList(datas);
                            System.out.println("获取数据" + response);
                            break;
                        case Loading:
                            adapter.append(basebean.getRows());
                            break;

                        default:
                            break;
                    }

                    // The empty view appears only when the first page has no rows; an empty later
                    // page keeps the existing rows visible.
                    if (basebean.getRows().size() == 0 && page == 1) {
                        contentBinding.emptyView.showEmpty();
                    } else {
                        contentBinding.emptyView.hideEmpty();
                    }

                    // Stops further load-more once the previous page was short or the adapter
                    // holds as many rows as the server's total, for example 30 rows with a total
                    // of 30.
                    if (isLastPage || adapter.getItemCount() == basebean.getTotal()) {


                        contentBinding.refreshLayout.finishRefreshWithNoMoreData();

                    }

                    // closeHeaderOrFooter runs on success, on error codes and on failures alike,
                    // so the header or footer indicator is dismissed after each request.
                    contentBinding.refreshLayout.closeHeaderOrFooter();

                } else {

                    contentBinding.refreshLayout.closeHeaderOrFooter();
                    // Any non-200 code shows the empty view; 401 also hands the session to
                    // SessionHelper.cleanSession, and other codes toast the server's msg.
                    if (basebean.getCode() == 401) {
                        contentBinding.emptyView.showEmpty();

                        SessionHelper.cleanSession(App.getInstance());
                    } else {

                        contentBinding.emptyView.showEmpty();
                        Toast.makeText(BanZhengActivity.this, basebean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                }

            }


            @Override
            public void onFailure(String message) {
                // A network failure keeps the rows already shown and only reports the message.
                contentBinding.refreshLayout.closeHeaderOrFooter();
                Toast.makeText(BanZhengActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });


    }
}
