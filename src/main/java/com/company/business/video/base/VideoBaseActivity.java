/*
 * Base activity for the video module. onCreate runs initScreen, asks PresenterFactory to build a
 * presenter for the concrete class and, if one is built, attaches this activity to it as the view.
 * onDestroy detaches it again. Through CustomAdapt it also tells the screen-adaptation library to
 * scale by width, using the dp value from AppUtil.
 */
package com.company.business.video.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.company.business.video.base.mvp.BasePresenter;
import com.company.business.video.base.mvp.BaseView;
import com.company.business.video.base.mvp.factory.PresenterFactory;
import com.company.business.video.utils.AppUtil;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 视频模块页面的基类：按 @CreatePresenter 创建 Presenter 并绑定本页面（页面须实现对应的 View），
 * 页面销毁时解绑
 */
public class VideoBaseActivity<P extends BasePresenter> extends AppCompatActivity implements CustomAdapt {

    private P mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, before the presenter exists and before any subclass
        // sets its layout.
        initScreen();
        // Returns null when the class declares no presenter, so every later use is guarded.
        mPresenter = PresenterFactory.create(getClass());
        if (mPresenter != null) {
            // The cast fails with ClassCastException unless the concrete activity implements
            // BaseView.
            mPresenter.attachViewToPresenter((BaseView) this);
        }
    }

    /**
     * 设置状态栏等屏幕样式，在布局加载之前调用
     */
    protected void initScreen() {
    }

    /** 页面即 Presenter 所用的 View 的 Context */
    public Context getContext() {
        return this;
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        // Detaching clears the weak reference, so callbacks that arrive later see getView() as
        // null.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachViewFromPresenter();
        }
    }

    /** 按设计稿宽度适配 */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        // Supplies the design width in dp from the video module's AppUtil for width-based scaling.
        return AppUtil.getDesignWidth(this);
    }
}
