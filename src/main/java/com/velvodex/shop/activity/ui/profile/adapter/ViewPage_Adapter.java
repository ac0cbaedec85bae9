/*
 * Serves the fragments of the list it was given to a ViewPager by index, with the count equal to
 * the list size. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the page in view resumed, and
 * the other pages stay started.
 */
package com.velvodex.shop.activity.ui.profile.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages a fixed list of fragments.
 */
public class ViewPage_Adapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;

    public ViewPage_Adapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
