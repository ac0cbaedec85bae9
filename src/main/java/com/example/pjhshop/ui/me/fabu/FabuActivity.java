/*
 * Builds the publishing screen: a title bar with a back button and a tab strip over a ViewPager
 * holding three pages. onCreate binds the layout, sizes a strip to the status bar height, fills
 * the fragment list, and then hands that list and the tab titles to the pager adapter. The tab
 * strip is linked to the pager last, after the adapter is set.
 */
package com.example.pjhshop.ui.me.fabu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.example.pjhshop.adapter.FragmentPagerAdapter;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.R;
import com.velvodex.shop.databinding.ActivityFabuBinding;
import com.velvodex.shop.databinding.LayoutTitleTabBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布
 */
public class FabuActivity extends BaseActivity {


    /**
     * View binding for the whole activity layout; it is created in onCreate and used for the pager
     * and tab strip.
     */
    private ActivityFabuBinding inflate;

    /**
     * Tab titles in page order; their order must match the order of the fragments added to
     * fragmentList.
     */
    private String[] tabs = {"我的商铺", "我的寻租", "拍店赚钱"};
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentPagerAdapter adapter;

    private LayoutTitleTabBinding bind;


    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fabu);
        inflate = ActivityFabuBinding.inflate(LayoutInflater.from(this));
        // Makes the binding's root the shown content, so the views reached through inflate and
        // bind are the ones on screen.
        setContentView(inflate.getRoot());
        // Binds the title-bar views that sit inside the same root, so no second inflation is
        // needed.
        bind = LayoutTitleTabBinding.bind(inflate.getRoot());
        int height = StatusBarUtils.getStatusBarHeight(this);
        // A full-width strip exactly as tall as the status bar, so the title bar below it starts
        // under the system status area.
        ConstraintLayout.LayoutParams ll = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                height
        );
        bind.layoutGradual.setLayoutParams(ll);
        bind.layoutTuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bind.textTitleBiaoTi.setText("我的发布");


        fragmentList.add(new MyShopFragment());
        fragmentList.add(new ZhaoPuFragment());
        fragmentList.add(new PaidianFragment());

        // The cast holds because fragmentList was created as an ArrayList; the adapter gets one
        // fragment per title.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager(), (ArrayList<Fragment>) fragmentList, tabs);
        inflate.viewpage.setAdapter(adapter);//设置viewpager的适配器

        //循环注入标签
        for (int i = 0; i < tabs.length; i++) {
            inflate.tabLayout.addTab(inflate.tabLayout.newTab().setText(tabs[i]));
        }

        // Links tab taps and page swipes; false means the tabs do not listen for later changes to
        // the adapter's data.
        inflate.tabLayout.setupWithViewPager(inflate.viewpage, false);
    }

}
