/*
 * Home tab fragment that has no layout of its own and only starts the presenter's location
 * request. Dagger supplies the presenter and an RxPermissions instance, and getFragment and
 * getRxPermissions expose the fragment and that instance through the contract's view methods.
 */
package com.briletix.atteacher.mvp.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerHomeFragmentComponent;
import com.briletix.atteacher.mvp.contract.home.HomeFragmentContract;
import com.briletix.atteacher.mvp.presenter.home.HomeFragmentPresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

/**
 * 首页（Fragment）：打开时请求定位
 */
public class HomeFragment extends BaseFragment<HomeFragmentPresenter> implements HomeFragmentContract.View {
    /**
     * Set by inject() in setupFragmentComponent and returned as is by getRxPermissions.
     */
    @Inject
    RxPermissions mRxPermissions;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHomeFragmentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty FrameLayout stands in for a layout, so nothing here needs view binding.
        return new FrameLayout(getContext());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Depends on mPresenter having been injected by setupFragmentComponent before this runs.
        mPresenter.requestLoc();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShortText(message);
    }
}
