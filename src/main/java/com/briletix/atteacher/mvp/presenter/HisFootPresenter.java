/*
 * Presenter for a student's footprint history: getMonthDays loads a month, listHistoryFootprint
 * pages through one day's entries, and delHistoryFootprint removes entries by id. Each call builds
 * its parameters on BaseParams.createParams with values turned into strings, switches threads with
 * RxScheduler.Obs_io_main and is bound to the view's lifecycle. Every call shows loading before
 * the request and hides it on both success and error. Failed replies and errors are shown in a
 * toast and logged with Timber.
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
import com.briletix.atteacher.mvp.contract.HisFootContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@ActivityScope
public class HisFootPresenter extends BasePresenter<HisFootContract.Model, HisFootContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public HisFootPresenter(HisFootContract.Model model, HisFootContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected references after the base teardown so the presenter no longer holds them
     * once the screen is gone.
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
     * year and month are passed back with the result so the callback knows which month it
     * received. rows is fixed at 20, and a failed response produces no callback.
     */
    public void getMonthDays(int stuId, int year, int month) {
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", stuId + "");
        map.put("year", year + "");
        map.put("month", month + "");
        map.put("rows", "20");

        mRootView.showLoading();
        RetrofitManager.getInstance().mApis
                .getMonthDays(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        mRootView.cbGetMonthDays(res.getResult(), year, month);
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
     * Next page for listHistoryFootprint. It persists across calls, returns to 1 on refresh and
     * moves forward only after a successful reply, so a failed load asks for the same page again.
     */
    int page = 1;

    /**
     * Example: a refresh sends page 1 and leaves page at 2, so the next load-more asks for page 2.
     * A refresh at any point starts over from 1.
     */
    public void listHistoryFootprint(boolean isRefresh, int stuId, int year, int month, int day) {
        if (isRefresh) page = 1;
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", stuId + "");
        map.put("year", year + "");
        map.put("month", month + "");
        map.put("day", day + "");
        map.put("page", page + "");
        map.put("rows", "20");
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis
                .listHistoryFootprint(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        page++;
                        mRootView.cbListHistoryFootprint(true, isRefresh, res.getResult().list);
                    } else {
                        // A failed reply still reports true, with a null list. Only a network
                        // error below passes false, and page stays where it was in both cases.
                        mRootView.cbListHistoryFootprint(true, isRefresh, null);
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    mRootView.cbListHistoryFootprint(false, isRefresh, null);
                    mRootView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }


    /**
     * ids is sent to the server as the single string given. The view is told only on success; a
     * failure just shows the message.
     */
    public void delHistoryFootprint(String ids) {
        Map<String, String> map = BaseParams.createParams();
        map.put("ids", ids);
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis
                .delHistoryFootprint(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        mRootView.cbDelHistoryFootprint(true);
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
