/*
 * Shows the student-order screen: a white header titled 学生订单 over the activity_order_student
 * layout, with an OrderStudentPresenter injected through Dagger. Loading calls pass straight to
 * the base activity, and messages appear as short toasts.
 */
package com.briletix.atteacher.mvp.ui.activity.order;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerOrderStudentComponent;
import com.briletix.atteacher.mvp.contract.OrderStudentContract;
import com.briletix.atteacher.mvp.presenter.OrderStudentPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

/**
 * 学生订单
 */
public class OrderStudentActivity extends XswBaseActivity<OrderStudentPresenter> implements OrderStudentContract.View {

    /**
     * Builds the Dagger component from the app-wide AppComponent, with this activity as the
     * contract view, then injects this activity's fields.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerOrderStudentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_student;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("学生订单");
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
