/*
 * Drives a recharge screen: it fetches the coin packages on offer, places a recharge order and
 * reads the user's balance, each through the shared Retrofit API and each reporting to the view.
 * All three requests run off the main thread, call back on it, and are bound to the view
 * lifecycle. Failures of the package-list and balance calls are only logged, so the view is not
 * called then. After the base class teardown, onDestroy nulls the injected helpers.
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
import com.briletix.atteacher.mvp.contract.RechargeContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqAddRechargeOrder;
import com.briletix.atteacher.mvp.model.api.param.req.ReqBalance;
import com.briletix.atteacher.mvp.model.api.param.req.ReqListRechargeGoods;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RechargePresenter extends BasePresenter<RechargeContract.Model, RechargeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public RechargePresenter(RechargeContract.Model model, RechargeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Nulling the injected references after super.onDestroy leaves the destroyed presenter holding
     * no application, manager or loader objects.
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
     * Builds the request with no arguments and hands the package list, the coins-per-yuan rate and
     * the minimum recharge to the view in one call.
     */
    public void getRechargeGoodsList() {
        ReqListRechargeGoods req = new ReqListRechargeGoods();
        RetrofitManager.getInstance().mApis.listRechargeGoods(req.getMaps()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(respons -> {
                    if (respons.getSuccess()) {
                        mRootView.setAdapterCallBack(respons.getResult().list, respons.getResult().coinsPerYuan, respons.getResult().miniRecharge);
                    } else {
                        // A server refusal is only logged; the view gets no callback and no
                        // message.
                        LogUtil.d("listRechargeGoods", "充值列表获取失败 " + respons.getMessage());
                    }
                },
                err -> {
                    LogUtil.d("listRechargeGoods", "充值列表获取失败 " + err.getLocalizedMessage());
                });
    }

    /**
     * This request is bound to the view's lifecycle, so its callbacks stop once the view is
     * destroyed. The view gets cbSubmit(false, null) on both a server failure and an error.
     */
    public void submit(ReqAddRechargeOrder req) {
        RetrofitManager.getInstance().mApis.addRechargeOrder(req.getMaps())
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(respons -> {
                    if (respons.getSuccess()) {
                        // The view callback runs before the success toast.
                        mRootView.cbSubmit(true, respons.getResult());
                        ToastUtils.showShortText("下单成功");
                    } else {
                        LogUtil.d("addRechargeOrder", "充值失败 " + respons.getMessage());
                        mRootView.cbSubmit(false, null);
                    }
                }, err -> {
                    LogUtil.d("addRechargeOrder", "充值失败 " + err.getLocalizedMessage());

                    mRootView.cbSubmit(false, null);
                });
    }

    /**
     * Builds the request from the availability value and passes the server result straight to
     * setBalance; on a refusal or an error only a log line is written.
     */
    public void getBalance(int availability) {
        ReqBalance balance = new ReqBalance(availability);
        RetrofitManager.getInstance().mApis.balance(balance.getMaps()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(respons -> {
                    if (respons.getSuccess()) {
                        mRootView.setBalance(respons.getResult());
                    } else {
                        LogUtil.d("balance", "获取学币余额失败 " + respons.getMessage());
                    }
                },
                err -> LogUtil.d("balance", "获取学币余额失败 " + err.getLocalizedMessage()));

    }

}
