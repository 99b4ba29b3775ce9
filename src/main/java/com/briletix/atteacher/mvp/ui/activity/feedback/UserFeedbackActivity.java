/*
 * Shows the feedback screen: a tab strip over a ViewPager with three pages for official news, bug
 * submission and feature suggestions, plus a button that opens ReleaseFeedbackActivity. initData
 * sets the title, reads the current user from the application and builds the pager. allClick later
 * checks that user before it lets the button open anything. stlTab and viewPager must be bound
 * before initViewPager runs, or its calls on them fail.
 */
package com.briletix.atteacher.mvp.ui.activity.feedback;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.fragment.feedback.TabBugSubmitFragment;
import com.briletix.atteacher.mvp.ui.fragment.feedback.TabFuncSuggestFragment;
import com.briletix.atteacher.mvp.ui.fragment.feedback.TabOfficialNewsFragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class UserFeedbackActivity extends XswBaseActivity {
    //顶部切换tab布局
    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager viewPager;

    int userId = 0;
    //当前登录者信息
    AppUser user;
    /**
     * Holds the tab descriptors in page order; each one's index decides which fragment
     * createFragment builds.
     */
    private List<TabCommon> dataList = new ArrayList<>();
    private BasePagerAdapter<TabCommon, Fragment> adapter;

    @OnClick({R.id.tvGoFeedback})
    public void allClick(View view) {

        // The user check comes first, so a logged-out tap shows a "log in first" toast and never
        // reaches the fast-click check or the base handler.
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        // A fast repeat tap returns here before the base handler runs, on top of the debouncing
        // done by the binding's listener.
        if (FastClickUtil.isFastClick()) return;
        super.onClick(view);
        int i = view.getId();
        if (i == R.id.tvGoFeedback) {
            ArmsUtils.startActivity(ReleaseFeedbackActivity.class);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout resource id for the screen instead of inflating a view here.
        return R.layout.activity_user_feedback;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("反馈建议");
        user = XswApplication.APP.user;
        setView();
    }

    private void setView() {
        initViewPager();
    }

    private void initViewPager() {
        // Page order matters: position 0 is official news, 1 is bug submission and 2 is
        // suggestions, matching the branches in createFragment.
        dataList.add(new TabCommon(96, "官方消息"));
        dataList.add(new TabCommon(97, "BUG提交"));
        dataList.add(new TabCommon(98, "功能建议"));

        // The limit is set after the three tabs are added: 3 - 1 = 2, so from any page the other
        // two stay alive and each fragment is created only once.
        viewPager.setOffscreenPageLimit(dataList.size() - 1);
        adapter = new BasePagerAdapter<>(getSupportFragmentManager(), new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
            @Override
            public Fragment createFragment(TabCommon data, int position) {
                // Any position other than 0 or 1 gets the suggestion fragment, so a fourth tab
                // would also show suggestions.
                if (position == 0) {
                    return TabOfficialNewsFragment.create(data, position);
                } else if (position == 1) {
                    return TabBugSubmitFragment.create(data, position);
                } else {
                    return TabFuncSuggestFragment.create(data, position);
                }
            }

            @Override
            public String createTitle(TabCommon data) {
                return data.getName();
            }
        });
        viewPager.setAdapter(adapter);
        adapter.setData(dataList);
        // The tab strip is attached after the adapter has its data, so it can build one tab per
        // title returned by createTitle.
        stlTab.setViewPager(viewPager);
        // Adds an over-scroll bounce when the pager is dragged past its first or last page.
        OverScrollDecoratorHelper.setUpOverScroll(viewPager);
    }
}
