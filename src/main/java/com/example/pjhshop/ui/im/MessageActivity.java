/*
 * Shows the message screen: a title bar pushed below the status bar, a back button that closes the
 * activity, and a ViewPager whose single page is a ConversationListFragment. onCreate inflates the
 * layout before initView runs, so every view lookup finds its target.
 */
package com.example.pjhshop.ui.im;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velvodex.shop.activity.ui.profile.adapter.ViewPage_Adapter;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.R;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements View.OnClickListener{
    private ImageView back;

    /**
     * Declared as an ArrayList so the cast in initView, where the list is passed to
     * ViewPage_Adapter, succeeds.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPage_Adapter adapter;

    private RelativeLayout titleLayout;

    private TextView  rightTitle,tvTitle;
    private   ViewPager viewpager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initView();
    }
    private void initView() {
        titleLayout = findViewById(R.id.title_layout);
        back = findViewById(R.id.back);
        rightTitle = findViewById(R.id.right_title);
        tvTitle = findViewById(R.id.tv_title);
        viewpager = findViewById(R.id.viewpager);
        tvTitle.setText("消息");
        //状态栏
        StatusBarUtils.setMarginTopStatusBarHeight(this, titleLayout);
        findViewById(R.id.back).setOnClickListener(this);
        // Clearing first keeps the pager at exactly one page even if initView runs again on this
        // instance.
        fragmentList.clear();
        fragmentList.add(new ConversationListFragment());
        adapter = new ViewPage_Adapter(getSupportFragmentManager(), (ArrayList<Fragment>) fragmentList);
        viewpager.setAdapter(adapter);
    }
    @Override
    public void onClick(View view) {
        // Only the back view has this listener, so no other id reaches a case and nothing else
        // happens here.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
