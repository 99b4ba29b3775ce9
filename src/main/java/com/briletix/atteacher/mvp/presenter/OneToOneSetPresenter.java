/*
 * Loads and saves one-to-one settings for a view that is handed in through the constructor rather
 * than injected. getInfo turns the request bean into a query map and passes the result to
 * cbGetInfo. submitInfo sends the request bean as a JSON body alongside the common parameters and
 * closes the screen once the save succeeds. Failures in either call appear as short toasts through
 * ToastUtils and are logged with Timber.
 */
package com.briletix.atteacher.mvp.presenter;

import com.google.gson.Gson;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.OneToOneSetContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqGetInfo;
import com.briletix.atteacher.mvp.model.api.param.req.ReqOneInfo;

import ezy.boost.update.JsonHelper;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

public class OneToOneSetPresenter implements OneToOneSetContract.presenter {
    private OneToOneSetContract.view mView;

    public OneToOneSetPresenter(OneToOneSetContract.view view) {
        this.mView = view;
    }

    public void submitInfo(ReqOneInfo req) {
        mView.showLoading("正在保存中");
        // Only the common base parameters travel in this map; the settings themselves go in the
        // JSON body built next.
        Map<String, String> params = BaseParams.createParams();
        String json = new Gson().toJson(req);
        // The Gson output is tagged application/json, so the server receives the settings as a
        // JSON body and not as form fields.
        MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, json);

        RetrofitManager.getInstance()
                .mApis
                .submitInfo(params,body)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mView))
                .subscribe(res -> {
                    mView.hideLoading();
                    if (res.getSuccess()) {
                        // On success the screen is closed first, and the confirmation toast is
                        // raised through ToastUtils rather than through the view.
                        mView.killMyself();
                        ToastUtils.showShortText("保存成功");
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    mView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    public void getInfo(ReqGetInfo req) {
        mView.showLoading();
        RetrofitManager.getInstance()
                .mApis
                .getInfo(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mView))
                .subscribe(res -> {
                    mView.hideLoading();
                    if (res.getSuccess()) {
                        mView.cbGetInfo(res.getResult());
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    mView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }
}
