/*
 * Fetches pages of user fan and focus lists from the remote API and hands each page to a
 * FindFanListView. Both methods stamp the current page onto the request, run the call on the IO
 * scheduler, deliver the result on the Android main thread and report success or failure through
 * callBackRequest. They share one page counter, which moves forward only after a successful
 * response.
 */
package com.briletix.atteacher.viewPager.find;

import com.google.gson.Gson;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqVodFanList;
import com.briletix.atteacher.mvp.model.entity.FindUserFan;
import com.briletix.atteacher.viewPager.base.AllenBasePresenterImpl;

import ezy.boost.update.JsonHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class FindFanListPresenterImpl extends AllenBasePresenterImpl<FindFanListView, List<FindUserFan>> implements FindFanListPresenter {

    /**
     * Next page to ask for, starting at 1; both request methods read and advance this same
     * counter.
     */
    private int page = 1;

    @Inject
    public FindFanListPresenterImpl() {
    }

    @Override
    public void requestList(boolean isRefresh, ReqVodFanList req) {
        if (isRefresh) page = 1;
        req.setPage(page);
        // Holds the page that was sent, so a success advances from it: with page 3, success sets
        // 4, while a failure leaves 3 and the next call asks for 3 again.
        final int reqPage = page;

        // The subscription is kept in the inherited mDisposable field; the call runs on the IO
        // scheduler and its callbacks arrive on the main thread.
        mDisposable = RetrofitManager.getInstance().mApis
                .listUserFan(JsonHelper.beanToMap(req, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        LogUtil.e("listVod：" + new Gson().toJson(res.getResult().list));
                        mView.callBackRequest(true, isRefresh, res.getResult().list);
                        page = reqPage + 1;
                    } else {
                        // A response flagged unsuccessful reaches the view with null data, so the
                        // view has to handle a null list.
                        mView.callBackRequest(false, isRefresh, null);
                        LogUtil.e("listVod：" + res.getMessage());
                    }
                }, err -> {
                    mView.callBackRequest(false, isRefresh, null);
                    LogUtil.e("listVod：" + err.getLocalizedMessage());
                });
    }

    @Override
    public void requestFocusList(boolean isRefresh, ReqVodFanList req) {
        if (isRefresh) page = 1;
        req.setPage(page);
        final int reqPage = page;

        mDisposable = RetrofitManager.getInstance().mApis
                .listUserFocus(JsonHelper.beanToMap(req, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        LogUtil.e("listVod：" + new Gson().toJson(res.getResult().list));
                        mView.callBackRequest(true, isRefresh, res.getResult().list);
                        page = reqPage + 1;
                    } else {
                        mView.callBackRequest(false, isRefresh, null);
                        LogUtil.e("listVod：" + res.getMessage());
                    }
                }, err -> {
                    mView.callBackRequest(false, isRefresh, null);
                    LogUtil.e("listVod：" + err.getLocalizedMessage());
                });
    }
}
