/*
 * Loads three kinds of ranking lists, each from its own endpoint, and passes all of them to the
 * same view callback. The caller supplies the full parameter map, and it is passed through as
 * given. Requests switch threads through RxScheduler.Obs_io_main and are bound to the view's
 * lifecycle. A rejected response or an error is only logged through Timber, so the view gets no
 * callback in those cases.
 */
package com.briletix.atteacher.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.mvp.contract.TabAllRankContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@FragmentScope
public class TabAllRankPresenter extends BasePresenter<TabAllRankContract.Model,TabAllRankContract.View> {

    @Inject
    public TabAllRankPresenter(TabAllRankContract.Model model, TabAllRankContract.View rootView) {
        super(model,rootView);
    }

    /**
     * No paging state is kept here; the caller's map must already hold any page or filter keys the
     * endpoint needs.
     */
    public void reqListComment(Map<String, String> map){
        RetrofitManager.getInstance().mApis.listComment(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res->{
                    if(res.getSuccess()){
                        // All three methods deliver to cbReqList, so the callback alone does not
                        // tell which endpoint a list came from; the caller has to track which
                        // request it made.
                        mRootView.cbReqList(res.getResult().list);
                    }else{
                        Timber.d(res.getMessage());
                    }
                },err-> Timber.d(err.getMessage()));
    }

    public void reqListPay(Map<String, String> map){
        // Same flow as reqListComment, but it calls the pay-list endpoint.
        RetrofitManager.getInstance().mApis.listPay(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res->{
                    if(res.getSuccess()){
                        mRootView.cbReqList(res.getResult().list);
                    }else{
                        Timber.d(res.getMessage());
                    }
                },err-> Timber.d(err.getMessage()));
    }

    public void reqListView(Map<String, String> map){
        // Same flow as reqListComment, but it calls the view-list endpoint.
        RetrofitManager.getInstance().mApis.listView(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res->{
                    if(res.getSuccess()){
                        mRootView.cbReqList(res.getResult().list);
                    }else{
                        Timber.d(res.getMessage());
                    }
                },err-> Timber.d(err.getMessage()));
    }
}
