/*
 * Loads teacher lists page by page for an activity's view, tagging each request with the logged-in
 * teacher's id. Each call checks an in-flight flag, re-enables "load more" on the view's refresh
 * layout, sets the page, converts the request bean to a map and sends it. The response list goes
 * to addList together with the page it came from. The page counter advances only on success, and
 * the flag is cleared on every outcome.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.contract.TeacherListContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqTeacherListParams;

import ezy.boost.update.JsonHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@ActivityScope
public class TeacherListPresenter extends BasePresenter<TeacherListContract.Model, TeacherListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Next page to load. It is reset to 1 by a refresh and advanced only after a successful
     * response.
     */
    private int page = 1;
    /**
     * Set while a request is running, so overlapping calls are dropped rather than queued.
     */
    private boolean isRequesting = false;

    @Inject
    public TeacherListPresenter(TeacherListContract.Model model, TeacherListContract.View rootView) {
        super(model, rootView);
    }

    public void list(boolean isRefresh, ReqTeacherListParams reqTeacherList) {
        if(isRequesting){
            return;
        }
        // Clears any earlier no-more-data state on the refresh layout before every accepted
        // request, refresh or not.
        mRootView.getRefreshLayout().setNoMoreData(false);
        if (isRefresh) {
            page = 1;
        }
        isRequesting = true;
        reqTeacherList.setPage(page);

        // When no user is logged in, the teacher id sent is 0.
        reqTeacherList.setTeaId(XswApplication.APP.user != null ? XswApplication.APP.user.getTeacherId() : 0);
        RetrofitManager.getInstance().mApis.listTeacher(JsonHelper.beanToMap(reqTeacherList, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getSuccess()) {
                        // page is passed before it is incremented, so the view gets the number of
                        // the page just loaded. For example, a refresh passes 1 and then leaves
                        // page at 2.
                        mRootView.addList(response.getResult().list, page, isRefresh, false);
                        page++;
                    }else {
                        // The whole response object is serialized to JSON for both the log and the
                        // message shown to the user.
                        Timber.e("获取数据失败：" + new Gson().toJson(response));
                        mRootView.showMessage("获取数据失败：" + new Gson().toJson(response));
                        // The last argument marks this as a failure, with a null list.
                        mRootView.addList(null, page, isRefresh, true);
                    }
                    isRequesting = false;
                }, error -> {
                    Timber.e("获取数据失败：" + error.getLocalizedMessage());
                    mRootView.showMessage("获取数据失败：" + error.getLocalizedMessage());
                    mRootView.addList(null, page, isRefresh, true);
                    isRequesting = false;
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
