/*
 * Presenter for the home screen that makes two calls through the shared RetrofitManager API
 * instead of its model. submitUser sends the request's parameter map and only logs the outcome.
 * getAppUser fetches the user by mobile number; on success it replaces the app-wide user, stamps
 * the login time, saves the user and posts an update event. Both calls switch from io to the main
 * thread and are bound to the view lifecycle.
 */
package com.briletix.atteacher.mvp.presenter.home;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.mvp.contract.home.HomeContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqNoticeSubmit;
import com.briletix.atteacher.mvp.model.event.EventHome;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页：提交推送设备、认证后刷新用户
 */
@ActivityScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 提交推送设备号
     */
    public void submitUser(ReqNoticeSubmit req) {
        // Success and error are only logged, so a failed submit shows nothing to the user.
        RetrofitManager.getInstance().mApis.submitUser(req.getMaps())
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> LogUtil.d("submitUser", "" + res.getSuccess()),
                        err -> LogUtil.d("submitUser", "" + err.getMessage()));
    }

    /**
     * 刷新用户认证状态
     */
    public void getAppUser(String mobile) {
        // createParams supplies the base parameters, and mobile is added on top before the request
        // is sent.
        Map<String, String> params = BaseParams.createParams();
        params.put("mobile", mobile);
        RetrofitManager.getInstance().mApis.getAppUser(params)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        // The new user is stamped with the current time and saved before the event
                        // is posted, so listeners that read the app user get the updated one. When
                        // success is false, nothing changes and nothing is posted.
                        XswApplication.APP.user = res.getResult().student;
                        XswApplication.APP.user.setLastLogin(System.currentTimeMillis());
                        XswApplication.saveUser();
                        EventBus.getDefault().post(EventHome.newUpdateStuInfoEvent());
                    }
                }, err -> LogUtil.d("getAppUser", "" + err.getMessage()));
    }
}
