/*
 * Hosts a three-tab pager inside a lazily loaded fragment. initData reads the signed-in user from
 * the application object and then builds the tabs. The tabs pair a sliding tab strip with a
 * ViewPager whose pages are TabTwoLevelDCDetailFragment instances. Each page gets its TabCommon
 * and position through that class's create factory, which puts both into its arguments bundle.
 */
package com.briletix.atteacher.mvp.ui.fragment.dc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class TabOneLevelDCDetailFragment extends BaseLazyLoadFragment {
    AppUser user;
    int userId = 0;

    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager viewPager;
    private BasePagerAdapter<TabCommon, Fragment> adapter;

    private int tabId = -1;
    private List<TabCommon> dataList = new ArrayList<>();

    /**
     * Returns a fragment with no arguments; create is the variant that attaches a tab and a
     * position.
     */
    public static TabOneLevelDCDetailFragment newInstance() {
        return new TabOneLevelDCDetailFragment();
    }

    /**
     * Bundles the tab as a Parcelable together with its child position, under the same two keys
     * TabTwoLevelDCDetailFragment reads back in initData.
     */
    public static Fragment create(TabCommon tab, int tabChildPosition) {
        TabOneLevelDCDetailFragment fragment = new TabOneLevelDCDetailFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_TAB_CHILD_POSITION", tabChildPosition);
        args.putParcelable("KEY_TAB_DATA", tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_paper_dc_detail, container, false);
    }

    /**
     * The user is captured once here, so allClick sees the login state from view setup rather than
     * from click time.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        user = XswApplication.APP.user;
        setView();
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    public void setData(Object data) {
    }

    /**
     * Blocks the click with a login toast when no user was captured, then drops rapid repeat taps
     * through FastClickUtil.
     */
    @OnClick({})
    public void allClick(View view) {
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        if (FastClickUtil.isFastClick()) {
            return;
        }
        view.getId();
    }

    private void setView() {
        initViewPager();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void initViewPager() {
        dataList.add(new TabCommon(84, "文章"));
        dataList.add(new TabCommon(85, "短视频"));
        dataList.add(new TabCommon(86, "视频"));
        // With three tabs the limit is 3 - 1 = 2, so every page stays alive off screen and no
        // child list is rebuilt when switching tabs.
        viewPager.setOffscreenPageLimit(dataList.size() - 1);
        // The child fragment manager is used because the pages are nested in this fragment; the
        // creator makes one TabTwoLevelDCDetailFragment per TabCommon and titles the tab with its
        // name.
        adapter = new BasePagerAdapter<TabCommon, Fragment>(getChildFragmentManager(), new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
            @Override
            public Fragment createFragment(TabCommon data, int position) {
                return TabTwoLevelDCDetailFragment.create(data, position);
            }

            @Override
            public String createTitle(TabCommon data) {
                return data.getName();
            }
        });
        viewPager.setAdapter(adapter);
        adapter.setData(dataList);
        stlTab.setViewPager(viewPager);
        // Overscroll bounce is applied to both the pager and the tab strip.
        OverScrollDecoratorHelper.setUpOverScroll(viewPager);
        OverScrollDecoratorHelper.setUpOverScroll(stlTab);
    }
}
