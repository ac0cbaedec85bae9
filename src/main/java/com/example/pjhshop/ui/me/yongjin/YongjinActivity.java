/*
 * Shows a promoter's summary figures and a paged list of reward rows. onCreate sets up the title
 * bar, the list and the poster button, then starts two separate requests. getDataInfo fills four
 * summary texts and keeps the response in tuiguangDatabase for the poster button. getListData
 * loads one page and either replaces or appends the adapter's rows. Pull-to-refresh repeats both
 * requests, and load-more asks getListData for the next page, which it works out from the
 * adapter's item count.
 */
package com.example.pjhshop.ui.me.yongjin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvodex.shop.App;
import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.base.BaseActivity;
import com.example.pjhshop.model.TuiGuangListBase;
import com.example.pjhshop.model.TuiguangDatabase;
import com.velvodex.shop.model.UserBase;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.example.pjhshop.ui.me.tuiguangzhuanqian.HaibaoActivity;
import com.example.pjhshop.ui.me.tuiguangzhuanqian.TuiguangAdapter;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.SizeUtils;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.recyclerViewUtil.SpacesItemDecoration;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.databinding.ActivityYongjinBinding;
import com.velvodex.shop.databinding.LayoutTitleTabBinding;
import com.velvodex.shop.databinding.ViewSmartRefresh3Binding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YongjinActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    private ActivityYongjinBinding inflate;
    private ViewSmartRefresh3Binding bind2;

    /**
     * Handed to the adapter at construction; later updates go through adapter.setList and
     * adapter.append, not through this field.
     */
    private List<TuiGuangListBase.RowsBean> list = new ArrayList<>();
    private TuiguangAdapter adapter;

    /**
     * Last promoter-info response, null until getDataInfo's first response arrives; the poster
     * button reads the promotion code from it.
     */
    private TuiguangDatabase tuiguangDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityYongjinBinding.inflate(LayoutInflater.from(this));
        setContentView(inflate.getRoot());
        // Bound on the activity's own root, so the title views are looked up inside this layout's
        // hierarchy.
        LayoutTitleTabBinding bind = LayoutTitleTabBinding.bind(inflate.getRoot());

        // The top gradient view gets full width and exactly the status bar's height.
        int height = StatusBarUtils.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams params1 = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, height);
        bind.layoutGradual.setLayoutParams(params1);
        bind.textTitleBiaoTi.setText("推广赚钱");
        bind.layoutTuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A second binding over the same root, giving the refresh layout, the recycler and the
        // empty view.
        bind2 = ViewSmartRefresh3Binding.bind(inflate.getRoot());
        /**
         * 列表
         */
        bind2.smartRefreshRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Spacing is given in dp and converted to px: 5dp top and bottom, 10dp left and right,
        // under the keys SpacesItemDecoration reads.
        HashMap<String, Integer> itemDecorationArgs = new HashMap<>();
        itemDecorationArgs.put("top_space", SizeUtils.dp2px(this, 5));
        itemDecorationArgs.put("bottom_space", SizeUtils.dp2px(this, 5));
        itemDecorationArgs.put("left_space", SizeUtils.dp2px(this, 10));
        itemDecorationArgs.put("right_space", SizeUtils.dp2px(this, 10));
        bind2.smartRefreshRecycler.addItemDecoration(new SpacesItemDecoration(this, bind2.smartRefreshRecycler, itemDecorationArgs));
        adapter = new TuiguangAdapter(list, this);
        bind2.smartRefreshRecycler.setAdapter(adapter);

        inflate.textTuiguang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YongjinActivity.this, HaibaoActivity.class);
                // tuiguangDatabase is only assigned once getDataInfo gets a response, so a
                // click before that load has brought the data does nothing.
                if (tuiguangDatabase == null || tuiguangDatabase.getData() == null) {
                    return;
                }
                // The promotion code goes to HaibaoActivity under the extra key "code".
                intent.putExtra("code",tuiguangDatabase.getData().getPromotionCode());
                startActivity(intent);
            }
        });

        // The activity itself takes pull-down and pull-up events through onRefresh and onLoadMore.
        bind2.refreshLayout.setOnRefreshLoadMoreListener(this);
        // The summary request and the page-1 request run independently, and their responses may
        // arrive in either order.
        getDataInfo();

        getListData(1, RefreshState.Refreshing, false);
    }

    /**
     * page is sent as the 1-based pageNum; pullType picks replace (Refreshing) or append
     * (Loading); isLastPage forces the no-more-data state regardless of the server total.
     */
    private void getListData(final int page, final RefreshState pullType, final boolean isLastPage) {
        String url = AppConstant.BASE_URL + "/promoterRewards/listByUserId";
        Map<String, String> headerMap = new HashMap<String, String>();
        String token = SharedPrefrenceUtils.getString(this, "token");
        headerMap.put("Authorization", token);

        // Assumes a logged-in user: the result of getLoginUser and its data are dereferenced
        // without a check.
        UserBase user = SessionHelper.getLoginUser(getContext());
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("userid", user.getData().getAppUserId());
        dataMap.put("pageNum", page);
        // Every request asks for 10 rows.
        dataMap.put("pageSize", 10);
        OkHttp.get(url, headerMap, dataMap, new OkCallback(this) {

            @Override
            public void onResponse(String responseStr) {
                System.out.println("获取推广数据" + responseStr);
                Gson gson = new Gson();
                TuiGuangListBase tuiGuangListBase = gson.fromJson(responseStr, TuiGuangListBase.class);
                // Only code 200 changes the list; 401 clears the session and any other code toasts
                // the server message, and both of those show the empty view.
                if (tuiGuangListBase.getCode() == 200) {
                    // Any other RefreshState value leaves the adapter untouched.
                    switch (pullType) {
                        case Refreshing:
                            List<TuiGuangListBase.RowsBean> rows = tuiGuangListBase.getRows();
                            adapter.setList(rows);
                            break;

                        case Loading:
                            adapter.append(tuiGuangListBase.getRows());
                            break;
                    }
                    // The empty view appears only when page 1 returns no rows; an empty later page
                    // keeps the rows already shown.
                    if (tuiGuangListBase.getRows().size() == 0 && page == 1) {
                        // 没有数据
                        bind2.emptyView.showEmpty();
                    } else {
                        bind2.emptyView.hideEmpty();
                    }
                    // No more data is signalled either by the caller's flag or when the shown
                    // count matches the server total, e.g. total 23 after pages of 10, 10 and 3
                    // leave 23 items.
                    if (isLastPage) {
                        // 最后一页
                        bind2.refreshLayout.finishRefreshWithNoMoreData();
                    } else if (adapter.getItemCount() == tuiGuangListBase.getTotal()) {
                        // 该页+前面页所有条数==数据总条数
                        bind2.refreshLayout.finishRefreshWithNoMoreData();
                    }
                    // Run in every response branch so the header or footer spinner always stops.
                    bind2.refreshLayout.closeHeaderOrFooter();

                } else if (tuiGuangListBase.getCode() == 401) {
                    // 没有数据
                    bind2.emptyView.showEmpty();
                    SessionHelper.cleanSession(App.getInstance());
                    bind2.refreshLayout.closeHeaderOrFooter();
                } else {
                    // 没有数据
                    bind2.emptyView.showEmpty();
                    Toast.makeText(YongjinActivity.this, tuiGuangListBase.getMsg(), Toast.LENGTH_SHORT).show();
                    bind2.refreshLayout.closeHeaderOrFooter();
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure the current rows stay as they are and only the spinner is closed.
                showToast("获取推广员列表失败" + error);
                bind2.refreshLayout.closeHeaderOrFooter();

            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Next page from the item count, e.g. with mCountPerPage 10: 20 items gives remainder 0,
        // (20+9)/10+1 = 3, not last; 25 items gives remainder 5, (20+9)/10+1 = 3, and isLastPage
        // true.
        int remainder = adapter.getItemCount() % mCountPerPage;
        int pageNumber = (adapter.getItemCount() - remainder + mCountPerPage - 1) / mCountPerPage + 1;// 下一页
        getListData(pageNumber, RefreshState.Loading, adapter.getItemCount() % mCountPerPage != 0);


    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down reloads page 1 in replace mode and refreshes the summary figures too.
        getListData(1, RefreshState.Refreshing, false);
        getDataInfo();
    }

    /**
     * Fetches the promoter summary by appending the user's app id to the path, with no query
     * parameters.
     */
    public void getDataInfo() {
        String url = AppConstant.BASE_URL + "/promoter/get/";
        Map<String, String> headerMap = new HashMap<String, String>();
        String token = SharedPrefrenceUtils.getString(this, "token");
        headerMap.put("Authorization", token);

        UserBase user = SessionHelper.getLoginUser(getContext());

        OkHttp.get(url + user.getData().getAppUserId(), headerMap, null, new OkCallback(this) {

            @Override
            public void onResponse(String responseStr) {
                Gson gson = new Gson();
                // The field is assigned before the code is checked, so a non-200 response also
                // replaces it; the poster button then guards on getData() being null.
                tuiguangDatabase = gson.fromJson(responseStr, TuiguangDatabase.class);
                if (tuiguangDatabase.getCode() == 200) {
                    // Numeric values are concatenated with "" to turn them into strings for
                    // setText.
                    inflate.textDaitixian.setText(tuiguangDatabase.getData().getDealMoneyUndelivered()+"");
                    inflate.textZongShouyi.setText(tuiguangDatabase.getData().getDealMoneyAll()+"");
                    inflate.textChengdanSize.setText(tuiguangDatabase.getData().getDealNum()+"");
                    inflate.textYonghusiSize.setText(tuiguangDatabase.getData().getDealNumAll());

                } else if (tuiguangDatabase.getCode() == 401) {
                    SessionHelper.cleanSession(App.getInstance());
                } else {
                    Toast.makeText(YongjinActivity.this, tuiguangDatabase.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String error) {
                // On failure the previous tuiguangDatabase and the summary texts stay unchanged.
                showToast("获取推广员信息失败" + error);
            }
        });
    }
}
