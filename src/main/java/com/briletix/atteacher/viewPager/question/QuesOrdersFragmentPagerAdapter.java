/*
 * Serves a fixed list of ready-made fragments to a ViewPager, titling page i with titles.get(i).
 * The page count follows fragments alone, so titles must have at least as many entries. Both lists
 * are kept by reference.
 */
package com.briletix.atteacher.viewPager.question;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The order pages, one per channel, titled by the channel names of the same index.
 */
public class QuesOrdersFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<String> titles;
    private final List<Fragment> fragments;

    public QuesOrdersFragmentPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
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

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end of titles throws IndexOutOfBoundsException.
        return titles.get(position);
    }
}
