/*
 * Shows a notifications screen: a ViewPager holding one ConversationListFragment, plus the
 * pull-to-refresh grouped list inherited from PullToRefreshExpandActivity, which is filled from
 * UserService.getMsgList. Refresh asks for page 1 and loading more asks for a later page. Both
 * replies reach onResponse, which either appends to the single section or rebuilds the list,
 * toggles the empty view and ends the refresh or load. Tapping a message opens a web page or a
 * shop's detail screen depending on its type, and each resume posts a sticky NoticeEvent(false).
 */
package com.velvodex.shop.activity.ui.profile;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.im.ConversationListFragment;
import com.velvodex.shop.activity.ui.profile.adapter.MsgAdapter;
import com.velvodex.shop.activity.ui.profile.adapter.MsgTitleHolder;
import com.velvodex.shop.activity.ui.profile.adapter.MsgViewHolder;
import com.velvodex.shop.activity.ui.profile.adapter.ViewPage_Adapter;
import com.velvodex.shop.activity.ui.shopDetail.ShopDetailActivity;
import com.velvodex.shop.agentweb.AgentWebActivity;
import com.velvodex.shop.base.GroupRecyclerAdapter;
import com.velvodex.shop.base.PullToRefreshExpandActivity;
import com.velvodex.shop.client.ApiCallback;
import com.velvodex.shop.client.ApiClient;
import com.velvodex.shop.getui.NoticeEvent;
import com.velvodex.shop.model.MsgBean;
import com.velvodex.shop.response.ListResponse;
import com.velvodex.shop.response.SectionBean;
import com.velvodex.shop.service.UserService;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.widget.CommonEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 通知
 */
public class MsgActivity extends PullToRefreshExpandActivity<SectionBean<MsgBean>, MsgTitleHolder, MsgViewHolder>
        implements View.OnClickListener {

    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPage_Adapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_msg;
    }

    private TextView mTvTitle;
    private RelativeLayout mTitleLayout;
    private ViewPager viewpager;

    @Override
    protected void initView() {
        super.initView();

        mTvTitle = findViewById(R.id.tv_title);
        viewpager = findViewById(R.id.viewpager);
        mTitleLayout = findViewById(R.id.title_layout);
        mTvTitle.setText("通知");

        StatusBarUtils.setMarginTopStatusBarHeight(this, mTitleLayout);


        findViewById(R.id.back).setOnClickListener(this);
        // Cleared first so that a repeated initView does not add a second fragment; the cast holds
        // because the field was created as an ArrayList.
        fragmentList.clear();
        fragmentList.add(new ConversationListFragment());
        adapter = new ViewPage_Adapter(getSupportFragmentManager(),(ArrayList<Fragment>) fragmentList);
        viewpager.setAdapter(adapter);
    }

    @Override
    protected GroupRecyclerAdapter<SectionBean<MsgBean>, MsgTitleHolder, MsgViewHolder> createRecyclerAdapter() {
        return new MsgAdapter(getContext());
    }

    @Override
    protected void recyclerRefresh(final int countPerPage) {
        // A refresh is page 1 with isLastPage false, so it goes down the same request path as
        // loading more.
        recyclerLoadMore(1, countPerPage, false);
    }

    @Override
    protected void recyclerLoadMore(final int pageIndex, final int countPerPage, final boolean isLastPage) {
        // The page size sent is the field mCountPerPage; failures go to the base class's
        // onLoadFailed.
        ApiClient.createService(UserService.class).getMsgList(pageIndex, mCountPerPage)
                .enqueue(getContext(), new ApiCallback<ListResponse<MsgBean>>() {
                    @Override
                    public void onSuccess(Call<ListResponse<MsgBean>> call, ListResponse<MsgBean> response) {
                        MsgActivity.this.onResponse(pageIndex, isLastPage, response);
                    }

                    @Override
                    public void onFailure(Call<ListResponse<MsgBean>> call, Throwable t) {
                        MsgActivity.this.onLoadFailed(t);
                    }
                });
    }

    @Override
    public void onChildClick(View v, int groupPosition, int childPosition) {
        super.onChildClick(v, groupPosition, childPosition);
        MsgBean item = getRecyclerAdapter().getGroup(groupPosition).getItems().get(childPosition);
        // Type 10 treats target as a web address when it begins with "http" and as a shop id
        // otherwise; type 20 always treats it as a web address; other types get only the base
        // handling.
        switch (item.getType()) {

            case 10:       //网页链接或商铺详情
                if (item.getTarget().startsWith("http")) {
                    Intent intent = new Intent(getContext(), AgentWebActivity.class);
                    intent.putExtra("url_key", item.getTarget());
                    startActivity(intent);
                } else {
                    int shopId;
                    try {
                        // A target that is neither a web address nor a whole number, such as
                        // "abc", leaves the switch without opening anything.
                        shopId = Integer.parseInt(item.getTarget());
                    } catch (NumberFormatException e) {
                        break;
                    }
                    Intent intent = new Intent(getContext(), ShopDetailActivity.class);
                    intent.putExtra("shopId", shopId);
                    startActivity(intent);
                }
                break;
            case 20:       //网页链接
                Intent intent = new Intent(getContext(), AgentWebActivity.class);
                intent.putExtra("url_key", item.getTarget());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        finish();       //返回操作
    }

    public void onResponse(int pageIndex, boolean isLastPage, ListResponse<MsgBean> response) {
        // The system messages form one section; a further page adds its rows to that section.
        GroupRecyclerAdapter<SectionBean<MsgBean>, MsgTitleHolder, MsgViewHolder> adapter = getRecyclerAdapter();
        // Appending applies only while loading more and only if a section already exists; with an
        // empty adapter, even a later page rebuilds the list from scratch.
        if (mState == RefreshState.Loading && adapter.getItemCount() > 0) {
            adapter.getGroup(0).getItems().addAll(response.getData());
            adapter.notifyDataSetChanged();
        } else {
            ListResponse<SectionBean<MsgBean>> sections = new ListResponse<>();
            // An empty page adds no section, so the adapter ends up with no items and the empty
            // view below is shown.
            if (!response.getData().isEmpty()) {
                sections.getData().add(new SectionBean<>("系统消息", new ArrayList<>(response.getData())));
            }
            adapter.replaceAllItems(sections);
        }
        CommonEmptyView emptyView = findViewById(R.id.empty_view);
        if (adapter.getItemCount() == 0) {
            emptyView.showEmpty();
        } else {
            emptyView.hideEmpty();
        }
        SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        // A short page also ends paging: with mCountPerPage 20 and 13 rows returned, no further
        // load is offered even though isLastPage is false.
        if (isLastPage || response.getData().size() < mCountPerPage) {
            refreshLayout.finishRefreshWithNoMoreData();
        }
        refreshLayout.closeHeaderOrFooter();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Posted as sticky, so an EventBus subscriber that registers after this screen resumes
        // still receives the latest NoticeEvent.
        EventBus.getDefault().postSticky(new NoticeEvent(false));
    }
}
