/*
 * Supplies the tabbed pager of teacher question pages. Tab count and titles come from
 * TabData.TAB_TEA_QUES, and getItem builds each page's fragment with a type code picked by
 * position. instantiateItem records whichever fragment the pager actually shows, so getFragment
 * returns the live page for an index.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.briletix.atteacher.app.utils.TabData;
import com.briletix.atteacher.mvp.ui.fragment.teacher.TeacherCoursePagerFragment;
import com.briletix.atteacher.mvp.ui.fragment.teacher.TeacherQuestionPagerFragment;

import java.util.HashMap;
import java.util.Map;

public class TeacherQuestionPagerAdapter  extends FragmentPagerAdapter {

    /**
     * Keyed by page position and filled only by instantiateItem, with nothing removed here;
     * getFragment gives null for a position not yet shown.
     */
    Map<Integer,Fragment> fragments=new HashMap<>();

    public TeacherQuestionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return TabData.TAB_TEA_QUES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TabData.TAB_TEA_QUES[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position , fragment );
        return fragment ;
    }
    public Fragment getFragment(int index) {
        return fragments.get(index);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0–6 keep -1. Positions 0–4 get a TeacherQuestionPagerFragment and 5
        // and up a TeacherCoursePagerFragment; e.g. position 3 gives a question page with type 20,
        // position 6 a course page with type 2.
        int type=-1;
        switch (position){
            case 0:
                type=-1;
                break;
            case 1:
                type=0;
                break;
            case 2:
                type=10;
                break;
            case 3:
                type=20;
                break;
            case 4:
                type=30;
                break;
            case 5:
                type=1;
                break;
            case 6:
                type=2;
                break;
        }
        if(position<5) {
            return TeacherQuestionPagerFragment.newInstance(position, type);
        }
        return TeacherCoursePagerFragment.newInstance(position, type);
    }
}
