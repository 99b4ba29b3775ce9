/*
 * Shows a "稿件管理" screen with four tabs, each a TabScriptFragment built from a TabCommon id and
 * name; the tab strip follows the ViewPager once the adapter has its data.
 */
package com.briletix.atteacher.mvp.ui.activity.script;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.fragment.script.TabScriptFragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：稿件管理，按内容类型分页列出自己的稿件
 */
public class ScriptManageActivity extends XswBaseActivity {

    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager viewPager;

    /**
     * Left empty, so nothing is injected for this screen.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // This layout must hold stlTab and vpTabContent, which the @BindView fields need.
        return R.layout.activity_script_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("稿件管理");
        // The tab id is the module id TabScriptFragment sends and opens by.
        List<TabCommon> dataList = new ArrayList<>();
        dataList.add(new TabCommon(84, "文章"));
        dataList.add(new TabCommon(85, "短视频"));
        dataList.add(new TabCommon(86, "视频"));
        dataList.add(new TabCommon(91, "动态"));
        // With four tabs the limit is 3, so every page stays created while any one of them is
        // shown.
        viewPager.setOffscreenPageLimit(dataList.size() - 1);
        BasePagerAdapter<TabCommon, Fragment> adapter = new BasePagerAdapter<>(getSupportFragmentManager(), new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
            @Override
            public Fragment createFragment(TabCommon data, int position) {
                return TabScriptFragment.create(data, position);
            }

            @Override
            public String createTitle(TabCommon data) {
                return data.getName();
            }
        });
        // The adapter is attached before it gets its data, and the tab strip is linked only after
        // both, once the pager has its pages.
        viewPager.setAdapter(adapter);
        adapter.setData(dataList);
        stlTab.setViewPager(viewPager);
    }
}
