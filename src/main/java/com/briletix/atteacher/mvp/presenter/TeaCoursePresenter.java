/*
 * Requests pages of a teacher's course list for one course type and hands the rows to a view. This
 * presenter is created by hand with its view rather than injected. It keeps three pieces of state
 * between calls: the page counter, the type last requested and an in-flight flag. Overlapping
 * calls are dropped, and a repeat of the same type is dropped unless it is forced.
 */
package com.briletix.atteacher.mvp.presenter;

import android.util.Log;

import com.briletix.atteacher.app.utils.EncryMobUtil;
import com.briletix.atteacher.mvp.contract.TeaCourseContract;
import com.briletix.atteacher.mvp.model.api.ApiRetrofit;
import com.briletix.atteacher.mvp.model.api.param.req.ReqTeaCourseList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TeaCoursePresenter implements TeaCourseContract.presenter{

    private int page = 1;
    /**
     * Starts as -3, so the first call goes ahead unless the caller also passes -3 without forcing.
     */
    private int type = -3;
    private TeaCourseContract.view mView;
    private boolean isUpdating = false;

    public TeaCoursePresenter(TeaCourseContract.view mView){
        this.mView = mView;
    }


    public void teaCourseList(boolean isRefreshing, boolean isForced, int type, ReqTeaCourseList reqTeaCourseList) {
        // While a request is in flight, further calls return at once and are not queued.
        if(isUpdating){
            return;
        }

        // A non-forced call for the current type is skipped. For example, after type 2 has loaded,
        // calling with type 2 again does nothing, while type 1 loads.
        if(!isForced && this.type == type){
            return;
        }

        isUpdating = true;
        // The type is stored before the response arrives, so even if this load fails, a later
        // non-forced call for the same type is skipped.
        this.type = type;
        if(isRefreshing){
            page = 1;
        }
        reqTeaCourseList.setPage(page);
        // The request object is passed to encrypt before it is sent.
        EncryMobUtil.encrypt(reqTeaCourseList);
        ApiRetrofit.getInstance().api.listMyCourseForTea(reqTeaCourseList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    if(respons.success()){
                        mView.setTeaCourseList(respons.getData().getRows(),type,isRefreshing, false);
                        page++;
                    }else {
                        mView.setTeaCourseList(null,type,isRefreshing, true);
                    }
                    // The flag must be cleared on every outcome, or all later calls would return
                    // early.
                    isUpdating = false;
                },err -> {
                    mView.setTeaCourseList(null,type,isRefreshing, true);
                    isUpdating = false;
                    Log.d("Nimbus", String.valueOf(err.getMessage()));
                });
    }
}
