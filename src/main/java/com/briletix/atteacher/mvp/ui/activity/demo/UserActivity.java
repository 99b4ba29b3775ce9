/*
 * Shows a user list built entirely in code. Dagger injects the permissions helper, layout manager
 * and adapter, and initData puts a RecyclerView with them on screen and asks the presenter for
 * users. The presenter drives progress through startLoadMore and endLoadMore, which map onto the
 * base loading indicator, and reports messages as short toasts.
 */
package com.briletix.atteacher.mvp.ui.activity.demo;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerUserComponent;
import com.briletix.atteacher.mvp.contract.UserContract;
import com.briletix.atteacher.mvp.presenter.UserPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;

import javax.inject.Inject;

/**
 * 用户列表（MVP 示例页）
 */
public class UserActivity extends XswBaseActivity<UserPresenter> implements UserContract.View {
    @Inject
    RxPermissions mRxPermissions;
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    RecyclerView.Adapter mAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Must run before initData: the three injected fields stay null until inject(this), and
        // initData hands two of them straight to the RecyclerView.
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // No layout is returned here; initData sets the content view itself.
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        setContentView(recyclerView);
        mPresenter.requestUsers(true);
    }

    @Override
    public void startLoadMore() {
        showLoading();
    }

    @Override
    public void endLoadMore() {
        hideLoading();
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    /**
     * Hands callers of the contract this activity as a plain Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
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
