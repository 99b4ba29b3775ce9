/*
 * Loads withdrawal settings and company details, asks the server for a withdrawal amount, and
 * submits a withdrawal request, all through the shared API from RetrofitManager. Every method
 * starts from BaseParams.createParams, adds stuId and its own fields as strings, runs through
 * RxScheduler.Obs_io_main() and binds to the view's lifecycle. Results go to view callbacks, and
 * failures are logged and mostly shown as toasts. The presenter keeps no state between calls, so
 * the view decides their order, for example asking for the amount before it submits.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.WithdrawContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@ActivityScope
public class WithdrawPresenter extends BasePresenter<WithdrawContract.Model, WithdrawContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public WithdrawPresenter(WithdrawContract.Model model, WithdrawContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base cleanup the injected references are cleared, so no request should start
        // after this.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    //获取提现设置
    public void getWithdrawSet(int stuId) {
        // Unlike submitWithdraw and getReceiptCompany, this request shows no loading indicator.
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", stuId + "");
        RetrofitManager.getInstance().mApis
                .getWithdrawSet(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        mRootView.cbGetWithdrawSet(res.getResult());
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    //提交提现申请
    public void submitWithdraw(int stuId, String coin, int taxType, String taxPic) {
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", stuId + "");
        // coin is passed through as the caller's string without any parsing or checks here.
        map.put("coin", coin);
        map.put("taxType", taxType + "");
        // TextUtils.isEmpty is true for both null and an empty string, so taxPic is left out of
        // the map in either case, not sent empty.
        if (!TextUtils.isEmpty(taxPic))
            map.put("taxPic", taxPic);
        // The map is complete before loading is shown, and both outcomes hide it.
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis
                .submitWithdraw(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        // The success toast comes before cbSubmitWithdraw(true); there is no
                        // callback with false, so on failure the view only sees a toast.
                        ToastUtils.showShortText("申请提交成功");
                        mRootView.cbSubmitWithdraw(true);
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

    //获取个人所属公司信息
    public void getReceiptCompany(int stuId) {
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", stuId + "");
        // The loading indicator covers this lookup and is hidden in both branches.
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis
                .getReceiptCompany(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        mRootView.cbGetReceiptCompany(res.getResult());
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

    //获取提现金额
    public void getWithdrawMone(String coin, int stuId, int taxType) {
        // taxType is sent as its decimal string, e.g. 2 becomes "2".
        Map<String, String> map = BaseParams.createParams();
        map.put("coin", coin);
        map.put("stuId", stuId + "");
        map.put("taxType", taxType + "");
        RetrofitManager.getInstance().mApis
                .getWithdrawMoney(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    // A server failure here is only logged, with no toast and no callback, while a
                    // transport error still shows a toast.
                    if (res.getSuccess()) {
                        mRootView.cbGetWithdrawMone(res.getResult());
                    } else {
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    mRootView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }
}
