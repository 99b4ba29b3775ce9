/*
 * Pages through one-to-one teachers, checks whether a student currently has a live session, and
 * submits time purchases. listTeas keeps the next page number in the presenter, so refresh and
 * load-more calls share one counter and must go through the same instance. Each call sends its
 * parameters and, on the main thread, reports to a matching view callback. Only buyTime shows a
 * loading indicator.
 */
package com.briletix.atteacher.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.FindOneToOneContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqListTea;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitAppoint;

import ezy.boost.update.JsonHelper;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class FindOneToOnePresenter extends BasePresenter<FindOneToOneContract.Model, FindOneToOneContract.View> {

    /**
     * Next page to request: it starts at 1, is reset by a refresh and is advanced only after a
     * successful response.
     */
    int page = 1;

    @Inject
    public FindOneToOnePresenter(FindOneToOneContract.Model model, FindOneToOneContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Example: a refresh sends page 1 and moves the counter to 2, and the next load-more sends 2.
     * If that fails, the counter stays at 2, so the same page is asked for again.
     */
    public void listTeas(boolean isRef, ReqListTea req) {
        if (isRef) {
            page = 1;
        }
        req.setPage(page);
        RetrofitManager.getInstance().mApis.listOneToOneTeacher(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    Timber.d(JsonHelper.toJSON(res));
                    if (res.getSuccess()) {
                        // The first argument is false for server answers and true only for
                        // transport errors, so the view can tell a network failure from a rejected
                        // page; failures pass null as the list.
                        mRootView.cbListTeas(false, isRef, res.getResult().list);
                        page++;
                    } else {
                        mRootView.cbListTeas(false, isRef, null);
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    mRootView.cbListTeas(true, isRef, null);
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    public void getLiving(int userId) {
        Map<String, String> map = BaseParams.createParams();
        // The user id goes out under the stuId key.
        map.put("stuId", userId + "");
        RetrofitManager.getInstance().mApis.getLiving(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    Timber.d(JsonHelper.toJSON(res));
                    if (res.getSuccess()) {
                        mRootView.cbGetLiving(res.getResult());
                    } else {
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    public void buyTime(ReqSubmitAppoint req) {
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.submitAppoint(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        // The view is told only about success; a rejected purchase shows the
                        // server message instead of calling cbBuyTime.
                        mRootView.cbBuyTime(true);
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    mRootView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }
}
