/*
 * Presenter that loads a student's income figures. reqIncomeByTime covers a start and end time,
 * while reqAllIncome and reqAddIncome call the total and increment list endpoints from a start
 * time. All three build string parameters on BaseParams.createParams and add moduleId and relateId
 * only when they are above 0. They switch threads with RxScheduler.Obs_io_main and are bound to
 * the view's lifecycle. None shows a loading state. On a failed response or an error they only
 * toast and log, so the view gets no callback then.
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
import com.briletix.atteacher.mvp.contract.IncomeDataContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@ActivityScope
public class IncomDataPresenter extends BasePresenter<IncomeDataContract.Model, IncomeDataContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public IncomDataPresenter(IncomeDataContract.Model model, IncomeDataContract.View rootView) {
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

    /**
     * Example: moduleId 0 and relateId 7 send stuId, startTime, endTime and relateId only; a value
     * of 0 or less leaves that filter out. The whole result goes to the view, while the two list
     * requests below pass only result.list.
     */
    public void reqIncomeByTime(int id, String stime, String etime, int moduleId, int relateId) {
        Map<String, String> ps = BaseParams.createParams();
        ps.put("stuId", "" + id);
        ps.put("startTime", stime);
        ps.put("endTime", etime);
        if (moduleId > 0) ps.put("moduleId", moduleId + "");
        if (relateId > 0) ps.put("relateId", relateId + "");
        RetrofitManager.getInstance().mApis
                .getIncomeByTime(ps)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        mRootView.cbReqIncomeByTime(res.getResult());
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }


    /**
     * type is both sent and handed back with the list to cbReqAllIncome, so the view gets the type
     * it asked for along with the data.
     */
    public void reqAllIncome(int stuId, String startTime, int type,
                             int moduleId, int relateId) {
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", stuId + "");
        map.put("startTime", startTime);
        map.put("type", type + "");
        if (moduleId > 0) map.put("moduleId", moduleId + "");
        if (relateId > 0) map.put("relateId", relateId + "");

        RetrofitManager.getInstance().mApis
                .listIncomeByTimeForTotal(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        mRootView.cbReqAllIncome(type, res.getResult().list);
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    /**
     * Same parameters and filter rules as reqAllIncome; only the endpoint and the view callback
     * differ.
     */
    public void reqAddIncome(int stuId, String startTime, int type,
                             int moduleId, int relateId) {
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", stuId + "");
        map.put("startTime", startTime);
        map.put("type", type + "");
        if (moduleId > 0) map.put("moduleId", moduleId + "");
        if (relateId > 0) map.put("relateId", relateId + "");

        RetrofitManager.getInstance().mApis
                .listIncomeByTimeForIncrement(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        mRootView.cbReqAddIncome(type, res.getResult().list);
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
