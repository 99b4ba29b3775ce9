/*
 * Drives the teacher-contact screen for a submitted question: cancelling the request to a teacher,
 * asking for a new teacher, or naming a specific teacher. Each method shows a loading state, calls
 * the shared Retrofit API on the io scheduler with results on the main thread, and ends the
 * loading state on every outcome. Only some outcomes reach the view: cancelling returns to the
 * home screen, a successful appointment calls cbAppointTea, and a failed appointment restarts the
 * view's timer.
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
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.ContactTeacherContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqAppointTea;
import com.briletix.atteacher.mvp.model.api.param.req.ReqCancelTea;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ContactTeacherPresenter extends BasePresenter<ContactTeacherContract.Model, ContactTeacherContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * 取消老师
     *
     * @param quesionId
     */
    public void quesCancel(int quesionId) {
        // The question id, the current user's id and a fixed user type are sent with an empty
        // reason. This assumes XswApplication.APP.user is set.
        Map<String, String> params = BaseParams.createParams();
        params.put("id", quesionId + "");
        params.put("userId", XswApplication.APP.user.getId() + "");
        params.put("userType", "100");
        params.put("reason", "");
        mRootView.showLoading("取消@老师中...");
        RetrofitManager.getInstance().mApis.quesCancel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(respons -> {
                    mRootView.hideLoading();
                    if (respons.getSuccess()) {
                        // A successful cancel goes back to the home screen and closes this view.
                        ArmsUtils.startActivity(HomeActivity.class);
                        mRootView.killMyself();
                    } else {
                        Log.d(TAG, "取消@老师失败：" + respons.getMessage());
                        // A server-side refusal is shown through the view, while later methods use
                        // a toast.
                        mRootView.showMessage(respons.getMessage());
                    }
                }, e -> {
                    mRootView.hideLoading();
                    Log.d(TAG, "取消@老师失败：" + e.getLocalizedMessage());
                    mRootView.showMessage("取消@老师失败：" + e.getLocalizedMessage());
                });
    }

    /**
     * Sends the request built by ReqCancelTea so the question is offered to other teachers. The
     * outcome is shown only as a toast, with no view callback.
     */
    public void goFindTea(ReqCancelTea req) {
        mRootView.showLoading("正在寻找新老师");
        RetrofitManager.getInstance().mApis
                .submitCancelTea(req.getMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(respons -> {
                    mRootView.hideLoading();
                    if (respons.getSuccess()) {
                        ToastUtils.showShortText("问题已发送");
                    } else {
                        LogUtil.d(TAG, "寻找老师失败：" + respons.getMessage());
                        ToastUtils.showShortText(respons.getMessage());
                    }
                }, e -> {
                    mRootView.hideLoading();
                    LogUtil.d(TAG, "寻找老师失败：" + e.getLocalizedMessage());
                    ToastUtils.showShortText("寻找老师失败：" + e.getLocalizedMessage());
                });
    }

    /**
     * Asks the server to assign the teacher described by the ReqAppointTea request.
     */
    public void appointTea(ReqAppointTea req) {
        mRootView.showLoading("正在指定老师");
        RetrofitManager.getInstance().mApis
                .submitAppointTea(req.getMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(respons -> {
                    mRootView.hideLoading();
                    if (respons.getSuccess()) {
                        ToastUtils.showShortText("指定老师成功");
                        // Only a successful appointment notifies the view.
                        mRootView.cbAppointTea();
                    } else {
                        LogUtil.d(TAG, "寻找老师失败：" + respons.getMessage());
                        ToastUtils.showShortText(respons.getMessage());
                    }
                }, e -> {
                    mRootView.hideLoading();
                    LogUtil.d(TAG, "寻找老师失败：" + e.getLocalizedMessage());
                    ToastUtils.showShortText("寻找老师失败：" + e.getLocalizedMessage());
                    // Only a transport error restarts the view's timer. A response that is not a
                    // success does not.
                    mRootView.startTimer();
                });
    }

    @Inject
    public ContactTeacherPresenter(ContactTeacherContract.Model model, ContactTeacherContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The injected references are cleared after the base teardown so they are not held past
        // the view's life.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
