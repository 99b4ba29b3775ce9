/*
 * Drives a team management screen. It loads user info, the sign-in summary, and two kinds of
 * sign-in data lists, an increment list and a total list, filtered by start time and type.
 * Requests go through the shared RetrofitManager API, bound to the view's lifecycle, on an io
 * thread with results on the main thread. The user-info and list calls show a loading indicator
 * and hide it on every outcome, while the summary call does not use one. Failures are toasted and
 * logged with Timber.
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
import com.briletix.atteacher.mvp.contract.TeamManageContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqGetUserInfo;

import ezy.boost.update.JsonHelper;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@ActivityScope
public class TeamManagePresenter extends BasePresenter<TeamManageContract.Model, TeamManageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    int page = 1;

    @Inject
    public TeamManagePresenter(TeamManageContract.Model model, TeamManageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references were member-injected and are released after the base teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void reqGetUserInfo(ReqGetUserInfo req) {
        mRootView.showLoading();
        // The request bean is converted to a map with JsonHelper.beanToMap before sending.
        RetrofitManager.getInstance().mApis.getUserInfo(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    // Hidden before the success check, so the indicator clears on server failures
                    // too.
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        mRootView.cbReqGetUserInfo(res.getResult());
                    }else {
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
     * 获取签到总览
     */
    public void getSignedSummary(int stuId, int orgId){
        // The ids are turned into strings with "" + id, on top of the map that
        // BaseParams.createParams returns.
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", "" + stuId);
        map.put("orgId", "" + orgId);

        // No loading indicator here. A failure only toasts and logs, and the view's callback is
        // skipped.
        RetrofitManager.getInstance().mApis.getSignedSummary(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        mRootView.cbGetSignedSummary(res.getResult());
                    }else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }


    /**
     * type is sent to the server and also passed back to the callback, so the view knows which
     * type a list belongs to.
     */
    public void listSignedDataByTimeForIncrement(int stuId, int orgId, String startTime, int type){
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", "" + stuId);
        map.put("orgId", "" + orgId);
        // startTime is put into the map exactly as given, with no formatting or null check in this
        // method.
        map.put("startTime", startTime);
        map.put("type", "" + type);

        mRootView.showLoading();

        RetrofitManager.getInstance().mApis.listSignedDataByTimeForIncrement(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        // Only the response's list field is forwarded; any other fields of the
                        // result are not passed on.
                        mRootView.cbListSignedDataByTimeForIncrement(type, res.getResult().list);
                    }else {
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
     * Identical to the increment variant apart from the endpoint and the view callback it reports
     * to, so changes to one usually belong in both.
     */
    public void listSignedDataByTimeForTotal(int stuId, int orgId, String startTime, int type){
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", "" + stuId);
        map.put("orgId", "" + orgId);
        map.put("startTime", startTime);
        map.put("type", "" + type);

        mRootView.showLoading();

        RetrofitManager.getInstance().mApis.listSignedDataByTimeForTotal(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        // The callback gets the requested type back with the returned list.
                        mRootView.cbListSignedDataByTimeForTotal(type, res.getResult().list);
                    }else {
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
