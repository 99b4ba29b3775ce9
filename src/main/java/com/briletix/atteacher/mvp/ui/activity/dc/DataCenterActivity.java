/*
 * Shows a data center screen with two swipeable tabs, an overview and a detail page, for one user
 * id. Callers launch it through the static helper, which puts the id in the "anchorId" extra.
 * initData takes the logged-in user from the application, settles the user id and then builds the
 * pager. Each tab's fragment is chosen by the tab id and titled by its name. The settled id is
 * exposed through getUserId.
 */
package com.briletix.atteacher.mvp.ui.activity.dc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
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
import com.briletix.atteacher.mvp.ui.fragment.dc.TabOneLevelDCDetailFragment;
import com.briletix.atteacher.mvp.ui.fragment.dc.TabOneLevelDCOverviewFragment;
import com.briletix.atteacher.mvp.ui.fragment.demo.DemoFragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class DataCenterActivity extends XswBaseActivity {

    /**
     * Starts this screen with anchorId under the "anchorId" key, which initData reads back;
     * passing 0 makes the screen fall back to the logged-in user's id.
     */
    public static void goDataCenterActivity(Context context, int anchorId) {
        Intent intent = new Intent(context, DataCenterActivity.class);
        intent.putExtra("anchorId", anchorId);
        ArmsUtils.startActivity(intent);
    }

    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;

    @BindView(R.id.vpTabContent)
    ViewPager viewPager;
    /**
     * Copy of the application-wide user, taken in initData; null means nobody is logged in.
     */
    AppUser user;
    private BasePagerAdapter<TabCommon, Fragment> adapter;
    /**
     * Settled id returned by getUserId; stays 0 when neither the extra nor a logged-in user
     * supplies one.
     */
    int userId = 0;

    @OnClick({})
    public void allClick(View view) {
        // The login check comes first, so a logged-out click shows a toast and never reaches the
        // base handler or the fast-click throttle.
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        super.onClick(view);
        if (FastClickUtil.isFastClick()) {
            return;
        }
        view.getId();

    }

    private List<TabCommon> dataList = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_data_center;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initWhiteHeadTitle("数据中心");
        Intent intent = getIntent();
        user = XswApplication.APP.user;
        if (intent != null) {
            userId = intent.getIntExtra("anchorId", 0);
        }
        // The extra wins when non-zero: anchorId 7 gives 7; anchorId 0 with a logged-in user whose
        // id is 42 gives 42.
        if (user != null && userId == 0) {
            userId = user.getId();
        }
        setView();
    }

    private void setView() {
        initViewPager();

    }

    /**
     * 初始化ViewPager用于加载总览和详情
     */
    private void initViewPager() {
        dataList.add(new TabCommon(0, "总览"));
        dataList.add(new TabCommon(1, "详情"));
        // With two tabs the limit is 2 - 1 = 1, so both pages are kept alive while swiping.
        viewPager.setOffscreenPageLimit(dataList.size() - 1);
        adapter = new BasePagerAdapter<>(getSupportFragmentManager(), new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
            @Override
            public Fragment createFragment(TabCommon data, int position) {
                // Tab ids 0 and 1 pick the overview and detail fragments; any other id falls
                // through to a DemoFragment.
                switch (data.getId()) {
                    case 0:
                        return TabOneLevelDCOverviewFragment.create(data, position);
                    case 1:
                        return TabOneLevelDCDetailFragment.create(data, position);
                }
                return new DemoFragment();
            }

            @Override
            public String createTitle(TabCommon data) {
                return data.getName();
            }
        });
        // The adapter is attached and filled before the tab strip is bound to the pager.
        viewPager.setAdapter(adapter);
        adapter.setData(dataList);
        stlTab.setViewPager(viewPager);
        OverScrollDecoratorHelper.setUpOverScroll(viewPager);

    }

    @Override
    public int getUserId() {
        return userId;
    }
}
