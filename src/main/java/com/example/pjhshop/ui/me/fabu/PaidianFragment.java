/*
 * Nests a second level of tabs inside the publishing screen, with three pages in a ViewPager.
 * onCreateView inflates the layout, builds the three fragments, and sets up the adapter. It then
 * adds the tabs and links the strip to the pager.
 */
package com.example.pjhshop.ui.me.fabu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.pjhshop.adapter.FragmentPagerAdapter;
import com.example.pjhshop.ui.me.fabu.start.ShenhezhongFragment;
import com.example.pjhshop.ui.me.fabu.start.WeiTonguoFragment;
import com.example.pjhshop.ui.me.fabu.start.YiTonguoFragment;
import com.velvodex.shop.databinding.FragmentPaidianBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的拍店赚钱
 */
public class PaidianFragment extends Fragment {

    private FragmentPaidianBinding inflate;

    /**
     * Tab titles in page order, matched one-to-one with the fragments added below.
     */
    private String[] tabs = {"审核中", "已通过", "未通过"};
    private List<Fragment> fragmentList;
    private FragmentPagerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //视图绑定
        inflate = FragmentPaidianBinding.inflate(inflater, container, false);
        // The list is rebuilt on every onCreateView, so a recreated view gets new page fragments.
        fragmentList = new ArrayList<>();
        fragmentList.add(new ShenhezhongFragment());
        fragmentList.add(new YiTonguoFragment());
        fragmentList.add(new WeiTonguoFragment());

        // The child fragment manager makes the nested pages belong to this fragment, which is
        // itself a page in the activity's pager.
        adapter = new FragmentPagerAdapter(getChildFragmentManager(), (ArrayList<Fragment>) fragmentList, tabs);
        inflate.viewpage.setAdapter(adapter);//设置viewpager的适配器

        //循环注入标签
        for (int i = 0; i < tabs.length; i++) {
            inflate.tabLayout.addTab(inflate.tabLayout.newTab().setText(tabs[i]));
        }

        // Links tab taps and swipes; false keeps the tabs from following later adapter data
        // changes.
        inflate.tabLayout.setupWithViewPager(inflate.viewpage, false);


        return inflate.getRoot();
    }
}
