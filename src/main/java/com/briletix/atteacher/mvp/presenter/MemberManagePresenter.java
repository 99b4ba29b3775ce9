/*
 * Loads a paged member list for one org, optionally filtered by name, and toggles a member's
 * show-on-home flag. The page field is shared across getTeamPers calls: a refresh resets it to 1,
 * each successful load advances it, and a failure leaves it unchanged so the same page is
 * requested again. Both requests run through RxScheduler.Obs_io_main and are bound to the view's
 * lifecycle, and each result or error ends in a view callback or message. setShowOnHome brackets
 * its request with showLoading and hideLoading.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.mvp.contract.MemberManageContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@ActivityScope
public class MemberManagePresenter extends BasePresenter<MemberManageContract.Model, MemberManageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Next page to request, starting at 1. Example: a refresh loads page 1 and sets this to 2,
     * then a load-more asks for page 2 and moves it to 3.
     */
    int page = 1;

    @Inject
    public MemberManagePresenter(MemberManageContract.Model model, MemberManageContract.View rootView) {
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

    public void getTeamPers(boolean isRefresh, int orgId, String key) {
        if (isRefresh)
            page = 1;
        Map<String, String> map = BaseParams.createParams();
        map.put("page", page + "");
        // An empty or null key leaves out the name filter, so the request carries only page and
        // orgId.
        if (!TextUtils.isEmpty(key))
            map.put("name", key);
        map.put("orgId", orgId + "");
        RetrofitManager.getInstance().mApis
                .listMember(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        // The first argument means the request worked. A server-side failure
                        // passes false, as a transport error does, so the page can be retried.
                        mRootView.cbGetTeamPers(true, isRefresh, res.getResult().list);
                        // Advanced only after the view has taken the rows, so a failed page is
                        // never skipped.
                        page++;
                    } else {
                        mRootView.cbGetTeamPers(false, isRefresh, null);
                    }
                }, err -> {
                    mRootView.cbGetTeamPers(false, isRefresh, null);
                    Timber.d(err.getMessage());
                });
    }

    public void setShowOnHome(int pos, int orgId, int memberId, int show) {
        Map<String, String> map = BaseParams.createParams();
        map.put("orgId", orgId + "");
        map.put("memberId", memberId + "");
        map.put("show", show + "");
        // Loading is shown before the request, and both handlers below hide it, so the indicator
        // ends on success, refusal or error.
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis
                .submitMemberShowOnHome(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        mRootView.showMessage("更改成功");
                        // pos is not sent to the server; it is passed back unchanged together with
                        // the new show value. A refusal or error gets no callback, only a message.
                        mRootView.cbsSetShowOnHome(true, pos, show);
                    } else mRootView.showMessage(res.getMessage());
                }, err -> {
                    mRootView.hideLoading();
                    mRootView.showMessage(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }
}
