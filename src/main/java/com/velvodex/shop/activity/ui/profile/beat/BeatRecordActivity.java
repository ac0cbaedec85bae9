/*
 * Hosts the shop record screen: a title bar with a publish button and three swipeable tabs, each a
 * list fragment for one record status. onCreate binds the views, pads the title bar below the
 * status bar and sets the title texts. initTabAndPager then attaches a PagerAdapter that hands out
 * one lazily created fragment per position, and links it to a QMUITabSegment whose three tabs are
 * added in the same order as the position constants. Tapping publish opens PropertySourceActivity
 * for a result. On RESULT_OK the pager returns to the first tab and an UpDataEvent is posted on
 * EventBus, so ExamineFragment, which subscribes to it, reloads its list.
 */
package com.velvodex.shop.activity.ui.profile.beat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvodex.shop.App;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.post.PropertySourceActivity;
import com.velvodex.shop.activity.ui.profile.beat.event.UpDataEvent;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.greenrobot.eventbus.EventBus;

public class BeatRecordActivity extends BaseActivity {
    //拍店记录的标识
    public static final int BEATRECORD_TAB_EXAMINE = 0;
    /**
     * Like EXAMINE, these are pager positions. getItem switches on them, so the tabs added in
     * initTabAndPager must follow the same 0, 1, 2 order.
     */
    public static final int BEATRECORD_TAB_ADOPT = 1;
    public static final int BEATRECORD_TAB_FAILED = 2;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.right_title)
    TextView mRightTitle;
    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.contentViewPager)
    ViewPager mContentViewPager;


    /**
     * Request code matched in onActivityResult to pick out the publish screen's result.
     */
    private static final int REQUEST_SHOP_SOURCE = 990;
    /**
     * Fragments cached by PagerAdapter.getItem; each stays null until the pager first asks for its
     * position.
     */
    private ExamineFragment mExamine;
    private AdoptFragment mAdopt;
    private FailedFragment mFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beat_record);
        ButterKnife.bind(this);
        StatusBarUtils.setMarginTopStatusBarHeight(BeatRecordActivity.this, mTitleLayout);
        mTvTitle.setText("拍店记录");
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("发布");
        // Puts the publish icon in the top drawable slot, above the button text.
        mRightTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_release, 0, 0);
        initTabAndPager();
    }

    private void initTabAndPager() {
        mContentViewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        // false skips the scroll animation on first show.
        mContentViewPager.setCurrentItem(0, false);
        QMUITabBuilder builder = mTabSegment.tabBuilder();
        builder.setColor(getContext().getResources().getColor(R.color.color_333), getContext().getResources().getColor(R.color.color_FF7300));
        mTabSegment.reset();
        // Indicator 2 dp high, converted to pixels for the current screen density.
        mTabSegment.setIndicator(new QMUITabIndicator(QMUIDisplayHelper.dp2px(App.getInstance(), 2), false, true));

        mTabSegment.addTab(builder.setText("审核中").build(App.getInstance()));
        mTabSegment.addTab(builder.setText("已通过").build(App.getInstance()));
        mTabSegment.addTab(builder.setText("未通过").build(App.getInstance()));
        // Linked only after the three tabs exist, so tab index and pager position move together,
        // both from 0 to 2.
        mTabSegment.setupWithViewPager(mContentViewPager, false);
        mTabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int i) {
                // Selecting or double-tapping a tab clears its badge count view.
                mTabSegment.clearSignCountView(i);
            }

            @Override
            public void onTabUnselected(int i) {
            }

            @Override
            public void onTabReselected(int i) {
            }

            @Override
            public void onDoubleTap(int i) {
                mTabSegment.clearSignCountView(i);
            }
        });
    }

    @OnClick({R.id.back, R.id.right_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_title:
                Intent intent = new Intent(BeatRecordActivity.this, PropertySourceActivity.class);
                intent.putExtra("fromList", true);
                startActivityForResult(intent, REQUEST_SHOP_SOURCE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the publish screen triggers a refresh; a cancel or any
        // other request code changes nothing.
        if (requestCode == REQUEST_SHOP_SOURCE && resultCode == Activity.RESULT_OK) {
            // Switches to the first tab without animation before posting, so the list that reloads
            // is the one on screen.
            mContentViewPager.setCurrentItem(0, false);
            EventBus.getDefault().post(new UpDataEvent());
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only when the fragment manager has no fragment for a
     * position yet; the null checks keep each field pointing at one instance.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must match the three tabs and the three cases in getItem.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case BEATRECORD_TAB_EXAMINE:
                    if (mExamine == null) {
                        mExamine = new ExamineFragment();
                    }
                    fragment = mExamine;
                    break;
                case BEATRECORD_TAB_ADOPT:
                    if (mAdopt == null) {
                        mAdopt = new AdoptFragment();
                    }
                    fragment = mAdopt;
                    break;
                case BEATRECORD_TAB_FAILED:
                    if (mFailed == null) {
                        mFailed = new FailedFragment();
                    }
                    fragment = mFailed;
                    break;
                default:
                    // Not reached while getCount returns 3.
                    fragment = new Fragment();
                    break;
            }
            return fragment;
        }
    }
}
