/*
 * Shows the user's favourites screen as a tab strip over a ViewPager, with one page per fixed
 * category. initData sets the white header title and reads the current user from the application,
 * then builds the pager. Each TabCommon and its position go to TabMyCollectFragment.create to make
 * that page, and its name becomes the tab title. The click handler stops at a toast when no user
 * is present.
 */
package com.briletix.atteacher.mvp.ui.activity.collect;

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
import com.briletix.atteacher.mvp.ui.fragment.collect.TabMyCollectFragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 类描述：我收藏的
 */
public class MyCollectActivity extends XswBaseActivity {


  int userId = 0;
  /**
   * Null means no logged-in user; allClick checks this before anything else.
   */
  AppUser user;

  @BindView(R.id.stlTab)
  AutoSlidingTabLayout stlTab;
  @BindView(R.id.vpTabContent)
  ViewPager viewPager;
  private BasePagerAdapter<TabCommon, Fragment> adapter;
  private List<TabCommon> dataList = new ArrayList<>();
  @BindView(R.id.ivSearch)
  ImageView ivSearch;





  @Override
  public void setupActivityComponent(AppComponent appComponent) {

  }

  @Override
  public int initView(Bundle savedInstanceState) {
    // The layout must contain stlTab, vpTabContent and ivSearch, because the view binding fails on
    // any missing one.
    return R.layout.activity_my_collect;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    initWhiteHeadTitle("我的收藏");
    // Read once when the screen opens, so allClick sees the user as of this moment.
    user = XswApplication.APP.user;

    setView();
  }


  private void setView() {
    //初始化viewPager
    initViewPager();
  }

  @OnClick({})
  public void allClick(View v) {
    // The login check comes before super.onClick and the fast-click guard, so a logged-out tap
    // only shows the toast.
    if (null == user) {
      ToastUtils.showShortText("请先登录");
      return;
    }
    super.onClick(v);
    if (FastClickUtil.isFastClick()) {
      return;
    }
    switch (v.getId()) {

      default:
    }
  }


  private void initViewPager() {


    // List order sets both tab order and page position; the first value of each entry travels to
    // its fragment with the tab.
    dataList.add(new TabCommon(0, "全部"));
    dataList.add(new TabCommon(84, "文章"));
    dataList.add(new TabCommon(85, "短视频"));
    dataList.add(new TabCommon(86, "视频"));
    dataList.add(new TabCommon(89, "专辑"));
    dataList.add(new TabCommon(91, "动态"));

    // With six tabs the limit is 5, so every page stays alive and switching tabs never recreates a
    // fragment.
    viewPager.setOffscreenPageLimit(dataList.size() - 1);
    adapter = new BasePagerAdapter<>(getSupportFragmentManager(), new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
      @Override
      public Fragment createFragment(TabCommon data, int position) {
        return TabMyCollectFragment.create(data, position);
      }

      @Override
      public String createTitle(TabCommon data) {
        return data.getName();
      }
    });
    viewPager.setAdapter(adapter);
    // The adapter is filled before stlTab is attached, so the tab strip reads all six titles from
    // it.
    adapter.setData(dataList);
    stlTab.setViewPager(viewPager);
    OverScrollDecoratorHelper.setUpOverScroll(viewPager);
  }

  /**
   * 显示加载
   */
  @Override
  public void showLoading(String mess) {
    super.showLoading(mess);
  }

  /**
   * 显示加载
   */
  @Override
  public void showLoading() {
    super.showLoading();
  }

  /**
   * 隐藏加载
   */
  @Override
  public void hideLoading() {
    super.hideLoading();
  }
}
