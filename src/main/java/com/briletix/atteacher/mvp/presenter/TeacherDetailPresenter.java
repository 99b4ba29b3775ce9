/*
 * Fetches one teacher's details by id and passes the result to an activity-scoped view. The method
 * shows a loading indicator, sends the request built from ReqTeacherDetail's map, and hides the
 * indicator on success, server failure and thrown error alike. Failures are shown as a toast and
 * logged. onDestroy releases the field-injected framework objects.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.TeacherDetailContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqTeacherDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TeacherDetailPresenter extends BasePresenter<TeacherDetailContract.Model, TeacherDetailContract.View> {
    /**
     * These four fields are filled by member injection after construction, and onDestroy clears
     * them again.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public TeacherDetailPresenter(TeacherDetailContract.Model model, TeacherDetailContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        // The base class is torn down first, then the references held here are set to null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getNetData(int teaId){
        ReqTeacherDetail req = new ReqTeacherDetail(teaId);
        mRootView.showLoading();
        // Unlike the calls that use RxLifecycleUtils elsewhere in these presenters, this
        // subscription is not tied to the view's lifecycle. Work is on an io thread, results on
        // the main thread.
        RetrofitManager.getInstance().mApis.getTeaDetail(req.getMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    // The indicator is hidden before branching, so it clears whether or not the
                    // server reports success.
                    mRootView.hideLoading();
                    if(respons.getSuccess()) {
                        mRootView.netResult(respons.getResult());
                    }else {
                        ToastUtils.showShortText(respons.getMessage());
                        LogUtil.d("getTeaDetail","获取老师详细信息失败 " + respons.getMessage());
                    }
                }, err -> {
                    mRootView.hideLoading();
                    ToastUtils.showShortText(err.getLocalizedMessage());
                    LogUtil.d("getTeaDetail","获取老师详细信息失败 " + err.getLocalizedMessage());
                });
    }


}
