/*
 * ViewPager adapter over a list of fragments supplied by the caller; page count and order follow
 * that list.
 */
package com.landedor.trailwayticket.global;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.landedor.trailwayticket.base.BaseFragment;

import java.util.List;

/**
 * 通用的Fragment ViewPager适配器
 */

public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragments;

    public CommonFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        // The list is kept by reference, so a caller's later changes reach the pager only after
        // notifyDataSetChanged.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
