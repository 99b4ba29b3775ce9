/*
 * Fetches chart and summary data for one student and module and passes it to the view. The two
 * list requests share one parameter set and differ only in the endpoint they call and the view
 * callback that receives the list; both wrap the call in a loading indicator. The summary request
 * runs without one. All three call the API singleton directly instead of the injected model. They
 * report server or error failures as a short toast plus a debug log.
 */
package com.briletix.atteacher.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.TabDCOverviewContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@FragmentScope
public class TabDCOverviewPresenter extends BasePresenter
        <TabDCOverviewContract.Model, TabDCOverviewContract.View> {
    @Inject
    public TabDCOverviewPresenter(TabDCOverviewContract.Model model, TabDCOverviewContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Values are sent as strings. Concatenating with "" turns a null countType into the text
     * "null", while startTime is put as given. The type argument is echoed back through
     * cbReqAllData so the view can match the list to the request that produced it.
     */
    public void reqAllData(int stuId, int moduleId, String countType, String startTime, int type) {
        Map<String, String> params = BaseParams.createParams();
        params.put("stuId","" + stuId);
        params.put("moduleId","" + moduleId);
        params.put("countType","" + countType);
        params.put("startTime", startTime);
        params.put("type","" + type);

        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.listDataByTimeForTotal(params).compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(res->{
                    // hideLoading runs first in both the success and error branches, so the
                    // indicator from showLoading is cleared whatever the outcome. On a server
                    // failure the view gets no callback, only the toast.
                    mRootView.hideLoading();
                    if (res.getSuccess()){
                        mRootView.cbReqAllData(type,res.getResult().list);
                    }else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                },err->{
                    mRootView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    /**
     * Same parameters and loading handling as reqAllData, but against a different endpoint, and
     * the list goes to cbReqAddData instead.
     */
    public void reqAddData(int stuId, int moduleId, String countType, String startTime, int type) {
        Map<String, String> params = BaseParams.createParams();
        params.put("stuId","" + stuId);
        params.put("moduleId","" + moduleId);
        params.put("countType","" + countType);
        params.put("startTime", startTime);
        params.put("type","" + type);

        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.listDataByTimeForIncrement(params).compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(res->{
                    mRootView.hideLoading();
                    if (res.getSuccess()){
                        mRootView.cbReqAddData(type,res.getResult().list);
                    }else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                },err->{
                    mRootView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    public void getDataSummary(int stuId, int moduleId) {
        Map<String, String> params = BaseParams.createParams();
        params.put("stuId","" + stuId);
        params.put("moduleId","" + moduleId);

        // There is no showLoading/hideLoading pair here. On success the whole result object, not a
        // list field, goes to cbGetDataSummary.
        RetrofitManager.getInstance().mApis.getSummary(params).compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(res->{
                    if (res.getSuccess()){
                        mRootView.cbGetDataSummary(res.getResult());
                    }else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                },err->{
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }
}
