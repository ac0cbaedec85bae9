/*
 * Shows a paged list of advisers from the app/broker/list endpoint, and lets the user open a
 * detail screen, dial a number or start a chat for any row. Pull-to-refresh reloads page 1.
 * Load-more and the scroll listener request currentPage + 1 through loadData, which fills
 * rowsArrayList (shared with AgentListAdapter) and calls notifyDataSetChanged after a successful
 * response. isLoading is raised before each request and lowered in the success, error-code and
 * failure paths, so the scroll listener cannot stack page requests. Dialing goes through a
 * confirmation dialog and a CALL_PHONE check; chatting first resolves the IM account over HTTP,
 * then opens ChatActivity.
 */
package com.velvodex.shop.activity.ui.agent;

import com.velvodex.shop.client.Constant;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.im.ChatActivity;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.model.GuwenListBase;
import com.velvodex.shop.model.ImUserData;
import com.velvodex.shop.util.PermissionsUtils;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks so that the result of the CALL_PHONE request made
 * in callMobile comes back to this activity.
 */
public class AgentListActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = "AgentList";
    @BindView(R.id.tv_title)
    TextView mTitleView;
    RecyclerView recyclerView;
    AgentListAdapter recyclerViewAdapter;
    /**
     * The adapter is given this exact list, not a copy, so loadData changes it in place; assigning
     * a new list would leave the adapter showing the old one.
     */
    List<GuwenListBase.RowsDTO> rowsArrayList = new ArrayList<>();
    /**
     * True while a page request is in flight; the scroll listener checks it before asking for
     * another page.
     */
    boolean isLoading = false;
    /**
     * Last page that loaded successfully; both load-more paths ask for the page after it.
     */
    int currentPage = 1;
    private SmartRefreshLayout refreshLayout;

    /**
     * Nothing resumes after a grant; the dial only happens when the user taps the call button
     * again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Refused permission names are handed to PermissionsUtils.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        PermissionsUtils.onPermissionsDenied(this, perms);
    }


    /**
     * Click the listener for each item to retrieve the clicked item based on its corresponding index value
     **/
    View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The adapter stores each row's position as the view tag when binding. The range check
            // drops tags that point past a list that has since shrunk, for example after a refresh
            // cleared it.
            int position = (int) view.getTag();
            if (position >= 0 && position < rowsArrayList.size()) {
                // Retrieve the clicked item from your data source based on its index (position)
                GuwenListBase.RowsDTO clickedItem = rowsArrayList.get(position);

                Intent intent = new Intent(getContext(), AgentDetailActivity.class);
                // The row travels as JSON under the agentDetail extra, so AgentDetailActivity has
                // to parse the same RowsDTO shape.
                String json = new Gson().toJson(clickedItem);
                intent.putExtra("agentDetail", json);
                startActivity(intent);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_list);
        setMarginTopStatusBarHeight();
        initView();
    }

    private void initView() {
        // Binding has to run before the setText below, because the binder is what fills in
        // mTitleView.
        unbinder = ButterKnife.bind(this);
        mTitleView.setText("选址顾问");
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.recyclerViewAdapter = new AgentListAdapter(this, rowsArrayList, false);
        this.recyclerView.setAdapter(recyclerViewAdapter);

        refreshLayout = findViewById(R.id.refreshLayout);
        // The footer and header supply the pull-up and pull-down indicators that the two listeners
        // below react to.
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always asks for page 1, which makes loadData clear the list before the
                // new rows are added.
                loadData(1);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page. Only a successful response moves currentPage to it.
                loadData(currentPage + 1);
            }
        });

        // The scroll listener is attached before the first request, and the first page is fetched
        // right away while currentPage is still 1.
        initScrollListener();
        loadData(this.currentPage);

    }

    private void initScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // Fires only when the last fully visible position equals the data size,
                    // meaning a row one past the data, such as the adapter's loading row, is
                    // completely on screen.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == rowsArrayList.size()) {
                        loadMore();
                        isLoading = true;
                    }
                }
            }
        });
    }

    /**
     * Fetches one page of 30 rows, with the stored token as the Authorization header. Page 1
     * replaces the list; any other page is appended to it.
     */
    private void loadData(int page) {
        this.isLoading = true;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNum", page);
        params.put("pageSize", 30);

        Map<String, Object> headers = new HashMap<String, Object>();
        String token = SharedPrefrenceUtils.getString(AgentListActivity.this, "token");
        headers.put("Authorization", token);

        OkHttp.get(Constant.BASE_URL + "app/broker/list", headers, params, new OkCallback(this) {
            @Override
            public void onResponse(String response) {
                dismissProgress();
                GuwenListBase baseList = new Gson().fromJson(response, GuwenListBase.class);
                if (baseList.getCode() == 200) {
                    List<GuwenListBase.RowsDTO> newDatas = baseList.getRows();
                    // The list is cleared only after a successful page-1 response, so the old rows
                    // stay visible if a refresh fails.
                    if (page == 1) {
                        rowsArrayList.clear();
                    }
                    // Compares the server total with the rows already held, before this page is
                    // added. With a total of 45: page 1 finds 0 and adds 30, page 2 finds 30 and
                    // adds 15, and page 3 finds 45, so its rows are dropped and load-more is
                    // marked as finished.
                    if (baseList.getTotal() == rowsArrayList.size()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();

                    } else {
                        rowsArrayList.addAll(newDatas);

                    }
                    recyclerViewAdapter.notifyDataSetChanged();
                    isLoading = false;
                    // This is set even when the page was dropped as past the end, so the next
                    // load-more asks for the page after that one.
                    currentPage = page;
                } else {
                    Log.e(TAG, "获取经纪人列表请求出错：" + baseList.getMsg());
                    showToast("获取经纪人列表请求出错");
                    isLoading = false;
                }
                // Both indicators are stopped on every branch, because this one callback serves
                // refresh and load-more alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(final String msg) {
                Log.e(TAG, "获取经纪人列表请求出错：" + msg);
                showToast("获取经纪人列表请求出错");
                isLoading = false;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Used by the scroll listener; the load-more listener computes the same next page inline.
     */
    private void loadMore() {
        loadData(this.currentPage + 1);
    }

    /**
     * 打电话
     */
    private void callMobile(final String phoneNumber) {
        String[] permissions = {Manifest.permission.CALL_PHONE};
        // When CALL_PHONE is granted, the dialer opens through ACTION_DIAL with a tel: URI.
        // Otherwise the permission is requested with request code 1 and no dial happens.
        if (EasyPermissions.hasPermissions(this, permissions)) {//已获得权限
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        } else {
            Log.e(TAG, "未授权相关权限");
            PermissionsUtils.requestPermissions(this, "应用需要权限，请允许", 1, permissions);
        }
    }

    /**
     * Called from the adapter's call button. Only the positive button of the confirmation dialog
     * reaches the private overload that dials; the negative button just closes the dialog.
     */
    public void callMobile(String name, String phoneNumber) {
        String title = "确认";
        String msg = "拨打经纪人" + name + "的电话" + phoneNumber + "？";
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        callMobile(phoneNumber);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }


    /**
     * 点击聊天
     */
    public void CathMage(String userId, String name) {
        // Resolves the chat partner by appending name to the easemob/user/ path, with the stored
        // token as the Authorization header and no query parameters.
        Map<String, Object> headers = new HashMap<String, Object>();
        String token = SharedPrefrenceUtils.getString(this, "token");
        headers.put("Authorization", token);
        //获取
        OkHttp.get(Constant.BASE_URL + "easemob/user/" + name, headers, null, new OkCallback(this) {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                ImUserData resultJson = gson.fromJson(response, ImUserData.class);

                // The data is checked in this order: app user, then admin user, then system
                // account. The first one that is non-null supplies the id (appUserId for app
                // users, the IM username otherwise), the nickname and the phone for ChatActivity.
                // If all three are null, nothing opens.
                if (resultJson.getCode() == 200) {
                    if (resultJson.getData().getAppUser() != null) {
                        //APP用户
                        ChatActivity.actionStart(AgentListActivity.this, resultJson.getData().getAppUser().getAppUserId() + "", 1, resultJson.getData().getAppUser().getNickName(), resultJson.getData().getAppUser().getPhone());
                    } else if (resultJson.getData().getUser() != null) {
                        //管理员
                        ChatActivity.actionStart(AgentListActivity.this, resultJson.getData().getUser().getImUsername() + "", 1, resultJson.getData().getUser().getNickName(), resultJson.getData().getUser().getPhonenumber());
                    } else if (resultJson.getData().getSystem() != null) {
                        //系统
                        ChatActivity.actionStart(AgentListActivity.this, resultJson.getData().getSystem().getImUsername() + "", 1, resultJson.getData().getSystem().getNickName(), resultJson.getData().getSystem().getPhonenumber());
                    }
                } else {
                    // Non-200 codes show the server's own msg text to the user.
                    Log.d("loginDataError", resultJson.getMsg());
                    Toast.makeText(AgentListActivity.this, resultJson.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.d("loginDataError", msg);
                Toast.makeText(AgentListActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
