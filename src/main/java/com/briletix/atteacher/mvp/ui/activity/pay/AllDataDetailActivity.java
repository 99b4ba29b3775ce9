/*
 * Shows the income breakdown as four tabs, each a TabDataDetailfragment built from its tab and
 * position. initData fixes the tab list, the adapter's creator turns each tab into a page and a
 * title, and the tab strip is linked after the adapter is filled. No Dagger component is built,
 * since setupActivityComponent is empty.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.fragment.pay.TabDataDetailfragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益明细: the income of each module, one tab per module (as on MyIncomeActivity).
 */
public class AllDataDetailActivity extends XswBaseActivity {

    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager vpTabContent;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_all_data_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initHeadTitle("收益明细");
        List<TabCommon> tabs = new ArrayList<>();
        // Each id reaches its page through TabDataDetailfragment.create. -1 is the 全部 tab, and the
        // other tabs run 86, 88, 87 on screen, not in numeric order.
        tabs.add(new TabCommon(-1, "全部"));
        tabs.add(new TabCommon(86, "视频"));
        tabs.add(new TabCommon(88, "一对一"));
        tabs.add(new TabCommon(87, "直播"));
        // With four tabs the limit is 3, so the ViewPager keeps every created page alive rather
        // than destroying pages more than one step from the current one.
        vpTabContent.setOffscreenPageLimit(tabs.size() - 1);
        BasePagerAdapter<TabCommon, Fragment> adapter = new BasePagerAdapter<>(getSupportFragmentManager(),
                new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
                    @Override
                    public Fragment createFragment(TabCommon data, int position) {
                        return TabDataDetailfragment.create(data, position);
                    }

                    @Override
                    public String createTitle(TabCommon data) {
                        return data.getName();
                    }
                });
        vpTabContent.setAdapter(adapter);
        // Data is set after setAdapter, and the strip is linked last so it picks up the four
        // titles.
        adapter.setData(tabs);
        stlTab.setViewPager(vpTabContent);
    }
}
