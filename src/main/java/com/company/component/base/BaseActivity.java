/*
 * Base activity that ties an MVP presenter to the Android lifecycle and fixes the order of setup
 * hooks. onCreate runs onInstanceConfig, creates the presenter named by the class's
 * @CreatePresenter annotation and attaches this activity to it, inflates the layout and calls
 * initView, then initData. onDestroy detaches and drops the presenter before the activity is torn
 * down.
 */
package com.company.component.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.company.component.base.mvp.BasePresenter;
import com.company.component.base.mvp.BaseView;
import com.company.component.base.mvp.factory.PresenterFactory;

/**
 * Activity base
 * @param <P> Presenter
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    private P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Config runs first, so the fields it sets are in place when the presenter, initView and
        // initData run.
        onInstanceConfig(savedInstanceState);
        createPresenter();
        int layoutResId = getLayoutResId();
        // A layout id of zero or less skips both setContentView and initView, but initData still
        // runs.
        if(layoutResId > 0){
            setContentView(getLayoutResId());
            initView();
        }
        initData();
    }

    protected abstract int getLayoutResId();

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * 根据@CreatePresenter注解创建Presenter并绑定当前View,
     * 没有声明注解时返回null.
     *
     * @return Presenter或者null
     */
    @SuppressWarnings("unchecked")
    protected P createPresenter() {
        // The presenter is created once and later calls return the cached one; if the lookup gave
        // null, the next call tries it again.
        if (mPresenter == null) {
            mPresenter = (P) PresenterFactory.create(this.getClass());
            if (mPresenter != null) {
                mPresenter.attachViewToPresenter(this);
            }
        }
        return mPresenter;
    }

    /**
     * 获取bundle数据，初始化成员变量
     */
    protected void onInstanceConfig(Bundle savedInstanceState) {
    }

    protected void initView() {

    }

    protected void initData() {

    }

    public void initActionBar(Toolbar toolbar, boolean homeAsUp) {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(homeAsUp);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachViewFromPresenter();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
