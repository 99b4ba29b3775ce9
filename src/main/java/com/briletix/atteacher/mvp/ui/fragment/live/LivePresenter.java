/*
 * Runs the live page's two requests and reports each result to an ILiveView. list pages through
 * courses using the page counter, while getLiveOutline fetches one unpaged list. Each passes its
 * request through EncryMobUtil.encrypt, sends it on an IO thread and delivers the result on the
 * main thread, but only while the view is still attached. Both kinds of failure, a response
 * without success and a thrown error, reach the view as success=false with a null list.
 */
package com.briletix.atteacher.mvp.ui.fragment.live;

import android.util.Log;

import com.briletix.atteacher.app.utils.EncryMobUtil;
import com.briletix.atteacher.mvp.model.api.ApiRetrofit;
import com.briletix.atteacher.mvp.model.api.param.req.ReqCourseList;
import com.briletix.atteacher.mvp.model.api.param.req.ReqOutlineList;
import com.briletix.atteacher.mvp.ui.base.BasePresenter;
import com.briletix.atteacher.mvp.ui.base.DSBaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The live page's presenter: pages the course catalogue (Api.listCourse) and loads the lessons now
 * live for a grade (Api.listLiveCatalog).
 */
public class LivePresenter extends BasePresenter<ILiveView> {

    /**
     * Next page of the catalogue; reset by a refresh, advanced only on success.
     */
    private int page = 1;

    public LivePresenter(DSBaseFragment fragment) {
        super(fragment);
    }

    /**
     * A refresh restarts at page 1. Example: a refresh asks for page 1 and, on success, leaves
     * page at 2. A following load-more asks for page 2; if it fails, page stays at 2, so the next
     * attempt repeats it.
     */
    public void list(boolean isRefresh, ReqCourseList req) {
        if (isRefresh) {
            page = 1;
        }
        // The page number is put into the request before the request is handed to encrypt and
        // sent.
        req.setPage(page);
        EncryMobUtil.encrypt(req);
        ApiRetrofit.getInstance().api.listCourse(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    // A response that arrives after the view has detached is dropped without a
                    // callback.
                    if (!isViewAttached()) return;
                    if (respons.success()) {
                        getView().cbList(true, isRefresh, respons.getData().getRows());
                        page++;
                    } else {
                        getView().cbList(false, isRefresh, null);
                    }
                }, err -> {
                    Log.d("LivePresenter", String.valueOf(err.getMessage()));
                    if (isViewAttached()) getView().cbList(false, isRefresh, null);
                });
    }

    public void getLiveOutline(ReqOutlineList req) {
        EncryMobUtil.encrypt(req);
        ApiRetrofit.getInstance().api.listLiveCatalog(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    if (!isViewAttached()) return;
                    // Rows are read only when success() holds; otherwise null is passed along with
                    // false.
                    getView().cbGetLiveOutline(respons.success(), respons.success() ? respons.getData().getRows() : null);
                }, err -> {
                    Log.d("LivePresenter", String.valueOf(err.getMessage()));
                    if (isViewAttached()) getView().cbGetLiveOutline(false, null);
                });
    }
}
