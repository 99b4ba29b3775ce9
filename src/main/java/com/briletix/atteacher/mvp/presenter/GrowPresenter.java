/*
 * Fragment-scoped presenter for the grow page. It passes model and view to BasePresenter and gets
 * an error handler, app manager and Application by field injection, with no image loader.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.briletix.atteacher.mvp.contract.GrowContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 成长
 */
@FragmentScope
public class GrowPresenter extends BasePresenter<GrowContract.Model, GrowContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public GrowPresenter(GrowContract.Model model, GrowContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the three injected fields after the base teardown leaves the destroyed
        // presenter holding no Application reference.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
