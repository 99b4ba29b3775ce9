/*
 * Handles the sign-up screen's two server checks: whether a mobile number already has an account,
 * and login through WeChat via ShareSDK. getAppUser stores the number in a shared Constants field,
 * asks the server and reports the answer to the view together with the caller's isRegist flag.
 * wxLogin clears any stored WeChat authorization and requests the user profile. It then copies the
 * union id, photo, nickname and gender into Constants fields and logs in on the server with the
 * union id. Both server calls are bound to the view lifecycle and deliver on the main thread.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.ToastUtil;
import com.briletix.atteacher.mvp.contract.RegistContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RegistPresenter extends BasePresenter<RegistContract.Model, RegistContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public RegistPresenter(RegistContract.Model model, RegistContract.View rootView) {
        super(model, rootView);
    }

    //检测用户是否已经注册
    public void getAppUser(String mobile, boolean isRegist) {
        // The number is stored before the request, so it stays set even when the check fails.
        Constants.currentMobile = mobile;

        Map<String, String> params = BaseParams.createParams();
        params.put("mobile", mobile);

        RetrofitManager.getInstance().mApis.getAppUser(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(
                result -> {
                    if (result.getSuccess()) {
                        mRootView.cbGetAppUser(true, isRegist);
                    } else {
                        mRootView.cbGetAppUser(false, isRegist
                        );
                    }
                },
                throwable -> {
                    mRootView.cbGetAppUser(false, isRegist);
                    // getMessage() may be null, which Log.d rejects, hence String.valueOf.
                    Log.d(TAG, String.valueOf(throwable.getMessage()));
                }
        );
    }

    //微信登陆
    public void wxLogin() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Removing the stored account first makes the user authorize again rather than reusing a
        // cached login.
        wechat.removeAccount(true);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Only the user-info action is handled; any other action code is ignored.
                if (i == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();
                    Constants.WEIXIN_UNIONID = platDB.get("unionid");
                    Constants.WEIXIN_PHOTO = platDB.getUserIcon();
                    Constants.WEIXIN_NICKNAME = platDB.getUserName();
                    // Gender "m" maps to "1"; any other non-empty value, and an empty or null one,
                    // map to "0". Example: "f" gives "0".
                    String gd = platDB.getUserGender();
                    if (!TextUtils.isEmpty(gd))
                        gd = gd.equals("m") ? "1" : "0";
                    else gd = "0";
                    Constants.WEIXIN_SEX = gd;

                    Map<String, String> params = BaseParams.createParams();
                    params.put("unionId", Constants.WEIXIN_UNIONID);
                    params.put("os", "Android");

                    mRootView.showLoading();
                    RetrofitManager.getInstance().mApis.wechatLogin(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                            .subscribe(
                                    respons -> {
                                        mRootView.hideLoading();
                                        if (respons.getSuccess()) {
                                            AppUser user = respons.getResult();
                                            // A successful login whose account has no mobile shows
                                            // the same bind prompt as a server refusal; only a
                                            // user with a mobile goes home, and this screen then
                                            // closes.
                                            if (TextUtils.isEmpty(user.getMobile())) {
                                                mRootView.showMessage("请绑定手机号");
                                            } else {
                                                XswApplication.goHome(respons.getResult());
                                                mRootView.killMyself();
                                            }
                                        } else {
                                            mRootView.showMessage("请绑定手机号");
                                        }
                                    },
                                    err -> {
                                        mRootView.hideLoading();
                                        mRootView.showMessage("登录失败");
                                    });
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // The account is cleared again, so the next attempt starts from a fresh
                // authorization.
                wechat.removeAccount(true);
                ToastUtil.showMessage("微信授权失败，请重试");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                mRootView.showMessage("微信授权取消");
            }
        });
        // Starts the authorization and profile request; the result arrives in the listener set
        // above, with the user-info action code that onComplete checks.
        wechat.showUser(null);
    }

    @Override
    public void onDestroy() {
        // Injected references are nulled after the base class teardown.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
