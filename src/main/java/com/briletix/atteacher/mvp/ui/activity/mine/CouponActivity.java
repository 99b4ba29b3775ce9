/*
 * Shows a tabbed coupon screen with three categories: unused, used and expired. initData sets the
 * title and builds a pager adapter whose pages are plain Fragments, each titled with its
 * TabCommon's name. It attaches the adapter to the ViewPager, feeds it the three tabs and then
 * links the tab strip. setupActivityComponent builds the Dagger component with this activity as
 * the view and injects it.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.di.component.DaggerCouponComponent;
import com.briletix.atteacher.mvp.contract.CouponContract;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.presenter.CouponPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.util.Arrays;

/**
 * 我的优惠券（暂无优惠券接口，各分类为空页）
 */
public class CouponActivity extends XswBaseActivity<CouponPresenter> implements CouponContract.View {
    /**
     * Bound by ButterKnife from the layout whose id initView returns.
     */
    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager vpTabContent;
    @BindView(R.id.iv_doubt)
    ImageView iv_doubt;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCouponComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_coupon;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("优惠券");
        // The creator ignores its data and position for pages; every tab gets a new empty
        // Fragment.
        BasePagerAdapter<TabCommon, Fragment> adapter = new BasePagerAdapter<>(getSupportFragmentManager(),
                new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
                    @Override
                    public Fragment createFragment(TabCommon data, int position) {
                        return new Fragment();
                    }

                    @Override
                    public String createTitle(TabCommon data) {
                        return data.getName();
                    }
                });
        vpTabContent.setAdapter(adapter);
        // The data is set after setAdapter and before setViewPager, so the tab strip sees the
        // three titles when it is linked; the ids 1 to 3 are not read here.
        adapter.setData(Arrays.asList(new TabCommon(1, "未使用"), new TabCommon(2, "已使用"), new TabCommon(3, "已过期")));
        stlTab.setViewPager(vpTabContent);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // Messages from the presenter appear as short toasts.
        ToastUtils.showShortText(message);
    }
}
