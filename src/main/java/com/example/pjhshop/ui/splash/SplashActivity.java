/*
 * Shows the intro screen as a ViewPager of four AFragment pages, built once in onCreate and handed
 * to ViewPage_Adapter together with the activity's support fragment manager.
 */
package com.example.pjhshop.ui.splash;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.R;

import java.util.ArrayList;

public class SplashActivity extends BaseActivity {

    private ViewPager homeViewpagerBanner;
    private ArrayList<Fragment> list;
    private ViewPage_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initView();
    }

    private void initView() {
        list = new ArrayList<>();
        // Pages are added in order with positions 1 to 4, so the pager index i shows position i+1
        // and the last page carries the start button.
        list.add(new AFragment(1));
        list.add(new AFragment(2));
        list.add(new AFragment(3));
        list.add(new AFragment(4));
        adapter = new ViewPage_Adapter(getSupportFragmentManager(), list);

        homeViewpagerBanner = (ViewPager) findViewById(R.id.home_viewpager_banner);
        homeViewpagerBanner.setAdapter(adapter);
    }
}
