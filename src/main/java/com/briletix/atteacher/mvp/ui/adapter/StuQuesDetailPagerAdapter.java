/*
 * Pager adapter for a student's question. The page count and labels come from titles, and getItem
 * builds the fragment for a position. instantiateItem records each fragment it returns so callers
 * can reach it through getFragment.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.briletix.atteacher.mvp.ui.fragment.student.QuestionCommentPagerFragment;
import com.briletix.atteacher.mvp.ui.fragment.student.StudentQuestionStatePagerFragment;
import com.briletix.atteacher.mvp.ui.fragment.teacher.TeacherDetailFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The pages of a student's question: its class state, its teacher and the remarks,
 * titled by the given tabs; getFragment returns a page once it has been created.
 */
public class StuQuesDetailPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    /**
     * Maps each position to the fragment last returned for it. An entry is replaced whenever that
     * position is instantiated again.
     */
    private final Map<Integer, Fragment> fragments = new HashMap<>();

    public StuQuesDetailPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class returns the fragment the FragmentManager already holds for this position
        // when there is one, and calls getItem only otherwise. Caching its result keeps the map
        // pointing at the live instance.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    public Fragment getFragment(int index) {
        // Returns null until the page at index has been instantiated.
        return fragments.get(index);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return StudentQuestionStatePagerFragment.newInstance(position);
            case 1:
                return TeacherDetailFragment.newInstance(position);
            // Every position from 2 upward gets a comment page, and each fragment receives its
            // position.
            default:
                return QuestionCommentPagerFragment.newInstance(position);
        }
    }
}
