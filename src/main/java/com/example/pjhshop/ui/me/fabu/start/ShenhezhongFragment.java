/*
 * Lists the signed-in user's collection-shop entries that the server returns for status "1", in a
 * pull-to-refresh list that loads ten rows per request. Creating the view binds the refresh views,
 * then init wires the adapter and the listener and loads page 1. Pull-down reloads page 1 and
 * replaces the rows. Pull-up works out the next page number from the adapter's item count and
 * appends the rows it gets. Every request goes through getData, whose callback updates the
 * adapter, the empty view and the footer's no-more-data state, and closes the open header or
 * footer on each outcome.
 */
package com.example.pjhshop.ui.me.fabu.start;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.pjhshop.adapter.PaiDianAdapter;
import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.base.BaseFragment;
import com.velvodex.shop.model.PaizhaoZhuanQianListBase;
import com.velvodex.shop.util.Logger;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.SizeUtils;
import com.velvodex.shop.recyclerViewUtil.SpacesItemDecoration;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.databinding.FragmentShenhezhongBinding;
import com.velvodex.shop.databinding.ViewSmartRefreshBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShenhezhongFragment extends BaseFragment implements OnRefreshLoadMoreListener {




    private FragmentShenhezhongBinding inflate;
    private ViewSmartRefreshBinding bind;
    private List<PaizhaoZhuanQianListBase.RowsDTO> list = new ArrayList<>();
    private PaiDianAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = FragmentShenhezhongBinding.inflate(inflater, container, false);
        // Looks up the refresh layout, recycler and empty view under the same root view, so it has
        // to run before init, which uses them.
        bind=ViewSmartRefreshBinding.bind(inflate.getRoot());
        init();
        return inflate.getRoot();
    }

    private void init() {
        // Built before the recycler receives it and before the first request, so getData's
        // callbacks always have an adapter to fill.
        adapter=new PaiDianAdapter(getActivity(),list,"1");
        bind.smartRefreshRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Item spacing in pixels: 5dp above and below each row, 10dp on each side.
        HashMap<String, Integer> map=new HashMap<>();
        map.put("top_space", SizeUtils.dp2px(getActivity(),5));
        map.put("bottom_space", SizeUtils.dp2px(getActivity(),5));
        map.put("left_space", SizeUtils.dp2px(getActivity(),10));
        map.put("right_space",  SizeUtils.dp2px(getActivity(),10));
        bind.smartRefreshRecycler.addItemDecoration(new SpacesItemDecoration(getActivity(),bind.smartRefreshRecycler,map));
        bind.smartRefreshRecycler.setAdapter(adapter);
        bind.refreshLayout.setOnRefreshLoadMoreListener(this);
        // The first load uses Refreshing so that the response replaces the list instead of
        // appending to it.
        getData(1, RefreshState.Refreshing,false);
    }



    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        int itemCount = adapter.getItemCount();
        // The full pages already loaded are itemCount - extraCount. Adding mCountPerPage - 1 never
        // reaches the next multiple, so the division gives exactly that page count, and +1 asks
        // for the page after it. With mCountPerPage 10 and 23 items: extra 3, (20 + 9) / 10 = 2,
        // so page 3 is requested.
        int extraCount = itemCount % mCountPerPage;
        int nextPage = (itemCount - extraCount + (mCountPerPage - 1)) / mCountPerPage + 1;

        // The flag is true when the list already ends on a partial page, so the callback switches
        // to no-more-data whatever comes back.
        getData(nextPage, RefreshState.Loading, (adapter.getItemCount() % mCountPerPage != 0));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(1, RefreshState.Refreshing,false);

    }

    /**
     * page becomes pageNum. pullType decides whether rows are replaced (Refreshing) or appended
     * (Loading); any other state leaves the adapter as it is. currentPage forces no-more-data
     * after a successful response.
     */
    private void getData(int page,RefreshState pullType,boolean currentPage) {
        Map<String, Object> par = new HashMap<>(); //key:参数名，Object:参数值
        par.put("status", "1");
        par.put("pageNum", page);
        par.put("pageSize", 10);
        par.put("appUserId", SharedPrefrenceUtils.getString(getActivity(), "userid"));
        System.out.println("获取采集数据"+par.toString());
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", SharedPrefrenceUtils.getString(getActivity(),"token"));
        OkHttp.get(AppConstant.BASE_URL + "app/collection/shop/list", header,par, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String data) {
                System.out.println("获取采集数据"+data);
                PaizhaoZhuanQianListBase paizhaoZhuanQianListBase = new Gson().fromJson(data, PaizhaoZhuanQianListBase.class);
                // Only code 200 counts as success. Any other code leaves the rows untouched and
                // shows the server's msg.
                if (paizhaoZhuanQianListBase.getCode()==200) {
                    switch (pullType){
                        case Refreshing:
                            List<PaizhaoZhuanQianListBase.RowsDTO> rows = paizhaoZhuanQianListBase.getRows();
                            adapter.setList(rows);
                            break;
                        case Loading:
                            adapter.append(paizhaoZhuanQianListBase.getRows());
                            break;
                    }
                    // The empty view appears only when page 1 returns no rows. A later page always
                    // hides it, because earlier rows are still listed.
                    if(paizhaoZhuanQianListBase.getRows().size()!=0||page!=1){
                        bind.emptyView.hideEmpty();
                    }else {
                        bind.emptyView.showEmpty();
                    }
                    // Paging ends when the request started from a partial page, or when the
                    // adapter now holds the server total. For example, total 25 after loads of 10,
                    // 10 and 5 rows.
                    if (currentPage || adapter.getItemCount() == paizhaoZhuanQianListBase.getTotal()) {
                        bind.refreshLayout.finishRefreshWithNoMoreData();
                    }
                    bind.refreshLayout.closeHeaderOrFooter();

                } else {
                    dismissProgress();
                    bind.refreshLayout.closeHeaderOrFooter();
                    Log.d("loginDataError", paizhaoZhuanQianListBase.getMsg());
                    Toast.makeText(getActivity(), paizhaoZhuanQianListBase.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String msg) {
                // The empty view is shown only when nothing is listed, so a failed load-more keeps
                // the existing rows on screen.
                if (adapter.getItemCount() == 0) {
                    bind.emptyView.showEmpty();
                }
                bind.refreshLayout.closeHeaderOrFooter();
                Logger.d( "loginDataError" +msg);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
