/*
 * Feeds a ViewPager with a list of fragments and optional page titles, using AndroidX's
 * state-saving FragmentStatePagerAdapter. It can also build a custom tab view that shows a title
 * followed by a count in brackets. Titles and fragments sit in two parallel lists indexed by
 * position. The page count comes from the fragment list alone, so a page without a title is
 * tolerated and simply has none.
 */
package com.example.pjhshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velvodex.shop.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> mTitles;
    private List<Fragment> mFragments;

    public FragmentPagerAdapter(FragmentManager fm, List<Fragment> mFragments, String[] titles) {
        super(fm);
        this.mFragments = mFragments;
        if (titles == null) {
            mTitles = new ArrayList<>();
        } else {
            // Copied into an ArrayList because Arrays.asList is fixed-size, and addPager must be
            // able to append to mTitles.
            mTitles = new ArrayList<>(Arrays.asList(titles));
        }
    }

    public FragmentPagerAdapter(FragmentManager fm, List<Fragment> mFragments, List<String> titles) {
        super(fm);
        this.mFragments = mFragments;
        if (titles == null) {
            mTitles = new ArrayList<>();
        } else {
            // Kept by reference, so addPager also appends to the caller's list.
            mTitles = titles;
        }
    }


    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < mTitles.size() ? mTitles.get(position) : null;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    public void addPager(String s, Fragment fragment) {
        mTitles.add(s);
        mFragments.add(fragment);
        notifyDataSetChanged();
    }

    public View getTabItemView(int position, Context c, int counts) {
        View v = LayoutInflater.from(c).inflate(R.layout.tab_layout_item, null);
        TextView t = v.findViewById(R.id.textview);
        // For example, position 0 with the title "Rent" and counts 5 gives "Rent(5)". A position
        // past the end of the titles gives "(5)".
        t.setText((position < mTitles.size() ? mTitles.get(position) : "") + "(" + counts + ")");
        return v;
    }
}
