/*
 * Shows the first tab's list, the entries requested with status "1", and, unlike the other two
 * tabs, reloads whenever an UpDataEvent is posted. onViewCreated binds the views, attaches an
 * empty ExamineAdapter, registers with EventBus and calls initData; upData calls initData again on
 * the main thread. initData shows the loading state, sends a GET for the collection shop list with
 * the stored token under Authorization, and on a reply parses the JSON and either fills the
 * adapter or shows the empty view. onDestroyView unbinds the views and unregisters from EventBus,
 * so registration is paired once per view.
 */
package com.velvodex.shop.activity.ui.profile.beat;

import com.velvodex.shop.client.Constant;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.profile.beat.adapter.ExamineAdapter;
import com.velvodex.shop.activity.ui.profile.beat.event.UpDataEvent;
import com.velvodex.shop.base.BaseFragment;
import com.velvodex.shop.client.ApiClient;
import com.velvodex.shop.model.PaizhaoZhuanQianListBase;
import com.velvodex.shop.service.UserService;
import com.velvodex.shop.util.Logger;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.widget.CommonEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamineFragment extends BaseFragment {
    @BindView(R.id.shop_refresh_recycler)
    RecyclerView mShopRefreshRecycler;
    @BindView(R.id.empty_view)
    CommonEmptyView mEmptyView;
    /**
     * Made anew on each onViewCreated; upData refills this same instance.
     */
    private ExamineAdapter mExamine;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.view_shop_recyclerview;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mExamine = new ExamineAdapter(getContext(), new ArrayList<>());
        mShopRefreshRecycler.setAdapter(mExamine);
        // Registered with each view, as onDestroyView unregisters, so a pager's recreated view
        // still refreshes on an update.
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * MAIN delivery starts the reload and its view updates on the UI thread even when the event is
     * posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upData(UpDataEvent event) {
        initData();
    }

    private void initData() {
        mEmptyView.showLoading();
        UserService userService = ApiClient.createService(UserService.class);
        Map<String, Object> map = new HashMap<String, Object>();
        // Only the status differs from the other tabs' requests to the same endpoint.
        map.put("status", "1");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Authorization", SharedPrefrenceUtils.getString(getActivity(), "token"));
        OkHttp.get(Constant.BASE_URL + "app/collection/shop/list", params, map, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String result) {
                // The screen was left before the answer came: its views are unbound.
                if (getView() == null) return;
                PaizhaoZhuanQianListBase examineBeatBase = new Gson().fromJson(result, PaizhaoZhuanQianListBase.class);
                // Example: code 200 with 3 rows hides the empty view and shows those 3; code 200
                // with none shows the empty view and clears the list; any other code shows the
                // empty view and msg as a toast and keeps the old rows.
                if (examineBeatBase.getCode() == 200) {
                    if (examineBeatBase.getRows().size() == 0) {
                        mEmptyView.showEmpty();
                    } else {
                        mEmptyView.hideEmpty();
                    }
                    mExamine.replaceAllItems(examineBeatBase.getRows());
                } else {
                    mEmptyView.showEmpty();
                    Logger.d("拍照赚钱" + examineBeatBase.getMsg());
                    Toast.makeText(getActivity(), examineBeatBase.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(String err) {
                if (getView() == null) return;
                mEmptyView.showEmpty();
                Logger.d("拍照赚钱" + err);
                Toast.makeText(getActivity(), err, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregistering here rather than in onDestroy matches the per-view register. Without it,
        // the next register of this same instance would throw, because EventBus rejects a
        // subscriber that is already registered.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
