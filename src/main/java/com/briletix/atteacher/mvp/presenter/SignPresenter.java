/*
 * Sends sign-related requests for a student and passes the results to the view: submitting a sign
 * with the device id, reading sign data, submitting a continued sign for one id, and listing signs
 * in a time range. Each call builds its map from BaseParams.createParams() and binds to the view's
 * lifecycle. Each call hides loading on any outcome and calls a view callback only on success.
 * Server failures and errors both show a toast and log through Timber.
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
import com.briletix.atteacher.mvp.contract.SignContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@ActivityScope
public class SignPresenter extends BasePresenter<SignContract.Model, SignContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public SignPresenter(SignContract.Model model, SignContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected references once the base presenter is destroyed.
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
     * The student id is sent as a decimal string and the device type is always ANDROID. A failed
     * reply or an error still hides loading and shows the message, but cbSubmitSign is not called.
     */
    public void submitSign(int stuId, String deviceId) {
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", "" + stuId);
        map.put("deviceId", deviceId);
        map.put("deviceType", "ANDROID");
        RetrofitManager.getInstance().mApis.submitSign(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Activity 的 onDestroy() 来结束响应事件，防止内存泄漏
                .subscribe(
                        res -> {
                            mRootView.hideLoading();
                            if (res.getSuccess()) {
                                mRootView.cbSubmitSign(res.getResult());
                            } else {
                                ToastUtils.showShortText(res.getMessage());
                                Timber.d(res.getMessage());
                            }
                        },
                        err -> {
                            mRootView.hideLoading();
                            ToastUtils.showShortText(err.getMessage());
                            Timber.d(err.getMessage());
                        });
    }

    /**
     * Only the student id is sent, and the server's result goes to cbGetSign unchanged. Unlike
     * signList, this method does not call showLoading before the request.
     */
    public void getSign(int stuId) {
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", "" + stuId);
        RetrofitManager.getInstance().mApis.getSign(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Activity 的 onDestroy() 来结束响应事件，防止内存泄漏
                .subscribe(
                        res -> {
                            mRootView.hideLoading();
                            if (res.getSuccess()) {
                                mRootView.cbGetSign(res.getResult());
                            } else {
                                ToastUtils.showShortText(res.getMessage());
                                Timber.d(res.getMessage());
                            }
                        },
                        err -> {
                            mRootView.hideLoading();
                            ToastUtils.showShortText(err.getMessage());
                            Timber.d(err.getMessage());
                        });
    }

    /**
     * pos is not sent to the server; it is only handed back so the view can match the reply to a
     * row. Example: submitSignContinue(7, 12, 3) sends stuId "7" and id "12", and on success calls
     * cbSubmitSignContinue(true, 3).
     */
    public void submitSignContinue(int stuId, int id, int pos) {
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", "" + stuId);
        map.put("id", "" + id);
        RetrofitManager.getInstance().mApis.submitSignContinue(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Activity 的 onDestroy() 来结束响应事件，防止内存泄漏
                .subscribe(
                        res -> {
                            mRootView.hideLoading();
                            if (res.getSuccess()) {
                                // Only success reaches the view; a failure shows a toast, and the
                                // view is never told about pos.
                                mRootView.cbSubmitSignContinue(true, pos);
                            } else {
                                ToastUtils.showShortText(res.getMessage());
                                Timber.d(res.getMessage());
                            }
                        },
                        err -> {
                            mRootView.hideLoading();
                            ToastUtils.showShortText(err.getMessage());
                            Timber.d(err.getMessage());
                        });
    }


    /**
     * startTime and endTime pass through as given, rows is fixed at "100" and no page is sent.
     * This is the only method here that shows loading before its request.
     */
    public void signList(int stuId, String startTime, String endTime) {
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", "" + stuId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("rows", "100");
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.signList(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Activity 的 onDestroy() 来结束响应事件，防止内存泄漏
                .subscribe(
                        res -> {
                            mRootView.hideLoading();
                            if (res.getSuccess()) {
                                // Passes only the list field of the result to cbSignList.
                                mRootView.cbSignList(res.getResult().list);
                            } else {
                                ToastUtils.showShortText(res.getMessage());
                                Timber.d(res.getMessage());
                            }
                        },
                        err -> {
                            mRootView.hideLoading();
                            ToastUtils.showShortText(err.getMessage());
                            Timber.d(err.getMessage());
                        });
    }

}
