/*
 * Shows the signed-in user's purchased courses as four swipeable tabs: all, one-to-one, video and
 * live. initData sets the white header, caches the global user and then builds the pager. Each
 * TabCommon becomes one page through the adapter's creator callback, and its name becomes the tab
 * title. The tab strip is attached to the filled pager, and the pager gets an overscroll bounce.
 */
package com.briletix.atteacher.mvp.ui.activity.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.fragment.course.TabAlreadyBuyCoursefragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/*
  已购课程
 */

public class AlreadyBuyCourseActivity extends XswBaseActivity{

    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager viewPager;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    /**
     * Read from the application in initData; a null value means no one is signed in, and allClick
     * checks for that before doing anything.
     */
    AppUser user;
    int userId = 0;

    private BasePagerAdapter<TabCommon, Fragment> adapter;
    private List<TabCommon> dataList = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_already_buy_course;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("已购课程");
        user = XswApplication.APP.user;
        setView();
    }

    private void setView() {
        initViewPager();
    }

    private void initViewPager() {
        // List order fixes the tab order, so positions 0 to 3 are passed to
        // TabAlreadyBuyCoursefragment.create alongside each tab; -1 marks the all-courses tab, and
        // the other ids are passed through unchanged.
        dataList.add(new TabCommon(-1, "全部"));
        dataList.add(new TabCommon(88, "一对一"));
        dataList.add(new TabCommon(86, "视频"));
        dataList.add(new TabCommon(87, "直播"));

        // With four tabs the limit is 3, so from any position every other page is retained and
        // switching tabs never rebuilds a page once it exists.
        viewPager.setOffscreenPageLimit(dataList.size()-1);
        // The creator is called per tab: createFragment gets the tab and its index, and
        // createTitle supplies the label that the strip shows.
        adapter = new BasePagerAdapter<>(getSupportFragmentManager(), new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
            @Override
            public Fragment createFragment(TabCommon obj, int position) {
                return TabAlreadyBuyCoursefragment.create(obj, position);
            }
            @Override
            public String createTitle(TabCommon obj) {
                return obj.getName();
            }
        });
        viewPager.setAdapter(adapter);
        adapter.setData(dataList);
        // Done last, after the adapter holds the four tabs, so the strip is linked to a pager that
        // already has its pages.
        stlTab.setViewPager(viewPager);

        //设置滑动到最顶最底端的回弹效果
        OverScrollDecoratorHelper.setUpOverScroll(viewPager);
    }

    @OnClick({})
    public void allClick(View view){
        // The sign-in check runs before the base click handling and the fast-click throttle, so a
        // signed-out user only gets the toast.
        if (user==null){
            ToastUtils.showShortText("请先登录");
            return;
        }
        super.onClick(view);
        // Drops a click that follows the previous one too quickly, so one tap can't trigger the
        // action twice.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            default: break;
        }
    }

    /**
     * These three overrides only delegate to the base class without adding behaviour.
     */
    @Override
    public void showLoading(String message) {
        super.showLoading(message);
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
