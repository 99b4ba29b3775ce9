/*
 * Runs the SMS code flow. sendSms requests a code for a mobile number and stores the returned
 * captchaId in the view. smsValidate checks a code with its captchaId. smsLogin logs in with
 * mobile, code and captchaId plus the WEIXIN_* values from Constants. Each call runs on the io
 * scheduler, is handled on the Android main thread and is bound to the view's lifecycle; transport
 * errors show a fixed message.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.CommonUtils;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.mvp.contract.SmsContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@ActivityScope
public class SmsPresenter extends BasePresenter<SmsContract.Model, SmsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public SmsPresenter(SmsContract.Model model, SmsContract.View rootView) {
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

    /**
     * Each WEIXIN_* value is sent as an empty string when null, so every key is present in the map
     * with a non-null value.
     */
    public void smsLogin(String mobile, String code, String captchaId) {
        Map<String, String> params = BaseParams.createParams();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("captchaId", captchaId);

        params.put("unionId", Constants.WEIXIN_UNIONID == null ? "" : Constants.WEIXIN_UNIONID);
        params.put("nickName", Constants.WEIXIN_NICKNAME == null ? "" : Constants.WEIXIN_NICKNAME);
        params.put("photo", Constants.WEIXIN_PHOTO == null ? "" : Constants.WEIXIN_PHOTO);
        params.put("sex", Constants.WEIXIN_SEX == null ? "" : Constants.WEIXIN_SEX);

        params.put("os", "Android");
        RetrofitManager
                .getInstance()
                .mApis
                .smsLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(respons -> {
                    // On success the student in the result goes to XswApplication.goHome and this
                    // screen closes; a server failure shows its message and the screen stays open.
                    if (respons.getSuccess()) {
                        XswApplication.goHome(respons.getResult().student);
                        mRootView.killMyself();
                    } else {
                        mRootView.showMessage(respons.getMessage());
                    }
                }, err -> mRootView.showMessage("验证码验证失败，请稍后再试！"));
    }


    /**
     * Only code and captchaId are sent; the mobile number is not part of this check.
     */
    public void smsValidate(String code, String captchaId) {
        Map<String, String> params = BaseParams.createParams();
        params.put("code", code);
        params.put("captchaId", captchaId);
        RetrofitManager
                .getInstance()
                .mApis
                .smsValidate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(respons -> {
                    // An accepted code moves the view to its next step. A rejected one shows an
                    // error on the view returned by getShockView(), and a transport error shows a
                    // fixed retry message.
                    if (respons.getSuccess()) {
                        mRootView.nextFlow();
                    } else {
                        CommonUtils.showErrMessage(mRootView.getShockView(), "请输入正确的验证码！");
                    }
                }, err -> mRootView.showMessage("验证码验证失败，请稍后再试！"));
    }

    /**
     * startTimer runs before the request is built, so the view's timer starts even if sending then
     * fails. digit is sent as "4" in the map, while the mobile goes as a separate argument.
     */
    public void sendSms(String mobile) {
        mRootView.startTimer();
        Map<String, String> params = BaseParams.createParams();
        params.put("digit", "4");
        RetrofitManager
                .getInstance()
                .mApis
                .sendSms(mobile, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(respons -> {
                    if (respons.getSuccess()) {
                        String captchaId = respons.getResult().getCaptchaId();
                        Log.d("sendSms", "接到的验证码：" + captchaId);
                        // An empty captchaId is not stored, so the view keeps the value it held
                        // before.
                        if (!TextUtils.isEmpty(captchaId)) {
                            mRootView.setCaptchaId(captchaId);
                        }
                    } else {
                        mRootView.showMessage(respons.getMessage());
                        Timber.d(respons.getMessage());
                    }
                }, err -> {
                    mRootView.showMessage("验证码发送失败，请稍后再试！");
                    Timber.d("失败" + err.toString());
                });
    }

}
