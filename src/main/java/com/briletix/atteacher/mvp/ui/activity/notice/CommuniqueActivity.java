/*
 * Shows the 公告活动 screen, where a ViewPager pages between three TabCommuniqueFragment tabs (综合, 公告,
 * 活动) and an AutoSlidingTabLayout shows their titles. initView supplies the layout, and initData
 * reads the current user from XswApplication and builds the pager. The tab list, the adapter and
 * the tab strip are wired together in a fixed order inside initViewPager.
 */
package com.briletix.atteacher.mvp.ui.activity.notice;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.fragment.notice.TabCommuniqueFragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 公告活动
 */
public class CommuniqueActivity extends XswBaseActivity {
    /**
     * Copied from XswApplication.APP.user in initData; null stands for no logged-in user, in which
     * case allClick only shows a login toast.
     */
    AppUser user;
    int userId = 0;
    /**
     * Tab descriptors in display order; each TabCommon's number and its position are handed to
     * TabCommuniqueFragment.create, and its name becomes the tab title.
     */
    private List<TabCommon> dataList = new ArrayList<>();
    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager viewPager;
    private BasePagerAdapter<TabCommon, Fragment> adapter;


    @OnClick({})
    public void allClick(View view) {
        // The user check runs before the base click handling, so with no user neither
        // super.onClick nor the switch is reached.
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        super.onClick(view);
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Reuses the activity_exchange_manage layout, so that layout must contain stlTab and
        // vpTabContent or the required view bindings fail.
        return R.layout.activity_exchange_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("公告活动");
        // Taken once here, so a later login or logout is not seen by this activity until it is
        // recreated.
        user = XswApplication.APP.user;
        setView();
    }

    private void setView() {
        initViewPager();
    }

    private void initViewPager() {
        dataList.add(new TabCommon(-1, "综合"));
        dataList.add(new TabCommon(94, "公告"));
        dataList.add(new TabCommon(95, "活动"));
        // With three tabs the limit is 3 - 1 = 2, so every page stays alive once created and
        // switching tabs does not rebuild a fragment.
        viewPager.setOffscreenPageLimit(dataList.size() - 1);
        // The creator turns each TabCommon into its page fragment and its tab title, so the
        // adapter holds no tab-specific code.
        adapter = new BasePagerAdapter<>(getSupportFragmentManager(), new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {

            @Override
            public Fragment createFragment(TabCommon data, int position) {
                return TabCommuniqueFragment.create(data, position);
            }

            @Override
            public String createTitle(TabCommon data) {
                return data.getName();
            }
        });
        viewPager.setAdapter(adapter);
        adapter.setData(dataList);
        // The tab strip is attached last, after the adapter already holds the three tabs, so it
        // builds its tabs from their titles.
        stlTab.setViewPager(viewPager);
        // Adds an overscroll bounce effect at the pager's first and last pages.
        OverScrollDecoratorHelper.setUpOverScroll(viewPager);
    }
}
