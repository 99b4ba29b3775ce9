/*
 * Loads a paper for the repeat-reading screen. getPaper sends the request's map to the paper
 * endpoint on an IO thread and gives the items and paper id to the view on the main thread. A
 * failure, whether the server reports it or the call throws, is logged and shown as a long toast
 * instead of being passed to the view. The presenter keeps no request state between calls.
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
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract.ChineseRepeatContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ChineseRepeatPresenter extends BasePresenter<ChineseRepeatContract.Model, ChineseRepeatContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;


    @Inject
    public ChineseRepeatPresenter(ChineseRepeatContract.Model model, ChineseRepeatContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Clears the injected fields after the base cleanup, so the presenter does not hold the
     * Application and the other objects beyond the activity.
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
     * No flag guards against overlapping calls. Each call starts its own request, and each
     * successful response triggers its own view callback.
     */
    public void getPaper(ReqGetPaper req) {
        RetrofitManager.getInstance().mApis.getPaper(req.getMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    // getResult() is read only when getSuccess() is true, so the view always
                    // receives the item list and the id from the same response.
                    if (respons.getSuccess()){
                        this.mRootView.cbGetPapger(respons.getResult().getItems(),respons.getResult().getId());
                    }else {
                        LogUtil.d("getPaper","获取英语跟读的状态失败 "+respons.getMessage());
                        ToastUtils.showLongText(respons.getMessage());
                    }
                },err -> {
                    // Network and parsing errors arrive here. The localized message is logged and
                    // toasted, and the view gets no callback.
                    LogUtil.d("getPaper","获取英语跟读的状态失败 "+err.getLocalizedMessage());
                    ToastUtils.showLongText(err.getLocalizedMessage());
                });
    }
}
