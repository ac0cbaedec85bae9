/*
 * Shows a single-page message screen. onCreate inflates the layout, and initView looks up the
 * title bar and pager, sets the title text, adjusts the title layout for the status bar, and fills
 * a ViewPager with one ConversationListFragment through ViewPage_Adapter. The back view is the
 * only view given this listener, so onClick simply finishes the activity.
 */
package com.velvodex.shop.activity.ui.im;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.profile.adapter.ViewPage_Adapter;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout titleLayout;
    private ImageView back;
    private TextView tvTitle;
    private TextView rightTitle;
    private ViewPager viewpager;
    private ViewPage_Adapter adapter;
    /**
     * Holds the pager pages; it is declared as List but created as ArrayList, and the cast when
     * building the adapter depends on that.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initView();
    }
    
    private void initView() {
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        back = (ImageView) findViewById(R.id.back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rightTitle = (TextView) findViewById(R.id.right_title);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
    
        tvTitle.setText("消息");
        StatusBarUtils.setMarginTopStatusBarHeight(this, titleLayout);
        findViewById(R.id.back).setOnClickListener(this);
        // Clearing before adding keeps the list at exactly one page if initView runs again on the
        // same instance.
        fragmentList.clear();
        fragmentList.add(new ConversationListFragment());
        // The cast succeeds only because fragmentList is the ArrayList created at its declaration
        // and is never reassigned.
        adapter = new ViewPage_Adapter(getSupportFragmentManager(), (ArrayList<Fragment>) fragmentList);
        viewpager.setAdapter(adapter);
    }
    
    @Override
    public void onClick(View v) {
        // Any click finishes the activity; only the back view registers this listener, so the view
        // id is not checked.
        finish();
    }
}
