package com.briletix.atteacher.mvp.presenter.mine;

import android.util.Log;

import com.briletix.atteacher.app.utils.EncryMobUtil;
import com.briletix.atteacher.mvp.contract.mine.CourseView;
import com.briletix.atteacher.mvp.model.api.ApiRetrofit;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyCourse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A plain presenter created by hand: pages the student's bought courses of one type
 * (Api.listMyCourse).
 */
public class CoursePresenter {

    private int page = 1;
    /**
     * -3 is "no type loaded yet", so the first request for any type goes through.
     */
    private int type = -3;
    private CourseView mView;
    private boolean isUpdating = false;

    public CoursePresenter(CourseView mView) {
        this.mView = mView;
    }

    /**
     * One request at a time; asking again for the type already loaded is ignored unless forced.
     * The result goes to cbList(list, type, isRefreshing, isError).
     */
    public void list(boolean isRefreshing, boolean isForced, int type, ReqMyCourse req) {
        if (isUpdating) {
            return;
        }
        if (!isForced && this.type == type) {
            return;
        }
        isUpdating = true;
        this.type = type;
        if (isRefreshing) {
            page = 1;
        }
        req.setPage(page);
        EncryMobUtil.encrypt(req);
        mView.showLoading();
        ApiRetrofit.getInstance().api.listMyCourse(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    isUpdating = false;
                    mView.hideLoading();
                    if (respons.success()) {
                        mView.cbList(respons.getData().getRows(), type, isRefreshing, false);
                        page++;
                    } else {
                        mView.cbList(null, type, isRefreshing, true);
                    }
                }, err -> {
                    isUpdating = false;
                    mView.hideLoading();
                    mView.cbList(null, type, isRefreshing, true);
                    Log.d("CoursePresenter", String.valueOf(err.getMessage()));
                });
    }
}
