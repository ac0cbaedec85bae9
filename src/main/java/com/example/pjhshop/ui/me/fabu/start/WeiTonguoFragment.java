/*
 * Lists the signed-in user's collection-shop entries that the server returns for status "9", using
 * the same layout and adapter as the other two fragments here, with "3" passed to the adapter.
 * Creating the view binds the refresh views and then calls init, which sets up the recycler and
 * requests page 1. Pull-down reloads page 1 and replaces the rows. Pull-up derives the next page
 * from the number of rows already shown and appends. getData's callback alone updates the adapter,
 * the empty view and the refresh footer, and closes the active header or footer on success, server
 * error and failure.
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

public class WeiTonguoFragment extends BaseFragment implements OnRefreshLoadMoreListener {




    private FragmentShenhezhongBinding inflate;
    /**
     * Refresh layout, recycler and empty view, all found under the root of inflate; every list and
     * paging call goes through this binding.
     */
    private ViewSmartRefreshBinding bind;
    private List<PaizhaoZhuanQianListBase.RowsDTO> list = new ArrayList<>();
    /**
     * Created in init. Its item count drives the page number in onLoadMore and the end-of-data
     * check in getData.
     */
    private PaiDianAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = FragmentShenhezhongBinding.inflate(inflater, container, false);
        bind=ViewSmartRefreshBinding.bind(inflate.getRoot());
        init();
        return inflate.getRoot();
    }

    private void init() {
        adapter=new PaiDianAdapter(getActivity(),list,"3");
        bind.smartRefreshRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        HashMap<String, Integer> map=new HashMap<>();
        map.put("top_space", SizeUtils.dp2px(getActivity(),5));
        map.put("bottom_space", SizeUtils.dp2px(getActivity(),5));
        map.put("left_space", SizeUtils.dp2px(getActivity(),10));
        map.put("right_space",  SizeUtils.dp2px(getActivity(),10));
        bind.smartRefreshRecycler.addItemDecoration(new SpacesItemDecoration(getActivity(),bind.smartRefreshRecycler,map));
        bind.smartRefreshRecycler.setAdapter(adapter);
        // This fragment handles both gestures: pull-down calls onRefresh and pull-up calls
        // onLoadMore.
        bind.refreshLayout.setOnRefreshLoadMoreListener(this);
        getData(1, RefreshState.Refreshing,false);
    }



    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        int itemCount = adapter.getItemCount();
        // The rows past the last full page. Subtracting them and adding mCountPerPage - 1 before
        // dividing leaves the full-page count unchanged. With mCountPerPage 10 and 30 rows: extra
        // 0, (30 + 9) / 10 = 3, so page 4 is next.
        int extraCount = itemCount % mCountPerPage;
        int nextPage = (itemCount - extraCount + (mCountPerPage - 1)) / mCountPerPage + 1;

        // True when the shown rows already end on a partial page; the success branch then marks no
        // more data.
        getData(nextPage, RefreshState.Loading, (adapter.getItemCount() % mCountPerPage != 0));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always starts again from page 1 and replaces every row.
        getData(1, RefreshState.Refreshing,false);

    }

    private void getData(int page,RefreshState pullType,boolean currentPage) {
        Map<String, Object> par = new HashMap<>(); //key:参数名，Object:参数值
        // Status filter for this list; the other two fragments send "1" and "2".
        par.put("status", "9");
        par.put("pageNum", page);
        // Fixed at ten rows. onLoadMore counts pages with mCountPerPage, so the two must agree for
        // page numbers to line up.
        par.put("pageSize", 10);
        par.put("appUserId", SharedPrefrenceUtils.getString(getActivity(), "userid"));
        Map<String, String> header = new HashMap<>();
        // The token stored under "token" is sent as the Authorization header value, next to the
        // "userid" value sent as appUserId.
        header.put("Authorization", SharedPrefrenceUtils.getString(getActivity(),"token"));
        OkHttp.get(AppConstant.BASE_URL + "app/collection/shop/list", header,par, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String data) {
                PaizhaoZhuanQianListBase paizhaoZhuanQianListBase = new Gson().fromJson(data, PaizhaoZhuanQianListBase.class);
                // Any code other than 200 goes to the else branch, which keeps the current rows.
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
                    // Shows the empty view only for an empty first page; rows from earlier pages
                    // keep it hidden.
                    if(paizhaoZhuanQianListBase.getRows().size()!=0||page!=1){
                        bind.emptyView.hideEmpty();
                    }else {
                        bind.emptyView.showEmpty();
                    }
                    // Stops further load-more once the adapter's count reaches the server's total,
                    // or when the request began from a partial page.
                    if (currentPage || adapter.getItemCount() == paizhaoZhuanQianListBase.getTotal()) {
                        bind.refreshLayout.finishRefreshWithNoMoreData();
                    }
                    bind.refreshLayout.closeHeaderOrFooter();

                } else {
                    // Server-side error: the pull indicator is closed and the server message is
                    // logged and shown as a toast.
                    dismissProgress();
                    bind.refreshLayout.closeHeaderOrFooter();
                    Log.d("loginDataError", paizhaoZhuanQianListBase.getMsg());
                    Toast.makeText(getActivity(), paizhaoZhuanQianListBase.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String msg) {
                // On a transport failure the empty view is shown only when no rows are loaded.
                if (adapter.getItemCount() == 0) {
                    bind.emptyView.showEmpty();
                }
                // Closes the open header or footer, so the pull indicator does not stay visible
                // after a failed request.
                bind.refreshLayout.closeHeaderOrFooter();
                Logger.d( "loginDataError" +msg);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
