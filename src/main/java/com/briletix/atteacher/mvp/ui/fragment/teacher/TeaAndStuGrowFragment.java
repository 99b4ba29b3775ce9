/*
 * Builds the teacher growth screen: after Dagger injects it, the fragment inflates its layout and
 * links a question pager to the tab strip under a fixed title. The pager's fragments live in this
 * fragment's child fragment manager, so they follow its lifecycle.
 */
package com.briletix.atteacher.mvp.ui.fragment.teacher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.app.widget.NoTouchViewPager;
import com.briletix.atteacher.di.component.DaggerGrowTeacherComponent;
import com.briletix.atteacher.mvp.contract.GrowTeacherContract;
import com.briletix.atteacher.mvp.presenter.GrowTeacherPresenter;
import com.briletix.atteacher.mvp.ui.adapter.TeacherQuestionPagerAdapter;
import com.briletix.faqs.student.R;

/**
 * 成长 of a teacher: the questions and courses, one tab each; pages change only through the tabs.
 */
public class TeaAndStuGrowFragment extends BaseFragment<GrowTeacherPresenter> implements GrowTeacherContract.View {
    /**
     * ButterKnife assigns annotated fields directly, so they cannot be private.
     */
    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    NoTouchViewPager vpTabContent;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Supplies the app component and this fragment as the view, then injects.
        DaggerGrowTeacherComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching; the returned view becomes the fragment's view.
        return inflater.inflate(R.layout.fragment_tea_stu_grow, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_activity_title.setVisibility(View.VISIBLE);
        tv_activity_title.setText("成长");
        // The pager gets its adapter before the tab strip is attached to it, so the tabs see its
        // pages.
        vpTabContent.setAdapter(new TeacherQuestionPagerAdapter(getChildFragmentManager()));
        stlTab.setViewPager(vpTabContent);
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Shows any message as a short toast.
     */
    @Override
    public void showMessage(String message) {
        ToastUtils.showShortText(message);
    }
}
