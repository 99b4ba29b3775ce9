/*
 * Prepares WeChat and Alipay payments and binds a WeChat account for the pay screen. The two
 * prepay methods call ApiRetrofit, subscribe on the IO scheduler and observe on the Android main
 * thread. They then pass the response's success flag and the whole response to the view. goBind
 * does the same through RetrofitManager but reports only a boolean. None of the three shows a
 * loading indicator. On error the prepay callbacks receive false with a null response, so the view
 * must handle a null second argument.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.mvp.contract.PayContract;
import com.briletix.atteacher.mvp.model.api.ApiRetrofit;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqBindWx;
import com.briletix.atteacher.mvp.model.api.param.req.ReqPrePay;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * {@link IPresenter} 的实现类, 实现对每个接口请求功能的处理, 比如调用 {@link IModel} 层的方法获取 Retrofit 返回的数据,
 * 当然也可以做一些其他处理, 最终将处理完的数据回调到 {@link IView} 层, 供 {@link IView} 层直接使用
 * ================================================
 */
@ActivityScope
public class PayPresenter extends BasePresenter<PayContract.Model, PayContract.View> {
    /**
     * Framework objects injected by Dagger after construction; onDestroy sets them to null after
     * the base teardown has run.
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
    public PayPresenter(PayContract.Model model, PayContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }

    public void wxPrePay(ReqPrePay req) {
        ApiRetrofit.getInstance().api.wxPrePay(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sendCodeResponse -> {
                    // The full response is logged as JSON before the view is told the result.
                    LogUtil.info("wxPrePay", new Gson().toJson(sendCodeResponse));
                    // success() decides the flag, but the response object is passed even when the
                    // flag is false, so the view can still read its fields.
                    mRootView.cbWxPrePay(sendCodeResponse.success(), sendCodeResponse);
                }, error -> mRootView.cbWxPrePay(false, null));
    }

    public void zfbPrePay(ReqPrePay req) {
        ApiRetrofit.getInstance().api.zfbPrePay(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sendCodeResponse -> {
                    LogUtil.d("PayLog", "支付宝成功：" + new Gson().toJson(sendCodeResponse));
                    mRootView.cbZfbPrePay(sendCodeResponse.success(), sendCodeResponse);
                }, error -> {
                    // The error path has no response to hand over, so the view gets false and null
                    // before the error text is logged.
                    mRootView.cbZfbPrePay(false, null);
                    LogUtil.d("PayLog", "支付宝失败：" + error.getLocalizedMessage());
                });
    }

    public void goBind(ReqBindWx bind) {
        RetrofitManager.getInstance().mApis.bindWx(bind.getMaps())
                .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    // A rejected bind and a transport error both end in cbGoBind(false). The
                    // reason is only logged and never shown to the user.
                    if (respons.getSuccess()) {
                        mRootView.cbGoBind(true);
                    }else {
                        mRootView.cbGoBind(false);
                        LogUtil.d("bindWx","绑定微信失败 "+respons.getMessage());
                    }
                }, err -> {
                    mRootView.cbGoBind(false);
                    LogUtil.d("bindWx","绑定微信失败 "+err.getLocalizedMessage());
                });
    }
}
