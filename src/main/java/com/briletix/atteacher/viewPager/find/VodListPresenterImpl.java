/*
 * Loads pages of video items from the remote API, either the general list or the followed list,
 * and passes each page to a VodListView. Each method stamps the current page onto the request,
 * sends the map returned by getMaps, and reports the outcome through callBackRequest on the
 * Android main thread. One page counter serves both methods and moves forward only on a successful
 * response.
 */
package com.briletix.atteacher.viewPager.find;

import com.google.gson.Gson;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyFocus;
import com.briletix.atteacher.mvp.model.api.param.req.ReqVodList;
import com.briletix.atteacher.mvp.model.entity.ItemVodList;
import com.briletix.atteacher.viewPager.base.AllenBasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class VodListPresenterImpl extends AllenBasePresenterImpl<VodListView, List<ItemVodList>> implements VodListPresenter {

    /**
     * Page to request next; a refresh in either method puts it back to 1.
     */
    private int page = 1;

    @Inject
    public VodListPresenterImpl() {
    }

    @Override
    public void requestList(boolean isRefresh, ReqVodList req) {
        if (isRefresh) page = 1;
        req.setPage(page);
        // Holds the page sent so a success moves to the following one: a refresh sends 1 and
        // success sets 2, while a failure leaves page unchanged.
        final int reqPage = page;

        // The request runs on the IO scheduler; the subscription is kept in the inherited
        // mDisposable field.
        mDisposable = RetrofitManager.getInstance().mApis
                .listVod(req.getMaps())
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
                    // Errors thrown by the call also reach the view as a failure with null data.
                    mView.callBackRequest(false, isRefresh, null);
                    LogUtil.e("listVod：" + err.getLocalizedMessage());
                });
    }

    @Override
    public void requestFocusList(boolean isRefresh, ReqMyFocus req) {
        if (isRefresh) page = 1;
        req.setPage(page);
        final int reqPage = page;

        mDisposable = RetrofitManager.getInstance().mApis
                .listMyFocus(req.getMaps())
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
