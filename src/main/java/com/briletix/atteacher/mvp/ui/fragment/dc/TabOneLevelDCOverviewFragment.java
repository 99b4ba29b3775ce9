/*
 * Has the same structure as the detail variant: initData captures the current user and then builds
 * a three-tab ViewPager bound to a sliding tab strip. Here each page is a
 * TabTwoLevelDCOverviewFragment, created from that tab's TabCommon and its position. It inflates
 * the same fragment_paper_dc_detail layout, so that layout must contain the stlTab and
 * vpTabContent ids required by its binding class.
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

public class TabOneLevelDCOverviewFragment extends BaseLazyLoadFragment {
    AppUser user;
    int userId = 0;

    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager viewPager;
    private BasePagerAdapter<TabCommon, Fragment> adapter;

    private int tabId = -1;
    private List<TabCommon> dataList = new ArrayList<>();

    public static TabOneLevelDCOverviewFragment newInstance() {
        return new TabOneLevelDCOverviewFragment();
    }

    /**
     * Stores the tab as a Parcelable and its child position under the keys that
     * TabTwoLevelDCDetailFragment reads.
     */
    public static Fragment create(TabCommon tab, int tabChildPosition) {
        TabOneLevelDCOverviewFragment fragment = new TabOneLevelDCOverviewFragment();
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

    @Override
    public void initData(Bundle savedInstanceState) {
        // The user is read once at setup, and the click handler tests that stored value.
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
     * Unlike the detail variant, this handler has no fast-click guard; it only stops clicks when
     * no user was captured in initData, showing a login toast.
     */
    @OnClick({})
    public void allClick(View view) {
        if (user == null) {
            ToastUtils.showShortText("请先登录");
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
        // Three tabs give a limit of 2, which keeps all pages in memory so none is recreated when
        // the user moves between tabs.
        viewPager.setOffscreenPageLimit(dataList.size() - 1);
        // The pages are nested, hence the child fragment manager; each TabCommon becomes one
        // TabTwoLevelDCOverviewFragment, titled by the TabCommon's name.
        adapter = new BasePagerAdapter<TabCommon, Fragment>(getChildFragmentManager(), new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
            @Override
            public Fragment createFragment(TabCommon data, int position) {
                return TabTwoLevelDCOverviewFragment.create(data, position);
            }

            @Override
            public String createTitle(TabCommon data) {
                return data.getName();
            }
        });
        viewPager.setAdapter(adapter);
        adapter.setData(dataList);
        stlTab.setViewPager(viewPager);
        OverScrollDecoratorHelper.setUpOverScroll(viewPager);
        OverScrollDecoratorHelper.setUpOverScroll(stlTab);
    }
}
