/*
 * Submits ratings in both directions between students and teachers, and loads question details for
 * the rating screen. Each submit shows a loading indicator and sends the rating map built by
 * ReqEvaluate. On success it shows a toast, opens the matching question detail screen with the
 * question id and closes the current screen. The two detail loaders fetch a student-side or
 * teacher-side question by id and pass the result to separate view callbacks. All calls run on the
 * io scheduler and deliver their results on Android's main thread.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.EvaluateContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqEvaluate;
import com.briletix.atteacher.mvp.ui.activity.student.StuQuestionDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeaQuestionDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class EvaluatePresenter extends BasePresenter<EvaluateContract.Model, EvaluateContract.View> {
    /**
     * Injected by Dagger after construction and cleared in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public EvaluatePresenter(EvaluateContract.Model model, EvaluateContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Calls the base teardown before nulling the injected fields, so the presenter stops
     * referencing them once the screen goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    //对老师的评价
    public void submitTeaScore(ReqEvaluate req) {
        // Rates the teacher using req.getTeaMaps() and, on success, opens the student question
        // detail screen for req.getQuesId().
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.submitScore(req.getTeaMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    mRootView.hideLoading();
                    if (respons.getSuccess()) {
                        ToastUtils.showShortText("评价成功");
                        // The Intent is built on XswApplication.APP and launched through ArmsUtils
                        // rather than from the current Activity, which killMyself closes right
                        // after.
                        Intent intent = new Intent(XswApplication.APP, StuQuestionDetailActivity.class);
                        intent.putExtra("questionId", req.getQuesId());
                        ArmsUtils.startActivity(intent);
                        mRootView.killMyself();
                    } else {
                        // A rejected submission is only logged; the indicator is already hidden
                        // and the screen stays open.
                        LogUtil.d("submitScore", "对老师的评价失败 " + respons.getMessage());
                    }
                }, err -> {
                    mRootView.hideLoading();
                    LogUtil.d("submitScore", "对老师的评价失败 " + err.getLocalizedMessage());
                });
    }

    //对学生的评价
    public void submitStuScore(ReqEvaluate req) {
        // Rates the student using req.getStuMaps() through the submitTeaScore endpoint and, on
        // success, opens the teacher question detail screen instead.
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.submitTeaScore(req.getStuMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    mRootView.hideLoading();
                    if (respons.getSuccess()) {
                        ToastUtils.showShortText("评价成功");
                        Intent intent = new Intent(XswApplication.APP, TeaQuestionDetailActivity.class);
                        intent.putExtra("questionId", req.getQuesId());
                        LogUtil.d("Rowan", "questionId-->" + req.getQuesId());
                        ArmsUtils.startActivity(intent);
                        mRootView.killMyself();
                    } else {
                        LogUtil.d("submitTeaScore", "对学生的评价失败 " + respons.getMessage());
                    }
                }, err -> {
                    mRootView.hideLoading();
                    LogUtil.d("submitTeaScore", "对学生的评价失败 " + err.getLocalizedMessage());
                });
    }

    /**
     * Requests the student-side question by id without a loading indicator; a rejected answer or a
     * transport error is logged under TAG and toasted.
     */
    public void getQuesDetail(int quesionId) {
        Map<String, String> params = BaseParams.createParams();
        params.put("id", quesionId + "");
        RetrofitManager.getInstance().mApis.getQuesDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    if (respons.getSuccess()) {
                        mRootView.cbGetQuesDetail(respons.getResult());
                    } else {
                        Log.d(TAG, "获取问题详情失败：" + respons.getMessage());
                        ToastUtils.showShortText(respons.getMessage());
                    }
                }, err -> {
                    Log.d(TAG, "获取问题详情失败：" + err.getLocalizedMessage());
                    ToastUtils.showShortText(err.getLocalizedMessage());
                });
    }


    /**
     * Same flow as getQuesDetail, but calls getTeaQuesDetail and reports to cbGetTeaQuesDetail.
     */
    public void getTeaQuesDetail(int quesionId) {
        Map<String, String> params = BaseParams.createParams();
        params.put("id", quesionId + "");
        RetrofitManager.getInstance().mApis.getTeaQuesDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    if (respons.getSuccess()) {
                        mRootView.cbGetTeaQuesDetail(respons.getResult());
                    } else {
                        Log.d(TAG, "获取问题详情失败1：" + respons.getMessage());
                        ToastUtils.showShortText(respons.getMessage());
                    }
                }, err -> {
                    Log.d(TAG, "获取问题详情失败：" + err.getLocalizedMessage());
                    ToastUtils.showShortText(err.getLocalizedMessage());
                });
    }
}
