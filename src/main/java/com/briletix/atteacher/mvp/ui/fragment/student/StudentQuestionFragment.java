/*
 * Hosts the student question tabs. A tab strip is linked to a `ViewPager` whose pages come from
 * `StudentQuestionPagerAdapter`, and both get an overscroll effect. The pages are nested through
 * the child fragment manager, which lets each page reach this fragment as its parent and call
 * `showDot` or `clearDot` on its tab. The `onCreate` method reads a position from the arguments
 * that `newInstance` stored.
 */
package com.briletix.atteacher.mvp.ui.fragment.student;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.adapter.StudentQuestionPagerAdapter;
import com.briletix.faqs.student.R;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * A simple {@link Fragment} subclass.
 */
public class StudentQuestionFragment extends BaseFragment {
    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager vpTabContent;
    int postion;

    /**
     * Stores the position under the same key that `onCreate` reads back.
     */
    public static StudentQuestionFragment newInstance(int postion) {
        Bundle args = new Bundle();
        args.putInt(Constants.INTENT_KEY_SLUG, postion);
        StudentQuestionFragment fragment = new StudentQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public StudentQuestionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments exist only when the fragment was built through `newInstance`; a fragment
        // made with the bare constructor has none and fails here.
        postion = getArguments().getInt(Constants.INTENT_KEY_SLUG);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_grow_student, container, false);
    }

    /**
     * Runs after the views are bound, because it configures `vpTabContent` and `stlTab` directly.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        OverScrollDecoratorHelper.setUpOverScroll(vpTabContent);
        OverScrollDecoratorHelper.setUpOverScroll(stlTab);
        // Using the child fragment manager makes each page a nested fragment, which is what lets
        // `StudentQuestionPagerFragment` cast `getParentFragment()` to this class.
        StudentQuestionPagerAdapter adapter = new StudentQuestionPagerAdapter(getChildFragmentManager());
        vpTabContent.setAdapter(adapter);
        // Keeps one page on each side of the current one alive, so neighbouring pages hold on to
        // their loaded lists when the user swipes between tabs.
        vpTabContent.setOffscreenPageLimit(1);
        stlTab.setViewPager(vpTabContent);
    }

    /**
     * The null check covers calls made while the views are unbound, such as before `initView` or
     * after the views are torn down; in those cases the call does nothing.
     */
    public void showDot(int pos) {
        if (stlTab != null)
            stlTab.showDot(pos);
    }

    /**
     * Called by a page when the user refreshes it, to remove that tab's marker by position.
     */
    public void clearDot(int pos) {
        if (stlTab != null)
            stlTab.hideMsg(pos);
    }

    @Override
    public void setData(Object data) {

    }
}
