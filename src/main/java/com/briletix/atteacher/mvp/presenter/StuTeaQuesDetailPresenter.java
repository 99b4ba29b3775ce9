/*
 * Fetches a question's detail from one of two endpoints and posts a remark, pushing each result to
 * the view on the main thread. Each method builds a string parameter map, calls the shared
 * RetrofitManager API, runs the request on the io scheduler and observes it on the Android main
 * thread. On success it hands the result to a matching view method. On a rejected response or a
 * thrown error it logs the message under TAG and shows it as a toast. Only submitMsg shows and
 * hides a loading indicator, and it asks the view to refresh remarks after a successful post.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.StuTeaQuesDetailContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqRemark;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class StuTeaQuesDetailPresenter extends BasePresenter<StuTeaQuesDetailContract.Model,StuTeaQuesDetailContract.View> {

    /**
     * Field-injected after construction; no method in this class reads these four fields, and
     * onDestroy clears them.
     */
    @Inject RxErrorHandler mErrorHandler;
    @Inject AppManager mAppManager;
    @Inject ImageLoader mImageLoader;
    @Inject Application mApplication;

    @Inject
    public StuTeaQuesDetailPresenter(StuTeaQuesDetailContract.Model model, StuTeaQuesDetailContract.View rootView) {
        super(model,rootView);
    }

    /**
     * Sends the id as a decimal string under "id", so 42 becomes "42"; the value is not checked,
     * so zero or negative ids are still sent to the server.
     */
    public void getQuesDetail(int quesionId){
        Map<String, String> params = BaseParams.createParams();
        params.put("id", ""+quesionId);
        // The request starts as soon as this method subscribes, and each call starts a new one;
        // nothing here binds the stream to the view's lifecycle.
        RetrofitManager.getInstance().mApis.getQuesDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    // The branch depends on the success flag in the response body; when the flag
                    // is false, the server's message is shown and the view is not called.
                    if(respons.getSuccess()){
                        mRootView.setQuesDetail(respons.getResult());
                    }else{
                        Log.d(TAG,"获取问题详情失败："+ respons.getMessage());
                        ToastUtils.showShortText(respons.getMessage());
                    }
                }, err -> {
                    // Transport and parsing errors arrive here instead of in onNext; their
                    // localized message is logged and shown as a toast.
                    Log.d(TAG,"获取问题详情失败："+ err.getLocalizedMessage());
                    ToastUtils.showShortText(err.getLocalizedMessage());
                });
    }

    /**
     * Same flow as getQuesDetail, but it calls the teacher-question endpoint and passes the result
     * to setTeaQuesDetail.
     */
    public void getTeaQuesDetail(int quesionId){
        Map<String, String> params = BaseParams.createParams();
        params.put("id", ""+quesionId);
        RetrofitManager.getInstance().mApis.getTeaQuesDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    if(respons.getSuccess()){
                        mRootView.setTeaQuesDetail(respons.getResult());
                    }else{
                        Log.d(TAG,"获取问题详情失败1："+ respons.getMessage());
                        ToastUtils.showShortText(respons.getMessage());
                    }
                }, err -> {
                    Log.d(TAG,"获取问题详情失败："+ err.getLocalizedMessage());
                    ToastUtils.showShortText(err.getLocalizedMessage());
                });
    }

    /**
     * A null request does nothing: no loading indicator, no request and no callback.
     */
    public void submitMsg(ReqRemark rr){
        if(null!=rr){
            mRootView.showLoading();
            // Sends the parameter map built by the remark object itself rather than one made from
            // BaseParams here.
            RetrofitManager.getInstance().mApis.submitMsg(rr.getMaps())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(respons -> {
                        // The indicator is hidden first in both callbacks, so it goes away whether
                        // the post succeeds, is rejected or fails.
                        mRootView.hideLoading();
                        if(respons.getSuccess()){
                            // Only a successful post triggers a remark refresh, which passes
                            // Constants.REFRESH_FORCE to the view.
                            mRootView.refreshRemark(Constants.REFRESH_FORCE);
                        }else{
                            Log.d(TAG,"发表评论失败："+ respons.getMessage());
                            ToastUtils.showShortText(respons.getMessage());
                        }
                    }, err -> {
                        mRootView.hideLoading();
                        Log.d(TAG,"发表评论失败："+ err.getLocalizedMessage());
                        ToastUtils.showShortText(err.getLocalizedMessage());
                    });
        }
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the injected references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
