/*
 * Pager adapter for two tabs: position 0 builds the focus-list fragment and any other position the
 * fans list. The page count and labels come from the given titles array.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.briletix.atteacher.mvp.ui.fragment.fans.TabMyFansFragment;
import com.briletix.atteacher.mvp.ui.fragment.fans.TabMyFocusFragment;

/**
 * 关注/粉丝 两页；标题数组由页面持有，改动后刷新标签即可
 */
public class FocusAndFansPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept by reference, so its length sets how many pages exist.
     */
    private final String[] titles;

    public FocusAndFansPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? TabMyFocusFragment.newInstance() : TabMyFansFragment.newInstance();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
