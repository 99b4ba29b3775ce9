/*
 * Shows the user's orders as three swipeable tabs (all, unpaid and paid), each tab a
 * CoinOrderPagerFragment for one order state. initData builds the tab list and wraps it in a
 * BasePagerAdapter, whose creator turns each tab into a page and a title. It then attaches the
 * adapter to the ViewPager, fills it, and links the sliding tab strip. The OrderPayPresenter is
 * injected through Dagger.
 */
package com.briletix.atteacher.mvp.ui.activity.order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.di.component.DaggerOrderPayComponent;
import com.briletix.atteacher.mvp.contract.OrderPayContract;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.presenter.OrderPayPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.fragment.order.CoinOrderPagerFragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: one CoinOrderPagerFragment per order state (all, unpaid, paid).
 */
public class OrderListActivity extends XswBaseActivity<OrderPayPresenter> implements OrderPayContract.View {

    /**
     * Builds the Dagger component from the app-wide AppComponent, with this activity as the
     * contract view, then injects this activity's fields.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerOrderPayComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("我的订单");
        // Tab order here is page order: position 0 is all, 1 is unpaid and 2 is paid. Each tab
        // carries its order-state constant as its id.
        List<TabCommon> tabs = new ArrayList<>();
        tabs.add(new TabCommon(Constants.COIN_ORDER_STATE_ALL, "全部"));
        tabs.add(new TabCommon(Constants.COIN_ORDER_STATE_NO_PAY, "待支付"));
        tabs.add(new TabCommon(Constants.COIN_ORDER_STATE_YES_PAY, "已支付"));
        BasePagerAdapter<TabCommon, Fragment> adapter = new BasePagerAdapter<>(getSupportFragmentManager(),
                new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
                    @Override
                    public Fragment createFragment(TabCommon data, int position) {
                        // The page receives both its position and its tab's state id; for the
                        // unpaid tab these are 1 and COIN_ORDER_STATE_NO_PAY.
                        return CoinOrderPagerFragment.newInstance(position, data.getId());
                    }

                    @Override
                    public String createTitle(TabCommon data) {
                        // The title is the tab's label from the list above, for example 待支付.
                        return data.getName();
                    }
                });
        ViewPager vpTabContent = findViewById(R.id.vpTabContent);
        vpTabContent.setAdapter(adapter);
        // Data is set only after the adapter is attached, and the tab strip on the next line is
        // linked once the adapter holds all three tabs.
        adapter.setData(tabs);
        ((AutoSlidingTabLayout) findViewById(R.id.stlTab)).setViewPager(vpTabContent);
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
        // Shows the message text as a short toast through ToastUtils.
        ToastUtils.showShortText(message);
    }
}
