/*
 * Loads a paged bill list for a fragment. requestBillDetail stamps the current page onto the
 * caller's request and fetches it through the model off the main thread. It then hands the list to
 * the view, advancing the page only after a successful response.
 */
package com.briletix.atteacher.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.mvp.contract.TabBillContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyBill;

import javax.inject.Inject;

@FragmentScope
public class TabBillPresenter extends BasePresenter<TabBillContract.Model, TabBillContract.View> {
    /**
     * Next page to request. It starts at 1, is reset by a refresh and is incremented only on
     * success, so a failed load retries the same page.
     */
    private int page=1;
    @Inject
    public TabBillPresenter(TabBillContract.Model model, TabBillContract.View rootView) {
        super(model, rootView);
    }

    public void requestBillDetail(boolean isRefresh,ReqMyBill reqMyBill){
        if (isRefresh){
            page=1;
        }
        reqMyBill.setPage(page);
        mModel.requestBillDetail(reqMyBill)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res->{
                    if (res.getSuccess()){
                        mRootView.showData(false,isRefresh,res.getResult().list);
                        page++;
                    }else {
                        mRootView.showData(false,isRefresh,null);
                    }
                }, err->{
                    mRootView.showData(true,isRefresh,null);
                });
    }
}
