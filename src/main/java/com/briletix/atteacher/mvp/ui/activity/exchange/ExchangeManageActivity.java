/*
 * Shows an interaction screen with two swipeable tabs, private messages (id 0) and comments (id
 * 1), and a tab strip that follows the pager. initData runs after the layout is bound: it sets the
 * title, takes the current user, reads the "from" extra and then builds the pager. Each tab's
 * fragment is chosen by the tab's id. On back, the screen first asks the private-message fragment
 * to refresh its mark, then either opens the home screen or does a normal back.
 */
package com.briletix.atteacher.mvp.ui.activity.exchange;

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
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.fragment.demo.DemoFragment;
import com.briletix.atteacher.mvp.ui.fragment.exchange.TabPrivateMessageFragment;
import com.briletix.atteacher.mvp.ui.fragment.exchange.TabRemarkFragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class ExchangeManageActivity extends XswBaseActivity {
    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager viewPager;

    /**
     * Read from the "from" intent extra and 0 when the extra is absent; no value other than 2
     * changes back behaviour.
     */
    int from;//为 2 时返回首页
    int userId = 0;
    /**
     * Tab descriptors filled only in initViewPager; list order fixes page positions, so index 0
     * must stay the private-message tab for refreshPrivMark's cast.
     */
    private List<TabCommon> dataList = new ArrayList<>();
    private BasePagerAdapter<TabCommon, Fragment> adapter;
    /**
     * Snapshot of the logged-in user taken once in initData; null is treated as not logged in by
     * allClick.
     */
    AppUser user;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The returned layout must contain stlTab and vpTabContent, because the view binding looks
        // both up as required views.
        return R.layout.activity_exchange_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("互动管理");
        user = XswApplication.APP.user;
        from = getIntent().getIntExtra("from", 0);
        setView();
    }

    private void setView() {
        initViewPager();
    }

    /**
     * The login check runs before super.onClick and the fast-click check, so a logged-out user
     * gets the toast even on rapid repeat clicks.
     */
    @OnClick({})
    public void allClick(View view) {
        if (user==null){
            ToastUtils.showShortText("请先登录");
            return;
        }
        super.onClick(view);
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            default:
                break;
        }
    }

    private void initViewPager() {
        dataList.add(new TabCommon(0, "私信"));
        dataList.add(new TabCommon(1, "评论"));
        // With two tabs the limit is 1, which keeps both pages alive, so the private-message
        // fragment can still be reached while the comments tab is showing.
        viewPager.setOffscreenPageLimit(dataList.size() - 1);
        adapter = new BasePagerAdapter<TabCommon, Fragment>(getSupportFragmentManager(),
                new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
                    @Override
                    public Fragment createFragment(TabCommon data, int position) {
                        // The switch uses the tab id, not the page position; any id other than 0
                        // or 1 gets a DemoFragment.
                        switch (data.getId()) {
                            case 0:
                                return TabPrivateMessageFragment.create(data, position);
                            case 1:
                                return TabRemarkFragment.create(data, position);
                            default:
                                return new DemoFragment();
                        }
                    }

                    @Override
                    public String createTitle(TabCommon data) {
                        return data.getName();
                    }
                });
        viewPager.setAdapter(adapter);
        // Data is handed over after setAdapter, and the tab strip is attached afterwards, so the
        // titles from createTitle exist when the strip reads them.
        adapter.setData(dataList);
        stlTab.setViewPager(viewPager);
        OverScrollDecoratorHelper.setUpOverScroll(viewPager);
    }

    /*刷新私信标志*/
    private void refreshPrivMark() {
        if (adapter != null) {
            // Assumes page 0 holds a TabPrivateMessageFragment; the null check covers the case
            // where no fragment has been created for that page yet.
            TabPrivateMessageFragment tabPrivateMessageFragment=(TabPrivateMessageFragment) adapter.getFragment(0);
            if (tabPrivateMessageFragment!=null){
                tabPrivateMessageFragment.showPriMark();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 跳到原来的页面，刷新私信标志
        refreshPrivMark();
        // The mark is refreshed before either branch. With from equal to 2, the activity starts
        // HomeActivity and finishes itself instead of popping back to the previous screen.
        if (from==2){
            ArmsUtils.startActivity(HomeActivity.class);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
