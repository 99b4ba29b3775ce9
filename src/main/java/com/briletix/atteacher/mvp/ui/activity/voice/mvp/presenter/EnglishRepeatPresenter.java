/*
 * Fetches the paper for the English repeat-reading screen. getPaper sends the request map to the
 * paper endpoint on an IO thread and passes the result's items and id to the view on the main
 * thread. When the server reports failure or the call throws, the message is logged and toasted,
 * and the view is not called.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqGetPaper;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract.EnglishRepeatContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class EnglishRepeatPresenter extends BasePresenter<EnglishRepeatContract.Model, EnglishRepeatContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;


    @Inject
    public EnglishRepeatPresenter(EnglishRepeatContract.Model model, EnglishRepeatContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Clears the injected references after the base cleanup, so nothing tied to the activity stays
     * reachable from this presenter.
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
     * Each call makes an independent request with no in-flight check, so repeated taps can produce
     * several cbGetPapger callbacks.
     */
    public void getPaper(ReqGetPaper req) {
        RetrofitManager.getInstance().mApis.getPaper(req.getMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    // The result is read only on the success path. A failed response may carry no
                    // result, and only its message is used.
                    if (respons.getSuccess()){
                        this.mRootView.cbGetPapger(respons.getResult().getItems(),respons.getResult().getId());
                    }else {
                        LogUtil.d("getPaper","获取英语跟读的状态失败 "+respons.getMessage());
                        ToastUtils.showLongText(respons.getMessage());
                    }
                },err -> {
                    // A thrown error shows its localized message in the log and as a long toast,
                    // and leaves the view untouched.
                    LogUtil.d("getPaper","获取英语跟读的状态失败 "+err.getLocalizedMessage());
                    ToastUtils.showLongText(err.getLocalizedMessage());
                });
    }
}
