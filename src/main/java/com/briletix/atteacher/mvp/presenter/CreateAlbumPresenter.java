/*
 * Saves a shared album from a ready-made parameter map and reports the saved result to the view.
 * The request runs through the project's RxScheduler transformer and is bound to the view's
 * lifecycle. Loading is hidden on every outcome. Only success calls back to the view, and failures
 * are shown as a toast and logged with Timber.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.CreateAlbumContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@ActivityScope
public class CreateAlbumPresenter extends BasePresenter<CreateAlbumContract.Model, CreateAlbumContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CreateAlbumPresenter(CreateAlbumContract.Model model, CreateAlbumContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The injected helpers are cleared after the base teardown.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 保存共享集，结果回调给视图
     *
     * @param map
     */
    public void submitSaveAlbum(Map<String, String> map) {
        // Loading is shown before the request, and each branch of the subscription hides it again.
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.submitSaveAlbum(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        // The view is called only on success, always with true and the server's
                        // result. It is never called with false.
                        mRootView.cbSubmitSaveAlbum(true, res.getResult());
                    } else {
                        // A server-side failure and a transport error are handled the same way,
                        // with a toast and a debug log.
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    mRootView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }
}
