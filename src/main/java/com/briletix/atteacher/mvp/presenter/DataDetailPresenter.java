/*
 * Fetches comparison data for one student and module from the remote API and hands each result
 * list to the view. Each request method builds a string parameter map and fires the matching call.
 * On the main thread it then either forwards the list to a view callback or shows the server's
 * message as a toast. getCompareRes loads plain comparison results. reqAllData and reqAddData load
 * time-based totals and increments and pass the caller's type back, so the view can tell which
 * request a list answers.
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
import com.briletix.atteacher.mvp.contract.DataDetailContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@ActivityScope
public class DataDetailPresenter extends BasePresenter<DataDetailContract.Model, DataDetailContract.View> {
    /**
     * Injected by Dagger after the constructor runs, and set to null again in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public DataDetailPresenter(DataDetailContract.Model model, DataDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then nulls the four injected references so the presenter stops
     * holding them.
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
     * Numeric ids are sent as decimal text, e.g. stuId 42 becomes "42"; ids is passed through
     * unchanged.
     */
    public void getCompareRes(int stuId, int moduleId, String ids) {
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", stuId + "");
        map.put("moduleId", moduleId + "");
        map.put("ids", ids);
        // The indicator shown here is hidden in both the success and the error branch below.
        mRootView.showLoading();
        // Binding to the view's lifecycle through RxLifecycle keeps these callbacks from running
        // against a view that has already been torn down.
        RetrofitManager.getInstance().mApis.listCompareResult(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    // A response that arrives but reports failure is not an Rx error: its message
                    // is toasted and logged, and the view callback is skipped.
                    if (res.getSuccess()) {
                        mRootView.cbGetCompareRes(res.getResult().list);
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    mRootView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    /**
     * Sends the same ids as getCompareRes plus countType, startTime and type; type is also echoed
     * to cbReqAllData.
     */
    public void reqAllData(int stuId, int moduleId, String ids, String countType, String startTime, int type) {
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", stuId + "");
        map.put("moduleId", moduleId + "");
        map.put("ids", ids);
        map.put("countType", countType + "");
        map.put("startTime", startTime);
        map.put("type", type + "");
        RetrofitManager.getInstance().mApis.listCompareByTimeForTotal(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        mRootView.cbReqAllData(type, res.getResult().list);
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    mRootView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    /**
     * Same parameters as reqAllData, but calls the increment endpoint and reports through
     * cbReqAddData, so the view receives the two result sets through separate callbacks.
     */
    public void reqAddData(int stuId, int moduleId, String ids, String countType, String startTime, int type) {
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", stuId + "");
        map.put("moduleId", moduleId + "");
        map.put("ids", ids);
        map.put("countType", countType + "");
        map.put("startTime", startTime);
        map.put("type", type + "");
        RetrofitManager.getInstance().mApis.listCompareByTimeForIncrement(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        mRootView.cbReqAddData(type, res.getResult().list);
                    } else {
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
