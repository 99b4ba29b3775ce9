/*
 * Loads the fan list for a query and hands it to the view. reqGetFans flattens the ReqGetFans bean
 * into a parameter map with JsonHelper.beanToMap and sends it. On success it passes the whole
 * result to cbReqGetFans. A server-reported failure or a transport error is toasted and logged
 * instead.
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
import com.briletix.atteacher.mvp.contract.FansManageContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqGetFans;

import ezy.boost.update.JsonHelper;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@ActivityScope
public class FansManagePresenter extends BasePresenter<FansManageContract.Model, FansManageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public FansManagePresenter(FansManageContract.Model model, FansManageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Base teardown runs first, then the injected references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * No loading indicator is shown here, and the view callback fires only on success, so on
     * failure the view hears nothing back apart from the toast.
     */
    public void reqGetFans(ReqGetFans req) {
        RetrofitManager.getInstance().mApis.getFans(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        mRootView.cbReqGetFans(res.getResult());
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }
}
