/*
 * Presenter that loads the forbidden list for a student id and submits a forbidden value for an
 * anchor and student pair. Both calls build string parameters on BaseParams.createParams, show
 * loading first, and hide it on success and on error. They report server or error messages through
 * the view's showMessage, switch threads with RxScheduler.Obs_io_main, and are bound to the view's
 * lifecycle.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.mvp.contract.LiveShutupManageContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LiveShutupManagePresenter extends BasePresenter<LiveShutupManageContract.Model, LiveShutupManageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public LiveShutupManagePresenter(LiveShutupManageContract.Model model, LiveShutupManageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    int page = 1;

    /**
     * Only stuId is sent, with no page or rows, so the list comes back in one request. isRefresh
     * is only passed back to cbGetForbiddenList.
     */
    public void getForbiddenList(boolean isRefresh, int stuId) {
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", stuId + "");

        mRootView.showLoading();
        RetrofitManager.getInstance().mApis
                .listForbidden(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        mRootView.cbGetForbiddenList(true, isRefresh, res.getResult().list);
                    } else {
                        // A failed reply reports true with a null list; the error branch below
                        // reports false.
                        mRootView.cbGetForbiddenList(true, isRefresh, null);
                        mRootView.showMessage(res.getMessage());
                    }
                }, err -> {
                    mRootView.cbGetForbiddenList(false, isRefresh, null);
                    mRootView.showMessage(err.getMessage());
                    mRootView.hideLoading();
                });
    }

    /**
     * pos is not sent. It comes back with forbidden in cbSubmitForbidden on success, so the view
     * can tie the reply to the item at pos. A failed reply or an error triggers no callback and
     * only shows a message.
     */
    public void submitForbidden(int pos, int anchorId, int stuId, int forbidden) {
        Map<String, String> map = BaseParams.createParams();
        map.put("anchorId", anchorId + "");
        map.put("stuId", stuId + "");
        map.put("forbidden", forbidden + "");

        mRootView.showLoading();
        RetrofitManager.getInstance().mApis
                .submitForbidden(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        mRootView.cbSubmitForbidden(true, pos, forbidden);
                    } else {
                        mRootView.showMessage(res.getMessage());
                    }
                }, err -> {
                    mRootView.showMessage(err.getMessage());
                    mRootView.hideLoading();
                });
    }
}
