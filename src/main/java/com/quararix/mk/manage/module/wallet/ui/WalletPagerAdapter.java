/*
 * Pager adapter that maps page i to the i-th fragment and the i-th title. The fragment list and
 * the title array are held by reference, not copied, so later changes to them show through. The
 * two must stay the same length and in matching order.
 */
package com.quararix.mk.manage.module.wallet.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 钱包明细（以及验车列表）的ViewPager适配器：第i页显示fragments第i个，标题为titles第i个，
 * TabLayout.setupWithViewPager从getPageTitle取标签文字
 */
public class WalletPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private String[] mTitles;

    public WalletPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page currently shown reaches the
        // resumed state; other created pages are held at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
        mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages. The titles array must have at least as many entries as the
        // fragment list, or getPageTitle throws for the extra positions.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
