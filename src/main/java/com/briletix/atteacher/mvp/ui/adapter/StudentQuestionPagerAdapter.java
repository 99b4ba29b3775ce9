/*
 * Supplies one StudentQuestionPagerFragment per entry of TabData.TAB_STU_SUBJECT, and the tab
 * titles come from the same array. Each fragment gets its position and a numeric subject id looked
 * up through TabData.subjectMap. Instantiated fragments are kept in a position map so callers can
 * reach the live page.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.briletix.atteacher.app.utils.TabData;
import com.briletix.atteacher.mvp.ui.fragment.student.StudentQuestionPagerFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 问题界面，内容ViewPager的适配器
 *
 */
public class StudentQuestionPagerAdapter extends FragmentPagerAdapter {

    /**
     * Filled only in instantiateItem and never pruned here; getFragment returns null for a
     * position not yet instantiated.
     */
    Map<Integer, Fragment> fragments = new HashMap<>();

    public StudentQuestionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return TabData.TAB_STU_SUBJECT.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TabData.TAB_STU_SUBJECT[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);//getItem -> instantiateItem会重用
        // super.instantiateItem returns the fragment the FragmentManager already holds when there
        // is one, and calls getItem only otherwise, so recording here captures the fragment
        // actually shown.
        fragments.put(position, fragment);
        return fragment;
    }

    public Fragment getFragment(int index) {
        return fragments.get(index);
    }

    @Override
    public Fragment getItem(int position) {
        // Stays 0 when the lookup gives an empty key or one that is not an integer.
        int tabId = 0;
        try {
            String subjectTemp = TabData.getKey(TabData.subjectMap, TabData.TAB_STU_SUBJECT[position]);
            if (!TextUtils.isEmpty(subjectTemp)) {
                tabId = Integer.parseInt(subjectTemp);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return StudentQuestionPagerFragment.newInstance(position, tabId);
    }
}
