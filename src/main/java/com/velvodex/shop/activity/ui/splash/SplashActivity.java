/*
 * Shows the onboarding pages in a swipeable ViewPager. initView builds four AFragment pages with
 * indexes 1 to 4 and hands them to ViewPage_Adapter together with the support fragment manager.
 * Apart from the start button on the last page, this screen has no other way out.
 */
package com.velvodex.shop.activity.ui.splash;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.profile.adapter.ViewPage_Adapter;
import com.velvodex.shop.base.BaseActivity;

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
        // List order is swipe order: position 0 holds index 1, and so on up to position 3 with
        // index 4.
        list.add(new AFragment(1));
        list.add(new AFragment(2));
        list.add(new AFragment(3));
        list.add(new AFragment(4));
        adapter = new ViewPage_Adapter(getSupportFragmentManager(), list);

        // Looked up only after setContentView, since the pager lives in activity_splash.
        homeViewpagerBanner = (ViewPager) this.findViewById(R.id.home_viewpager_banner);
        homeViewpagerBanner.setAdapter(adapter);
    }
}
