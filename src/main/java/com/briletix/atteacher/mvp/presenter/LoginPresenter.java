/*
 * Sends the login request for the login screen and turns its outcome into view calls. login first
 * stores the mobile number with SPUtils. It then builds a map from BaseParams.createParams, adds
 * the credentials, four profile values from Constants and a fixed os value, and sends it through
 * RetrofitManager on the io scheduler, with results delivered on the main thread. On success
 * XswApplication.goHome gets the result and the view closes itself; a refusal shows the server's
 * message. onDestroy drops the injected helpers after the base cleanup.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.mvp.contract.LoginContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    public void login(String mobile, String password) {
        // The number is saved before the request is sent, so it stays stored whether the login
        // succeeds or fails.
        SPUtils.getInstance().put("mobile", mobile);
        Map<String, String> params = BaseParams.createParams();
        params.put("mobile", mobile);
        params.put("password", password);
        // Each profile constant may be null, and a null is sent as an empty string, so all four
        // keys are always in the map. For example, with only the nickname set, unionId, photo and
        // sex go out as "".
        params.put("unionId", Constants.WEIXIN_UNIONID == null ? "" : Constants.WEIXIN_UNIONID);
        params.put("nickName", Constants.WEIXIN_NICKNAME == null ? "" : Constants.WEIXIN_NICKNAME);
        params.put("photo", Constants.WEIXIN_PHOTO == null ? "" : Constants.WEIXIN_PHOTO);
        params.put("sex", Constants.WEIXIN_SEX == null ? "" : Constants.WEIXIN_SEX);
        params.put("os", "Android");
        RetrofitManager.getInstance().mApis.login(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    // Only a successful response closes the view, after goHome has been given the
                    // result; a refusal keeps the screen open.
                    if (respons.getSuccess()) {
                        XswApplication.goHome(respons.getResult());
                        mRootView.killMyself();
                    } else
                        mRootView.showMessage(respons.getMessage());
                }, err -> {
                    // Log.d rejects a null message, so the message is converted with
                    // String.valueOf before the toast is shown.
                    Log.d(TAG, String.valueOf(err.getMessage()));
                    mRootView.showMessage("登录失败");
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the four injected references are cleared so the presenter
        // holds none of them after destruction.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
