/*
 * Drives a user's home page: it loads the profile and member list, follows or unfollows, reports,
 * blocks, and checks whether a notice exists, passing results to the view's callback methods. Each
 * request goes through RetrofitManager's shared API and is bound to the view's lifecycle. Some
 * requests turn beans into maps with JsonHelper.beanToMap; the rest build maps from
 * BaseParams.createParams. The follow, report and block calls show a loading indicator and hide it
 * on every outcome, while the read calls run without one. No state is kept between calls.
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
import com.briletix.atteacher.mvp.contract.AllRoleHomePageContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqFocusOrCancel;
import com.briletix.atteacher.mvp.model.api.param.req.ReqGetUserInfo;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitReport;

import ezy.boost.update.JsonHelper;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@ActivityScope
public class AllRoleHomePagePresenter extends BasePresenter<AllRoleHomePageContract.Model,AllRoleHomePageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AllRoleHomePagePresenter(AllRoleHomePageContract.Model model, AllRoleHomePageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected helpers are dropped so this presenter no
        // longer refers to them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Success passes the result to cbReqGetUserInfo; otherwise the message is shown as a toast and
     * logged, and the view gets no callback.
     */
    public void reqGetUserInfo(ReqGetUserInfo req){
        RetrofitManager.getInstance().mApis.getUserInfo(JsonHelper.beanToMap(req,true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if(res.getSuccess()){
                        mRootView.cbReqGetUserInfo(res.getResult());
                    }
                    else{
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                },err -> {
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    /**
     * Only the first page is requested, with rows set to 100, so the view receives at most what
     * that single page returns. Failures are logged only, without a toast.
     */
    public void listMember(int authorId,int userId){
        Map<String,String> map = BaseParams.createParams();
        // The author id is sent under the key orgId and the user id under stuId.
        map.put("orgId",authorId+"");
        map.put("stuId",userId+"");
        map.put("page","1");
        map.put("rows","100");
        RetrofitManager.getInstance().mApis.listMemberForHome(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if(res.getSuccess()){
                        mRootView.cbListMember(res.getResult().list);
                    }
                    else{
                        Timber.d(res.getMessage());
                    }
                },err ->  Timber.d(err.getMessage()));
    }

    /**
     * isFollow is not sent with the request; it is only echoed back to cbReqFocusOrCancel after
     * success, so the view's new state comes from the caller's flag and not from the response.
     */
    public void reqFocusOrCancel(boolean isFollow,ReqFocusOrCancel req){
        // Hidden again in both result branches before any toast or callback.
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.requestFocus(JsonHelper.beanToMap(req,true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if(res.getSuccess()){
                        mRootView.cbReqFocusOrCancel(isFollow);
                    }
                    else{
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                },err -> {
                    mRootView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }
    /**
     * Success shows a fixed confirmation toast before calling cbReqSubmitReport; failures show the
     * server or error message instead.
     */
    public void reqSubmitReport(ReqSubmitReport req){
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.submitReport(JsonHelper.beanToMap(req,true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if(res.getSuccess()){
                        ToastUtils.showShortText("举报成功");
                        mRootView.cbReqSubmitReport();
                    }
                    else{
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                },err -> {
                    mRootView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }
    //拉黑
    public void submitBlack(int stuId,int blackId,int add){
        // The ids and the add flag are sent as decimal text; for example, add 1 goes out as "1".
        mRootView.showLoading();
        Map<String,String> map = BaseParams.createParams();
        map.put("stuId",stuId+"");
        map.put("blackId",blackId+"");
        map.put("add",add+"");
        RetrofitManager.getInstance().mApis.submitBlack(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    // Success always reports true to cbSubmitBlack and shows the same toast,
                    // whatever add value was sent.
                    if(res.getSuccess()){
                        ToastUtils.showShortText("拉黑成功");
                        mRootView.cbSubmitBlack(true);
                    }
                    else{
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                },err -> {
                    mRootView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }
    //查询是否发布过公告
    public void hasInfo(int stuId,String moduleId,String originalId){
        // String concatenation turns a null moduleId or originalId into the text "null" rather
        // than leaving the key out.
        Map<String,String> map = BaseParams.createParams();
        map.put("stuId",stuId+"");
        map.put("module",moduleId+"");
        map.put("orgId",originalId+"");

        RetrofitManager.getInstance().mApis.getNoticeDetail(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    // Any unsuccessful response is treated as no notice: a fixed toast is shown
                    // instead of the server message, and cbHasInfo is only ever called with true.
                    if(res.getSuccess()){
                        mRootView.cbHasInfo(true);
                    }
                    else{
                        ToastUtils.showShortText("暂无公告");
                        Timber.d(res.getMessage());
                    }
                },err -> {
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }
}
