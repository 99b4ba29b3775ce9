/*
 * Handles password reset and account registration for the code-setting screen. Each method builds
 * a parameter map from BaseParams.createParams, calls the shared Retrofit API on the io scheduler
 * and handles the reply on the main thread. The subscription is bound to the view's lifecycle.
 * Success moves the user to another screen and closes this one, and failure shows a message on the
 * view. The injected helpers are released in onDestroy.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.mvp.contract.CodeSetContract;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CodeSetPresenter extends BasePresenter<CodeSetContract.Model, CodeSetContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CodeSetPresenter(CodeSetContract.Model model, CodeSetContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the injected references are cleared so the
        // presenter does not keep them after the view is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 忘记密码
     *
     * @param mobile
     * @param code
     * @param pwd
     */
    public void forgetPwd(String mobile, String code, String captchaId, String pwd) {
        // The mobile number, SMS code, captcha id and new password are added on top of the common
        // parameters.
        Map<String, String> params = BaseParams.createParams();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("captchaId", captchaId);
        params.put("pwd", pwd);
        Apis api = RetrofitManager.getInstance().mApis;
        api.forgetPwd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(respons -> {
                    // The server message is shown whether or not the reset succeeded.
                    mRootView.showMessage(respons.getMessage());
                    if (respons.getSuccess()) {
                        // On success the registration screen is opened and this view is closed.
                        ArmsUtils.startActivity(RegistActivity.class);
                        mRootView.killMyself();
                    } else {
                        Log.d("forgetPwd", "注册失败 " + respons.getMessage());
                    }
                }, err -> {
                    // Transport errors show a fixed message instead of the exception text.
                    mRootView.showMessage("注册失败，请稍后再试！");
                    Log.d("forgetPwd", "注册失败 " + err.getLocalizedMessage());
                });
    }

    /**
     * 注册
     *
     * @param mobile
     * @param password
     */
    public void regist(String mobile, String password, String role) {
        // Registration sends the mobile number, password and user type. The WeChat fields follow.
        Map<String, String> params = BaseParams.createParams();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("userType", role);
        // Each WeChat value in Constants is sent as an empty string when it is null, so every key
        // is always present in the request.
        params.put("unionId",Constants.WEIXIN_UNIONID==null ? "" : Constants.WEIXIN_UNIONID);
        params.put("nickName",Constants.WEIXIN_NICKNAME==null ? "" : Constants.WEIXIN_NICKNAME);
        params.put("photo",Constants.WEIXIN_PHOTO==null ? "" : Constants.WEIXIN_PHOTO);
        params.put("sex",Constants.WEIXIN_SEX==null ? "" : Constants.WEIXIN_SEX);
        Apis api = RetrofitManager.getInstance().mApis;
        api.regist(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(respons -> {
                    if (respons.getSuccess()) {
                        // The returned result is handed to the application to enter the home
                        // screen, then this view closes.
                        XswApplication.APP.goHome(respons.getResult());
                        mRootView.killMyself();
                    } else {
                        mRootView.showMessage(respons.getMessage());
                        LogUtil.d("regist", respons.getMessage());
                    }
                }, err -> {
                    // Unlike forgetPwd, errors here show the exception's own message.
                    mRootView.showMessage(err.getLocalizedMessage());
                    LogUtil.d("regist", err.getLocalizedMessage());
                });
    }
}
