/*
 * Lists the signed-in user's collection-shop entries that the server returns for status "2", and
 * passes "2" to the shared adapter. Creating the view binds the refresh views, and init then
 * configures the recycler, registers for pull events and fetches page 1. Pull-down refetches page
 * 1 and replaces the rows. Pull-up computes the next page from the adapter's item count and
 * appends the rows it receives. All network results go through getData's callback, which updates
 * the list, the empty view and the no-more-data state, and closes the pull indicator whatever the
 * outcome.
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

public class YiTonguoFragment extends BaseFragment implements OnRefreshLoadMoreListener {




    private FragmentShenhezhongBinding inflate;
    private ViewSmartRefreshBinding bind;
    private List<PaizhaoZhuanQianListBase.RowsDTO> list = new ArrayList<>();
    private PaiDianAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = FragmentShenhezhongBinding.inflate(inflater, container, false);
        // Must run before init, because init reads the recycler, refresh layout and empty view
        // through this binding.
        bind=ViewSmartRefreshBinding.bind(inflate.getRoot());
        init();
        return inflate.getRoot();
    }

    private void init() {
        // The adapter exists before the first request is sent, so the callbacks never find it
        // missing.
        adapter=new PaiDianAdapter(getActivity(),list,"2");
        bind.smartRefreshRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        HashMap<String, Integer> map=new HashMap<>();
        map.put("top_space", SizeUtils.dp2px(getActivity(),5));
        map.put("bottom_space", SizeUtils.dp2px(getActivity(),5));
        map.put("left_space", SizeUtils.dp2px(getActivity(),10));
        map.put("right_space",  SizeUtils.dp2px(getActivity(),10));
        // Spacing of 5dp above and below and 10dp at the sides, converted to pixels for this
        // screen.
        bind.smartRefreshRecycler.addItemDecoration(new SpacesItemDecoration(getActivity(),bind.smartRefreshRecycler,map));
        bind.smartRefreshRecycler.setAdapter(adapter);
        bind.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Refreshing on the first load makes the callback call setList rather than append.
        getData(1, RefreshState.Refreshing,false);
    }



    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        int itemCount = adapter.getItemCount();
        // The next page is the number of full pages shown plus one. With mCountPerPage 10 and 15
        // rows: extra 5, (10 + 9) / 10 = 1, so page 2 is requested again; the flag set below then
        // ends paging.
        int extraCount = itemCount % mCountPerPage;
        int nextPage = (itemCount - extraCount + (mCountPerPage - 1)) / mCountPerPage + 1;

        // True means the last page was already short, so no-more-data is set after this response
        // succeeds.
        getData(nextPage, RefreshState.Loading, (adapter.getItemCount() % mCountPerPage != 0));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(1, RefreshState.Refreshing,false);

    }

    private void getData(int page,RefreshState pullType,boolean currentPage) {
        Map<String, Object> par = new HashMap<>(); //key:参数名，Object:参数值
        // The status value is the only request difference from the other two fragments.
        par.put("status", "2");
        par.put("pageNum", page);
        par.put("pageSize", 10);
        // Rows are requested ten per page for the user id stored under "userid".
        par.put("appUserId", SharedPrefrenceUtils.getString(getActivity(), "userid"));
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", SharedPrefrenceUtils.getString(getActivity(),"token"));
        System.out.println("获取采集数据" + par.toString());
        OkHttp.get(AppConstant.BASE_URL + "app/collection/shop/list", header,par, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String data) {
                System.out.println("获取采集数据" + data);
                PaizhaoZhuanQianListBase paizhaoZhuanQianListBase = new Gson().fromJson(data, PaizhaoZhuanQianListBase.class);
                // Success requires code 200. Otherwise the rows stay as they are and the server
                // message is shown.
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
                    // An empty result hides the list only on page 1. An empty later page still
                    // hides the empty view, because rows are listed.
                    if(paizhaoZhuanQianListBase.getRows().size()!=0||page!=1){
                        bind.emptyView.hideEmpty();
                    }else {
                        bind.emptyView.showEmpty();
                    }
                    // Stops paging once the adapter holds the server total, e.g. 20 rows when the
                    // total is 20, or when the request started from a partial page.
                    if (currentPage || adapter.getItemCount() == paizhaoZhuanQianListBase.getTotal()) {
                        bind.refreshLayout.finishRefreshWithNoMoreData();
                    }
                    // Closes whichever of header or footer is active, so the spinner stops after a
                    // success.
                    bind.refreshLayout.closeHeaderOrFooter();

                } else {
                    // Error response: closes the pull indicator and reports the server's msg in
                    // the log and in a toast.
                    dismissProgress();
                    bind.refreshLayout.closeHeaderOrFooter();
                    Log.d("loginDataError", paizhaoZhuanQianListBase.getMsg());
                    Toast.makeText(getActivity(), paizhaoZhuanQianListBase.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String msg) {
                // Leaves existing rows visible after a network failure and shows the empty view
                // only when the adapter has none.
                if (adapter.getItemCount() == 0) {
                    bind.emptyView.showEmpty();
                }
                Logger.d( "loginDataError" +msg);
                // Without this the header or footer would stay open after a failed request.
                bind.refreshLayout.closeHeaderOrFooter();
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
