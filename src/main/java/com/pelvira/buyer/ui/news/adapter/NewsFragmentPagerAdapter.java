/*
 * Serves a caller-supplied list of fragments to a ViewPager, one page per list element in order.
 * setFragments first removes every old fragment from the manager and waits for that to finish,
 * then swaps the list and notifies the pager. Because getItemPosition returns POSITION_NONE, the
 * pager then drops all current pages and asks getItem again.
 */
package com.pelvira.buyer.ui.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.pelvira.buyer.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsFragmentPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    // 每个Fragment对应一个Page
    private List<BaseFragment> fragments;

    /**
     * Leaves the list unset, so setFragments must be called before the pager asks for getCount.
     */
    public NewsFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    public NewsFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> fragments1) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments1;
    }

    public void setFragments(ArrayList<BaseFragment> fragments) {
        if (this.fragments != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commit();
            // Runs the removal now, so the old fragments are gone before the new list is asked for
            // pages.
            fragmentManager.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    @Override
    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
