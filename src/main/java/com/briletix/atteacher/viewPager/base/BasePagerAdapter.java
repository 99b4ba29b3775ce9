/*
 * setData copies the list, asks the creator for one fragment per item and refreshes the pager, and
 * getItem serves those fragments when the pager needs a page. instantiateItem replaces the stored
 * entry with the fragment the manager actually returns, which after recreation can be an earlier
 * instance rather than the one setData created.
 */
package com.briletix.atteacher.viewPager.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages made from a list of tab data by a creator, which gives each page's fragment and title.
 * getFragment returns the page at a position from the moment setData made it.
 */
public class BasePagerAdapter<T, F extends Fragment> extends FragmentPagerAdapter {

    public interface PagerFragCreator<T, F> {
        F createFragment(T data, int position);

        String createTitle(T data);
    }

    private final PagerFragCreator<T, F> creator;
    private final List<T> data = new ArrayList<>();
    private final List<F> fragments = new ArrayList<>();

    public BasePagerAdapter(FragmentManager fm, PagerFragCreator<T, F> creator) {
        super(fm);
        this.creator = creator;
    }

    public void setData(List<T> list) {
        data.clear();
        data.addAll(list);
        fragments.clear();
        // Fragments are created eagerly: three tabs, for example, mean three createFragment calls
        // with positions 0, 1 and 2, before any page is shown.
        for (int i = 0; i < data.size(); i++) fragments.add(creator.createFragment(data.get(i), i));
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        F fragment = (F) super.instantiateItem(container, position);
        fragments.set(position, fragment);
        return fragment;
    }

    public F getFragment(int position) {
        // Returns null for a position at or beyond the fragment count instead of throwing.
        return position < fragments.size() ? fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return creator.createTitle(data.get(position));
    }
}
