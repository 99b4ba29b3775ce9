/*
 * Backs the income screen with two independent requests. goBind sends the caller's ReqBindWx
 * parameters to the bindWx endpoint and always answers through cbGoBind: true on success, false on
 * a refusal or error. getIncome asks for one student's income, runs through
 * RxScheduler.Obs_io_main and is bound to the view's lifecycle. Only success reaches the view;
 * failures are shown as a toast and logged. onDestroy clears the injected helpers after the base
 * cleanup.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.MyIncomeContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqBindWx;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@ActivityScope
public class MyIncomePresenter extends BasePresenter<MyIncomeContract.Model, MyIncomeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MyIncomePresenter(MyIncomeContract.Model model, MyIncomeContract.View rootView) {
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

    public void goBind(ReqBindWx bind) {
        RetrofitManager.getInstance()
                .mApis.bindWx(bind.getMaps())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    if (respons.getSuccess())
                        mRootView.cbGoBind(true);
                    else {
                        // A server refusal and a transport error give the same false callback, so
                        // the view cannot tell them apart. Only the log keeps the reason.
                        mRootView.cbGoBind(false);
                        LogUtil.d("bindWx", "绑定微信失败 " + respons.getMessage());
                    }
                }, err -> {
                    mRootView.cbGoBind(false);
                    LogUtil.d("bindWx", "绑定微信失败 " + err.getLocalizedMessage());
                });
    }

    public void getIncome(int stuId) {
        Map<String, String> req = BaseParams.createParams();
        // The id is sent as its decimal text, so 42 becomes "42".
        req.put("stuId", stuId + "");
        RetrofitManager.getInstance()
                .mApis.getIncome(req)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        mRootView.cbGetIncome(res.getResult());
                    } else {
                        // No view callback runs on failure, so the view keeps whatever income it
                        // showed before.
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }
}
