/*
 * Hosts a tab strip linked to a ViewPager, whose pages come from TeacherQuestionPagerAdapter
 * through the child fragment manager. showDot and clearDot let outside code mark or unmark a tab,
 * and they do nothing while the tab strip is unbound.
 */
package com.briletix.atteacher.mvp.ui.fragment.teacher;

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
import com.briletix.atteacher.mvp.ui.adapter.TeacherQuestionPagerAdapter;
import com.briletix.faqs.student.R;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class TeacherQuestionFragment extends BaseFragment {

    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager vpTabContent;

    TeacherQuestionPagerAdapter adapter;

    int postion;

    public TeacherQuestionFragment() {

    }

    /**
     * The position is stored under INTENT_KEY_SLUG, and onCreate reads it back from the same key.
     */
    public static TeacherQuestionFragment newInstance(int postion) {
        Bundle args = new Bundle();
        args.putInt(Constants.INTENT_KEY_SLUG, postion);
        TeacherQuestionFragment fragment = new TeacherQuestionFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        postion = getArguments().getInt(Constants.INTENT_KEY_SLUG);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_grow_teacher, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Both the pager and the tab strip get over-scroll effects.
        OverScrollDecoratorHelper.setUpOverScroll(vpTabContent);
        OverScrollDecoratorHelper.setUpOverScroll(stlTab);

        // The child fragment manager keeps the page fragments owned by this fragment. setViewPager
        // runs after setAdapter so the tab strip can read the pages.
        adapter = new TeacherQuestionPagerAdapter(getChildFragmentManager());
        vpTabContent.setAdapter(adapter);
        stlTab.setViewPager(vpTabContent);
    }

    @Override
    public void setData(Object data) {

    }

    public void showDot(int pos){
        // stlTab is null before binding and after unbind, so the call is then skipped.
        if( stlTab != null){
            stlTab.showDot(pos);
        }
    }

    public void clearDot(int pos){
        if( stlTab != null){
            // Clearing a tab's dot is done through hideMsg on the tab strip.
            stlTab.hideMsg(pos);
        }
    }
}
