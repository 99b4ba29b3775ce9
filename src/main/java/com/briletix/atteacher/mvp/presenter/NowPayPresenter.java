/*
 * Drives a payment screen: each public method sends one request through the shared RetrofitManager
 * API, and the outcome comes back to the view through a matching cb callback. Every request has
 * the same shape. It shows the loading indicator, builds a string parameter map, runs the call
 * through the RxScheduler transformer bound to the view's lifecycle, and hides loading on both
 * success and error. A response whose success flag is false shows its server message, and a thrown
 * error shows the throwable's message. Apart from the injected framework objects, which onDestroy
 * clears, the presenter keeps no state between calls.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.mvp.contract.NowPayContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqBalance;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * {@link IPresenter} 的实现类, 实现对每个接口请求功能的处理, 比如调用 {@link IModel} 层的方法获取 Retrofit 返回的数据,
 * 当然也可以做一些其他处理, 最终将处理完的数据回调到 {@link IView} 层, 供 {@link IView} 层直接使用
 * ================================================
 */
@ActivityScope
public class NowPayPresenter extends BasePresenter<NowPayContract.Model, NowPayContract.View> {
    /**
     * Framework objects injected by Dagger after construction; onDestroy sets all four of them to
     * null.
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
    public NowPayPresenter(NowPayContract.Model model, NowPayContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class teardown runs first, then the injected references are dropped so the
        // presenter holds none of them once the screen is gone.
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }

    /**
     * Unlike the other requests here, its parameters come from ReqBalance.getMaps() rather than
     * from a map built with BaseParams.createParams.
     */
    public void getBalance(int stuId) {
        mRootView.showLoading();
        ReqBalance balance=new ReqBalance(stuId);
        RetrofitManager.getInstance().mApis.balance(balance.getMaps())
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(respons -> {
                    mRootView.hideLoading();
                    if (respons.getSuccess()) {
                        mRootView.cbGetBalance(respons.getResult());
                    } else {
                        mRootView.showMessage(respons.getMessage());
                    }
                }, err -> {
                    mRootView.hideLoading();
                    mRootView.showMessage(err.getMessage());
                });
    }

    /**
     * All three values are sent as strings built by concatenation, so a credit of 0 still goes out
     * as "0.0" and 2.5 goes out as "2.5".
     */
    public void getDynamicPrice(int orderId, int stuId, double credit) {
        Map<String, String> map = BaseParams.createParams();
        map.put("orderId", "" + orderId);
        map.put("stuId", "" + stuId);
        map.put("credit", "" + credit);
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.getDynamicPrice(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(respons -> {
                    mRootView.hideLoading();
                    if (respons.getSuccess()) {
                        mRootView.cbGetDynamicPrice(respons.getResult());
                    } else {
                        mRootView.showMessage(respons.getMessage());
                    }
                }, err -> {
                    mRootView.hideLoading();
                    mRootView.showMessage(err.getMessage());
                });
    }

    /**
     * Passing 0 for price and credit means neither key is added in the overload below, so only
     * orderId and stuId are sent.
     */
    public void goPay(int orderId, int stuId) {
        goPay(orderId, stuId, 0, 0);
    }

    /**
     * Price and credit are optional, and each is included only when strictly positive. Example:
     * goPay(5, 9, 12.5, 0) sends orderId=5, stuId=9 and price=12.5, with no credit key.
     */
    public void goPay(int orderId, int stuId, double price, double credit) {
        Map<String, String> map = BaseParams.createParams();
        map.put("orderId", "" + orderId);
        map.put("stuId", "" + stuId);
        if (price > 0) {
            map.put("price", "" + price);
        }
        if (credit > 0) {
            map.put("credit", "" + credit);
        }
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.submitPay(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(respons -> {
                    mRootView.hideLoading();
                    if (respons.getSuccess()) {
                        // The confirmation is shown before cbGoPay(true). A rejected or failed
                        // payment never calls cbGoPay, so the view learns of it only through the
                        // message.
                        mRootView.showMessage("购买成功");
                        mRootView.cbGoPay(true);
                    } else {
                        mRootView.showMessage(respons.getMessage());
                    }
                }, err -> {
                    mRootView.hideLoading();
                    mRootView.showMessage(err.getMessage());
                });
    }

    public void getOrderDetail(int orderId, int stuId) {
        Map<String, String> map = BaseParams.createParams();
        map.put("orderId", "" + orderId);
        map.put("stuId", "" + stuId);
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.getOrderDetail(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(respons -> {
                    mRootView.hideLoading();
                    if (respons.getSuccess()) {
                        mRootView.cbGetOrderDetail(respons.getResult());
                    } else {
                        mRootView.showMessage(respons.getMessage());
                    }
                }, err -> {
                    mRootView.hideLoading();
                    mRootView.showMessage(err.getMessage());
                });
    }
}
