/*
 * Backs a ViewPager2 with one SameListFrag per PageItem, creating each page on first request and
 * caching it in an array sized to the list passed to the constructor.
 */
package com.jaltevel.main.rvAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jaltevel.main.bean.PageItem;
import com.jaltevel.main.fragment.SameListFrag;

import java.util.List;

public class FragStateAdapter extends FragmentStateAdapter {
    private Fragment[] fragments;
    private List<PageItem> pageItemList;

    public FragStateAdapter(@NonNull FragmentActivity fragAct, List<PageItem> title) {
        super(fragAct);
        this.pageItemList = title;
        // The page count is fixed here; adding to the list later does not change getItemCount.
        fragments = new Fragment[title.size()];
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Created on first request and reused afterwards, e.g. position 2 requested twice returns
        // the same instance.
        if (fragments[position] == null) {
            Fragment fragment = SameListFrag.getInstance(pageItemList.get(position));
            fragments[position] = fragment;
        }
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }
}
