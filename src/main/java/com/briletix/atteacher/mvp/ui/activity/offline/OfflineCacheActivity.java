/*
 * Shows the offline cache screen as five fixed tabs (all, audio, short video, video, album), each
 * page a TabOfflineCachefragment. initView supplies the layout, then initData sets the title,
 * shows the search icon and takes the logged-in user from the application before building the
 * pager. initViewPager fills the tab list, hands it to a BasePagerAdapter whose creator builds one
 * fragment and one title per tab, and links the pager to the sliding tab strip. The click handler
 * reads the stored user and shows a login toast when it is null.
 */
package com.briletix.atteacher.mvp.ui.activity.offline;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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
import com.briletix.atteacher.mvp.ui.fragment.offline.TabOfflineCachefragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class OfflineCacheActivity extends XswBaseActivity {


    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager viewPager;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    AppUser user;
    int userId = 0;


    private BasePagerAdapter<TabCommon, Fragment> adapter;
    private List<TabCommon> dataList = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must contain views with the ids stlTab, vpTabContent and ivSearch, because
        // the generated binding looks each one up as required.
        return R.layout.activity_already_buy_course;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("离线缓存");
        ivSearch.setVisibility(View.VISIBLE);
        // The user is read once here, so the null check in allClick uses this copy and not the
        // current application state.
        user = XswApplication.APP.user;
        setView();
    }

    private void setView() {

        initViewPager();
    }

    private void initViewPager() {
        dataList.add(new TabCommon(0,"全部"));
        dataList.add(new TabCommon(1,"音频"));
        dataList.add(new TabCommon(2,"短视频"));
        dataList.add(new TabCommon(3,"视频"));
        dataList.add(new TabCommon(4,"专辑"));
        // A limit of size minus one, 4 here, keeps every other page alive beside the current one,
        // so swiping between the five tabs does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(dataList.size() - 1);
        adapter = new BasePagerAdapter<>(getSupportFragmentManager(), new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
            @Override
            public Fragment createFragment(TabCommon data, int position) {
                // Each page gets its tab entry and its index, so fragment 2 receives the entry
                // with id 2 and name 短视频.
                return TabOfflineCachefragment.create(data, position);
            }

            @Override
            public String createTitle(TabCommon data) {
                return data.getName();
            }
        });
        viewPager.setAdapter(adapter);
        // The data is set after the adapter is attached and before the tab strip is linked, so the
        // strip can read the five titles from the adapter.
        adapter.setData(dataList);
        stlTab.setViewPager(viewPager);
        OverScrollDecoratorHelper.setUpOverScroll(viewPager);

    }


    @OnClick({})
    public void allClick(View v) {
        // With no logged-in user the click stops at the toast, and neither the base handler nor
        // the switch runs.
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        super.onClick(v);
        switch (v.getId()) {
            // The search icon case has no action.
            case R.id.ivSearch:
                break;
        }
    }

    @Override
    public void showLoading(String mess) {
        super.showLoading(mess);
    }

    @Override
    public void showLoading() {
        super.showLoading();

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }


}
