/*
 * Shows the student growth screen: the fragment is injected through a Dagger component, inflates
 * its layout, then puts a pager of question pages under a tab strip with a fixed title. initData
 * uses the bound views, so it must run after the layout is inflated and bound.
 */
package com.briletix.atteacher.mvp.ui.fragment.student;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.di.component.DaggerGrowComponent;
import com.briletix.atteacher.mvp.contract.GrowContract;
import com.briletix.atteacher.mvp.presenter.GrowPresenter;
import com.briletix.atteacher.mvp.ui.adapter.StudentQuestionPagerAdapter;
import com.briletix.faqs.student.R;

/**
 * 成长: the student's questions, one tab per subject.
 */
public class GrowFragment extends BaseFragment<GrowPresenter> implements GrowContract.View {
    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager vpTabContent;
    @BindView(R.id.btn_activity_back)
    LinearLayout btn_activity_back;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;

    /**
     * Builds the component from the app component and this fragment as the view, then injects into
     * this fragment.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerGrowComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the caller.
        return inflater.inflate(R.layout.fragment_grow, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The back button is hidden, so this screen offers no back action of its own.
        btn_activity_back.setVisibility(View.GONE);
        tv_activity_title.setVisibility(View.VISIBLE);
        tv_activity_title.setText("成长");
        // A child fragment manager ties the pages' fragments to this fragment rather than to the
        // activity.
        vpTabContent.setAdapter(new StudentQuestionPagerAdapter(getChildFragmentManager()));
        stlTab.setViewPager(vpTabContent);
    }

    /**
     * Left empty; the fragment uses no data passed in here.
     */
    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortText(message);
    }
}
