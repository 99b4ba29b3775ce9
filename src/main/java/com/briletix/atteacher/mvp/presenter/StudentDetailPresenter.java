/*
 * Loads one student's detail for the view. getNetData wraps the id in a ReqStudentDetail, sends
 * that object's parameter map through the shared API on the io scheduler, and delivers the outcome
 * on the main thread. The subscription is bound to the view's lifecycle through RxLifecycleUtils.
 * The loading indicator is hidden on every outcome, and failures are shown as a toast and logged
 * under the "getStuDetail" tag.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.StudentDetailContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqStudentDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class StudentDetailPresenter extends BasePresenter<StudentDetailContract.Model, StudentDetailContract.View> {
    /**
     * Field-injected; apart from being cleared in onDestroy, no method in this class uses these
     * fields.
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
    public StudentDetailPresenter(StudentDetailContract.Model model, StudentDetailContract.View rootView) {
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

    public void getNetData(int studentId) {
        // An id of zero or below is ignored: no indicator, no request and no view callback.
        if (studentId > 0) {
            ReqStudentDetail reqStudentDetail = new ReqStudentDetail(studentId);
            mRootView.showLoading();
            RetrofitManager.getInstance().mApis.getStuDetail(reqStudentDetail.getMaps())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(respons -> {
                                // The indicator is hidden before branching, so it also goes away
                                // when the server rejects the request.
                                mRootView.hideLoading();
                                if (respons.getSuccess()) {
                                    // Only a response whose success flag is set passes its result
                                    // to netResult.
                                    mRootView.netResult(respons.getResult());
                                } else {
                                    ToastUtils.showShortText(respons.getMessage());
                                    LogUtil.d("getStuDetail", "获取学生详细信息失败 " + respons.getMessage());
                                }
                            },
                            err -> {
                                mRootView.hideLoading();
                                ToastUtils.showShortText(err.getLocalizedMessage());
                                LogUtil.d("getStuDetail", "获取学生详细信息失败 " + err.getLocalizedMessage());
                            });
        }
    }
}
