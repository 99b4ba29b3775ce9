/*
 * Shows the one-to-one management list as four swipeable tabs, each a TabOneToOneManageFragment
 * created for one status. initData reads the user and the "from" extra, then builds the tab data,
 * pager adapter and tab strip. A settings icon opens the manager screen for signed-in users. Back
 * returns to HomeActivity when the screen was opened with from 2. An EventOneToOne refresh posts a
 * refresh message to each tab fragment the adapter returns.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Events;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.model.event.EventOneToOne;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.widget.TabOneToOneManageFragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 一对一管理
 */
public class OneToOneManageActivity extends XswBaseActivity {

    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager viewPager;
    @BindView(R.id.ivOneToOneSet)
    ImageView ivOneToOneSet;
    private BasePagerAdapter<TabCommon, Fragment> adapter;
    private List<TabCommon> dataList = new ArrayList<>();
    AppUser user;
    int stuId = 0;
    /**
     * Launch source taken from the "from" extra; it is 0 when absent, and a value of 2 changes
     * back navigation.
     */
    int from;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_one_to_one_manage;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("一对一管理");
        ivOneToOneSet.setVisibility(View.VISIBLE);
        user = XswApplication.APP.user;
        if (user != null) {
            stuId = user.getId();
        }

        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getIntExtra("from", 0);
        }
        setView();

    }

    private void setView() {
        initViewPager();
    }

    private void initViewPager() {
        // Each tab pairs a status code with its title, and the code is handed to that tab's
        // fragment: -1 means all, and the other three tabs use 0, 1 and 3.
        dataList.add(new TabCommon(-1, "全部"));
        dataList.add(new TabCommon(0, "未开始"));
        dataList.add(new TabCommon(1, "进行中"));
        dataList.add(new TabCommon(3, "可回放"));
        // With four tabs this limit is 3, so every page besides the current one is kept alive.
        viewPager.setOffscreenPageLimit(dataList.size() - 1);
        adapter = new BasePagerAdapter<>(getSupportFragmentManager(), new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
            @Override
            public Fragment createFragment(TabCommon data, int position) {
                return TabOneToOneManageFragment.create(data, position);
            }

            @Override
            public String createTitle(TabCommon data) {
                return data.getName();
            }
        });
        // The order matters here: the adapter goes onto the pager, the data goes into the adapter,
        // and only then is the tab strip bound to the filled pager.
        viewPager.setAdapter(adapter);
        adapter.setData(dataList);
        stlTab.setViewPager(viewPager);

        OverScrollDecoratorHelper.setUpOverScroll(viewPager);
        OverScrollDecoratorHelper.setUpOverScroll(stlTab);

    }

    @OnClick({R.id.ivOneToOneSet})
    public void allClick(View view) {
        // The login check runs before the fast-click guard, so a signed-out tap always gets the
        // toast.
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Passes the click to the base activity before handling it here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ivOneToOneSet: //管理
                ArmsUtils.startActivity(OneToOneSetManagerActivity.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When opened with from 2, back starts HomeActivity and closes this screen instead of
        // returning to the previous one.
        if (from == 2) {
            ArmsUtils.startActivity(HomeActivity.class);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventOneToOne event) {

        if (event.isRefreshEvent()) {  //刷新列表
            if (viewPager != null) {
                refreshTabPage();
            }
        }
    }

    private void refreshTabPage() {
        // Walks every page the adapter reports and skips any position whose fragment is null.
        for (int i = 0; i < adapter.getCount(); i++) {
            BaseFragment fragment = (BaseFragment) adapter.getFragment(i);
            if (fragment != null) {
                // A new Message is created for each fragment, so no two fragments share one
                // instance.
                Message msg = new Message();
                msg.what = Events.EVENT_REF_ONE_TO_ONE_TAB;
                fragment.setData(msg);//刷新数据
            }
        }
    }

}
