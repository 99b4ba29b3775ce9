/*
 * Shows the user's courses as tabbed pages. A ViewPager is filled by MyPagerAdapter with one
 * CoursePagerFragment per title in TabData.MY_COURSE_TITLES and linked to AutoSlidingTabLayout for
 * the tab strip.
 */
package com.briletix.atteacher.mvp.ui.activity.course;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.briletix.atteacher.app.utils.TabData;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.fragment.course.CoursePagerFragment;
import com.briletix.atteacher.viewPager.base.AllenBaseActivity;
import com.briletix.faqs.student.R;

import java.util.HashMap;
import java.util.Map;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 我的课程
 */
public class MyCourseActivity extends AllenBaseActivity {

    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager vpTabContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        initHeadTitle("我的课程");
        changeStatusBarColorToWhite();

        OverScrollDecoratorHelper.setUpOverScroll(vpTabContent);

        initAdapter();
    }

    private void initAdapter() {
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(),
                TabData.MY_COURSE_TITLES);
        vpTabContent.setAdapter(adapter);
        // Keeps up to two pages on either side of the current one created, so switching between
        // nearby tabs does not rebuild their fragments.
        vpTabContent.setOffscreenPageLimit(2);

        stlTab.setViewPager(vpTabContent);
    }


    public static class MyPagerAdapter extends FragmentPagerAdapter {

        private String[] titles;
        /**
         * Filled by instantiateItem with the fragment the FragmentManager hands back, restored
         * ones included. getFragment therefore returns the live instance for a position, or null
         * if that position was never instantiated.
         */
        Map<Integer, Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm, String[] title) {
            super(fm);
            this.titles = title;
            fragments = new HashMap<>();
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
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }

        public Fragment getFragment(int index) {
            return fragments.get(index);
        }

        @Override
        public Fragment getItem(int position) {
            // Maps position to type as 0→0, 1→2 and 2→1, and any other position gets 0. Both
            // values are passed to newInstance.
            int type = 0;
            if (position == 0) {
                type = 0;
            } else if (position == 1) {
                type = 2;
            } else if (position == 2) {
                type = 1;
            }
            return CoursePagerFragment.newInstance(position,type);
        }
    }


}
