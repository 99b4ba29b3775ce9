/*
 * A fragment with no content of its own. Dagger injects its MainPresenter in
 * setupFragmentComponent, and its view is a bare FrameLayout. Of the view callbacks, only
 * showMessage does anything: it shows the text as a short toast.
 */
package com.briletix.atteacher.mvp.ui.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerMainComponent;
import com.briletix.atteacher.mvp.contract.MainContract;
import com.briletix.atteacher.mvp.presenter.MainPresenter;

/**
 * MVP 模板页（空白页）
 */
public class MainFragment extends BaseFragment<MainPresenter> implements MainContract.View {

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code from the inflater's context, so this fragment needs no layout
        // resource.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortText(message);
    }
}
