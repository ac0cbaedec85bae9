package com.velvodex.shop.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.pjhshop.ui.me.MyFragment;
import com.example.pjhshop.view.BottomNavigationBar;
import com.velvodex.shop.App;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.home.HomeFragment;
import com.velvodex.shop.activity.ui.login.AgreementDialog;
import com.velvodex.shop.activity.ui.post.PostFragment;
import com.velvodex.shop.activity.ui.rent.RentFragment;
import com.velvodex.shop.activity.ui.sell.SellFragment;
import com.velvodex.shop.base.BaseActivity;

/**
 * The main screen: tabs 0 home, 1 rent/transfer, 3 buy and 4 me under the bottom bar, and tab 2,
 * the Post overlay, over them from the bar's centre button.
 */
public class MainActivity extends BaseActivity {
    public static final int TAB_POST = 2;
    /**
     * The bar numbers its four side entries 0..3; these are their tab indexes.
     */
    private static final int[] BAR_TABS = {0, 1, 3, 4};

    private final Fragment[] mTabs = new Fragment[5];
    private BottomNavigationBar mNavigationBar;
    private View mPostContainer;
    private int mSelectedIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        mPostContainer = findViewById(R.id.post_container);
        mNavigationBar = findViewById(R.id.bottom_navigation_bar);
        mNavigationBar.setOnListener(new BottomNavigationBar.onBottomNavClickListener() {
            @Override
            public void onIconClick(int viewId, int position) {
                setSelectedIndex(BAR_TABS[position]);
            }

            @Override
            public void onCenterIconClick() {
                setSelectedIndex(TAB_POST);
            }
        });
        setSelectedIndex(App.index);
        AgreementDialog.showDialog(this, false);
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /**
     * Shows tab index; the Post overlay (2) opens over the tab that stays selected below it, kept
     * in App.index for the overlay's close.
     */
    public void setSelectedIndex(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        boolean shownAgain = mTabs[index] != null && mTabs[index].isHidden();
        if (mTabs[index] == null) {
            mTabs[index] = createTab(index);
            transaction.add(index == TAB_POST ? R.id.post_container : R.id.tab_container, mTabs[index], "tab" + index);
        } else {
            transaction.show(mTabs[index]);
        }
        if (index == TAB_POST) {
            mPostContainer.setVisibility(View.VISIBLE);
        } else {
            App.index = index;
            mPostContainer.setVisibility(View.GONE);
            for (int i = 0; i < mTabs.length; i++) {
                if (i != index && mTabs[i] != null) {
                    transaction.hide(mTabs[i]);
                }
            }
            for (int i = 0; i < BAR_TABS.length; i++) {
                if (BAR_TABS[i] == index) {
                    mNavigationBar.setCurrentPage(i);
                }
            }
        }
        transaction.commitNow();
        if (shownAgain && index != TAB_POST) {
            // the tabs reload when they come into view again
            mTabs[index].setUserVisibleHint(true);
        }
        mSelectedIndex = index;
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new RentFragment();
            case TAB_POST:
                return new PostFragment();
            case 3:
                return new SellFragment();
            default:
                return new MyFragment();
        }
    }

    /**
     * Called by AgreementDialog once the user has accepted the agreement and the SDKs are started.
     */
    public void agreeAgreement() {
        setSelectedIndex(mSelectedIndex);
    }
}
