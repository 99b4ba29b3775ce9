/*
 * Serves the profile fragment with separate server calls: balance, income, submitting and fetching
 * an invite code, and checking approval state. The methods share no state. Each builds its own
 * parameters from a request object's getMaps, a BaseParams map or JsonHelper.beanToMap, and gets
 * its results on the main thread. Only getIncome and getApproveState are bound to the view's
 * lifecycle through RxLifecycleUtils. Most failures are only logged, with toasts added when an
 * invite code submission fails. getApproveState chooses between a waiting dialog and opening
 * IDApproveNewActivity.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.MyContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqBalance;
import com.briletix.atteacher.mvp.model.api.param.req.ReqGetCode;
import com.briletix.atteacher.mvp.model.api.param.req.ReqGetCurCertify;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitCode;
import com.briletix.atteacher.mvp.ui.activity.approve.IDApproveNewActivity;

import ezy.boost.update.JsonHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@FragmentScope
public class MyPresenter extends BasePresenter<MyContract.Model, MyContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MyPresenter(MyContract.Model model, MyContract.View rootView) {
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

    public void getBalance(int id) {
        ReqBalance balance = new ReqBalance(id);
        RetrofitManager.getInstance().mApis
                .balance(balance.getMaps()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    // On failure the view's balance is left as it was; only the log records the
                    // reason.
                    if (respons.getSuccess()) {
                        mRootView.setBalance(respons.getResult());
                    } else LogUtil.d("balance", "获取学币余额失败 " + respons.getMessage());
                }, err -> LogUtil.d("balance", "获取学币余额失败 " + err.getLocalizedMessage()));
    }

    public void getIncome(int stuId) {
        Map<String, String> req = BaseParams.createParams();
        req.put("stuId", stuId + "");
        RetrofitManager.getInstance()
                .mApis.getIncome(req)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess())
                        mRootView.cbGetIncome(res.getResult());
                    else {
                        // Unlike MyIncomePresenter.getIncome, a failure here shows no toast and is
                        // only logged.
                        Timber.d(res.getMessage());
                    }
                }, err -> Timber.d(err.getMessage()));
    }

    public void writeInviteCode(ReqSubmitCode req) {
        RetrofitManager.getInstance().mApis
                .submitCode(req.getMaps()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    if (respons.getSuccess()) {
                        // The code shown comes from the caller's req, not from the response, so
                        // the server's result value is not used on success.
                        mRootView.setCode(req.getCode());
                    } else {
                        ToastUtils.showShortText("提交邀请码失败 " + respons.getMessage());
                        LogUtil.d("submitCode", "提交邀请码失败 " + respons.getMessage());
                    }
                }, err -> {
                    ToastUtils.showShortText("提交邀请码失败 " + err.getLocalizedMessage());
                    LogUtil.d("submitCode", "提交邀请码失败 " + err.getLocalizedMessage());
                });
    }

    public void getInviteCode(ReqGetCode req) {
        RetrofitManager.getInstance().mApis
                .getCode(req.getMaps())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    if (respons.getSuccess()) {
                        // Here the code comes from the response, so setCode receives either the
                        // submitted code or the fetched one through the same view method.
                        mRootView.setCode(respons.getResult());
                    } else LogUtil.d("getCode", "获取邀请码失败 " + respons.getMessage());
                }, err -> LogUtil.d("getCode", "获取邀请码失败 " + err.getLocalizedMessage()));
    }

    public void getApproveState(ReqGetCurCertify req) {
        mRootView.showLoading();
        // Parameters come from JsonHelper.beanToMap over the request bean instead of a getMaps
        // method, and loading was shown just before this call.
        RetrofitManager.getInstance().mApis.getCurrentCertify(JsonHelper.beanToMap(req, true)).compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    // Any successful response opens the waiting dialog, and any refusal starts
                    // IDApproveNewActivity.
                    if (res.getSuccess())
                        mRootView.openWaitDialog();
                    else
                        ArmsUtils.startActivity(IDApproveNewActivity.class);
                }, err -> {
                    // An error starts nothing. hideLoading runs here as in the success handler, so
                    // the indicator shown above never stays on.
                    mRootView.hideLoading();
                    Timber.d(err.getMessage());
                });
    }
}
