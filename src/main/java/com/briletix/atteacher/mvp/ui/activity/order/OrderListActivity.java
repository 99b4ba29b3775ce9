package com.briletix.atteacher.mvp.ui.activity.order;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerOrderPayComponent;
import com.briletix.atteacher.mvp.contract.OrderPayContract;
import com.briletix.atteacher.mvp.presenter.OrderPayPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

/**
 * 我的订单
 */
public class OrderListActivity extends XswBaseActivity<OrderPayPresenter> implements OrderPayContract.View {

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
        ToastUtils.showShortText(message);
    }
}
