/*
 * Handles the screens for inviting someone to a team. It searches for a user, sends new or changed
 * invites, and loads agreement data. Each method builds its parameters, either from a request bean
 * through JsonHelper.beanToMap or as a BaseParams map of stringified ids, and sends it through the
 * shared RetrofitManager API on an io thread with results on the main thread. Results go to view
 * callbacks. Failures are toasted and logged with Timber, except in the two getAgree overloads,
 * which only log. All methods except findUID bind their subscription to the view's lifecycle.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.TeamInviteContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSearchAssist;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitTeamInvite;

import ezy.boost.update.JsonHelper;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@ActivityScope
public class TeamInvitePresenter extends BasePresenter<TeamInviteContract.Model, TeamInviteContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public TeamInvitePresenter(TeamInviteContract.Model model, TeamInviteContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references were member-injected and are dropped after the base class has been
        // destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * This overload takes separate member, org and user ids. It sends userId as stuId, and on
     * success it discards the result; only failures are logged.
     */
    private void getAgree(int memberId, int orgId, int userId){
        Map<String, String> params = BaseParams.createParams();
        params.put("memberId", "" + memberId);
        params.put("orgId", "" + orgId);
        params.put("stuId", "" + userId);


        RetrofitManager.getInstance().mApis.getAgree(params)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (!res.getSuccess()) {
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    Timber.d(err.getMessage());
                });
    }

    /**
     * Shows the loading indicator and hides it on every outcome. This call has no lifecycle
     * binding, so its callbacks are not tied to the view's lifecycle.
     */
    public void findUID(ReqSearchAssist req) {
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.searchAssist(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        // The search result is passed unchanged to the view.
                        mRootView.cbFindUID(res.getResult());
                    }else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    mRootView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    /**
     * hideLoading runs on every outcome, although this method does not call showLoading itself.
     */
    public void submit(ReqSubmitTeamInvite req) {
        RetrofitManager.getInstance().mApis.submitSendInvite(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        ToastUtils.showShortText("发送成功");
                        // cbSumbit is only ever called with true. A failed send gives just a toast
                        // and a log line, with no callback.
                        mRootView.cbSumbit(true);
                    }else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    mRootView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    /**
     * Same flow as submit, but it posts to the change-invite endpoint instead of the send-invite
     * one.
     */
    public void submitChange(ReqSubmitTeamInvite req){
        RetrofitManager.getInstance().mApis.submitChangeInvite(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        ToastUtils.showShortText("发送成功");
                        mRootView.cbSumbit(true);
                    }else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    mRootView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    /**
     * Public overload that the view's data fill depends on. anchorId is sent as memberId, and
     * userId is sent as both orgId and stuId. For example, (7, 3) sends memberId=3, orgId=7,
     * stuId=7.
     */
    public void getAgree(int userId, int anchorId){
        Map<String, String> params = BaseParams.createParams();
        params.put("memberId", "" + anchorId);
        params.put("orgId", "" + userId);
        params.put("stuId", "" + userId);


        RetrofitManager.getInstance().mApis.getAgree(params)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        // Only this overload forwards the agreement result to the view; failures
                        // are only logged.
                        mRootView.fillData(res.getResult());
                    }else {
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    Timber.d(err.getMessage());
                });
    }
}
