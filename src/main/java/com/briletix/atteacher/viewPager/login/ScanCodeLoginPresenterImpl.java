/*
 * Submits a scanned code to the server, or a login for a code and a user id, showing progress
 * while each call runs. Both calls turn a ReqScanCodeLogin into a map, run on the IO scheduler and
 * return on the Android main thread. The view's matching callback gets either the server reply or
 * a failed result built from the thrown error.
 */
package com.briletix.atteacher.viewPager.login;

import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqScanCodeLogin;
import com.briletix.atteacher.mvp.model.api.param.res.ScanCodeLogin;
import com.briletix.atteacher.mvp.model.api.param.res.WebReturnResult;
import com.briletix.atteacher.viewPager.base.AllenBasePresenterImpl;

import ezy.boost.update.JsonHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ScanCodeLoginPresenterImpl extends AllenBasePresenterImpl<ScanCodeLoginView, Object> {

    @Inject
    public ScanCodeLoginPresenterImpl() {
    }

    public void submitScan(String code) {
        // Progress is hidden on both the reply and the error path before the view is called back.
        mView.showProgress();

        ReqScanCodeLogin req = new ReqScanCodeLogin();
        req.setCode(code);

        mDisposable = RetrofitManager.getInstance().mApis
                .submitScan(JsonHelper.beanToMap(req, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    mView.hideProgress();
                    // The reply is passed on as-is, so the view must check its success flag
                    // itself.
                    mView.callBackScan(res);
                }, err -> {
                    mView.hideProgress();

                    // Wraps the error in a failed WebReturnResult carrying its message, so the
                    // view handles server and network failures through one callback.
                    WebReturnResult<ScanCodeLogin> res = new WebReturnResult<>();
                    res.setSuccess(false);
                    res.setMessage(err.getLocalizedMessage());
                    mView.callBackScan(res);

                    LogUtil.e("ScanCodeLogin:" + err.getLocalizedMessage());
                });
    }

    public void submitLogin(String code, int userId) {
        mView.showProgress();

        ReqScanCodeLogin req = new ReqScanCodeLogin();
        req.setCode(code);
        req.setId(userId);
        // Besides the code, the login request carries the user id and a fixed device value of 24.
        req.setDevice(24);

        mDisposable = RetrofitManager.getInstance().mApis
                .submitLogin(JsonHelper.beanToMap(req, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    mView.hideProgress();
                    mView.callBackLogin(res);
                }, err -> {
                    mView.hideProgress();
                    WebReturnResult<ScanCodeLogin> res = new WebReturnResult<>();
                    res.setSuccess(false);
                    res.setMessage(err.getLocalizedMessage());
                    mView.callBackLogin(res);

                    LogUtil.e("ScanCodeLogin:" + err.getLocalizedMessage());
                });
    }
}
