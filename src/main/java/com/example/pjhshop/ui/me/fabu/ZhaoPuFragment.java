/*
 * Shows the current user's rental requests as a list with pull-to-refresh and load-more.
 * onCreateView binds the views and calls init, which sets up the recycler and loads page 1.
 * Refresh and load-more both call getData against app/shop/request/list with the stored user id
 * and token. The callback replaces or appends rows, shows or hides the empty view, and ends
 * paging. The adapter's row count is the only state used to work out the next page.
 */
package com.example.pjhshop.ui.me.fabu;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.pjhshop.adapter.ZhaopuAdapter;
import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.base.BaseFragment;
import com.example.pjhshop.model.ZhaopuBase;
import com.velvodex.shop.util.Logger;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.SizeUtils;
import com.velvodex.shop.recyclerViewUtil.SpacesItemDecoration;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.databinding.FragmentZhaoPuBinding;
import com.velvodex.shop.databinding.ViewSmartRefreshBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhaoPuFragment extends BaseFragment  implements OnRefreshLoadMoreListener {
    private FragmentZhaoPuBinding inflate;
    private ViewSmartRefreshBinding bind;
    private ZhaopuAdapter adapter;
    /**
     * Starts empty and is handed to the adapter in init.
     */
    private List<ZhaopuBase.RowsBean> list = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = FragmentZhaoPuBinding.inflate(inflater, container, false);
        View root = inflate.getRoot();
        // Binds the shared refresh layout, recycler and empty view inside this root; init uses
        // them, so binding comes first.
        bind = ViewSmartRefreshBinding.bind(root);
        init();


        return root;
    }

    private void init() {
        adapter = new ZhaopuAdapter(getActivity(), list);
        bind.smartRefreshRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Spacing read by SpacesItemDecoration: 5dp vertical and 10dp horizontal, converted to
        // pixels.
        HashMap<String, Integer> space = new HashMap<>();
        space.put("top_space", SizeUtils.dp2px(getActivity(), 5));
        space.put("bottom_space", SizeUtils.dp2px(getActivity(), 5));
        space.put("left_space", SizeUtils.dp2px(getActivity(), 10));
        space.put("right_space", SizeUtils.dp2px(getActivity(), 10));
        bind.smartRefreshRecycler.addItemDecoration(new SpacesItemDecoration(getActivity(), bind.smartRefreshRecycler, space));

        bind.smartRefreshRecycler.setAdapter(adapter);
        bind.refreshLayout.setOnRefreshLoadMoreListener(this);

        // The initial load is page 1 in Refreshing mode, so it replaces any rows.
        getData(1, RefreshState.Refreshing, false);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With mCountPerPage of 10: 0 rows gives page (0+9)/10+1 = 1; 30 rows gives (30+9)/10+1 =
        // 4; 17 rows gives (10+9)/10+1 = 2 and flags the last page, since 17 is not a multiple of
        // 10.
        int currentPosition = adapter.getItemCount() % mCountPerPage;
        getData((adapter.getItemCount() - currentPosition + (mCountPerPage - 1)) / mCountPerPage + 1, RefreshState.Loading, adapter.getItemCount() % mCountPerPage != 0);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData(1, RefreshState.Refreshing, false);
    }

    /**
     * page is 1-based; pullType decides whether rows are replaced or appended; isLastPage ends
     * paging once this response is handled.
     */
    private void getData(int page, RefreshState pullType, boolean isLastPage) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 10);
        params.put("appUserId", SharedPrefrenceUtils.getString(getActivity(),"userid"));
        Map<String, String> header = new HashMap<>();
        // Authorization carries the saved token; the saved user id goes out as appUserId.
        header.put("Authorization", SharedPrefrenceUtils.getString(getActivity(),"token"));
        OkHttp.get(AppConstant.BASE_URL + "/app/shop/request/list", header, params, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String json) {
                // Prints the raw JSON response to standard output.
                System.out.println("获取数据"+json);
                ZhaopuBase zhaopuBase = new Gson().fromJson(json, ZhaopuBase.class);
                // Code 200 is success; any other code skips the list update and toasts the
                // message.
                if (zhaopuBase.getCode() == 200) {
                    switch (pullType) {
                        case Refreshing:
                            List<ZhaopuBase.RowsBean> rows = zhaopuBase.getRows();
                            adapter.setList(rows);
                            break;
                        case Loading:
                            adapter.append(zhaopuBase.getRows());
                            break;
                    }
                    // The empty state applies only to page 1. A later page with no rows hides the
                    // empty view and keeps the existing rows.
                    if (zhaopuBase.getRows().size() == 0 && page == 1) {
                        bind.emptyView.showEmpty();
                    } else {
                        bind.emptyView.hideEmpty();
                    }
                    // Paging ends when the last page was flagged or the row count reaches the
                    // server's total, for example 20 rows against a total of 20.
                    if (isLastPage || adapter.getItemCount() == zhaopuBase.getTotal()) {
                        bind.refreshLayout.finishRefreshWithNoMoreData();
                    }
                    // Runs on every successful response so neither the header nor the footer stays
                    // open.
                    bind.refreshLayout.closeHeaderOrFooter();
                } else {
                    dismissProgress();
                    bind.refreshLayout.closeHeaderOrFooter();
                    Log.d("loginDataError",zhaopuBase.getMsg());

                    Toast.makeText(getActivity(), zhaopuBase.getMsg(), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(String msg) {
                // On failure the empty view is shown only when no rows are listed.
                if (adapter.getItemCount() == 0) {
                    bind.emptyView.showEmpty();
                }
                // Closes the indicator whether or not the empty view was shown.
                bind.refreshLayout.closeHeaderOrFooter();
                Logger.d("loginDataError"+msg);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
