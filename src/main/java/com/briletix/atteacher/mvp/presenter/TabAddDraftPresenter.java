/*
 * Loads draft items page by page for a fragment. reqListDraft keeps a page counter in the
 * presenter, resets it to 1 on refresh, writes it into the request, and sends the request
 * converted to a map. Each successful response advances the counter, so the next call without
 * refresh fetches the following page.
 */
package com.briletix.atteacher.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.mvp.contract.TabAddDraftContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqScript;

import ezy.boost.update.JsonHelper;

import javax.inject.Inject;

@FragmentScope
public class TabAddDraftPresenter extends BasePresenter<TabAddDraftContract.Model,TabAddDraftContract.View> {

    /**
     * Page for the next request: it starts at 1 and goes up by one after each successful load.
     */
    private int page = 1;
    @Inject
    public TabAddDraftPresenter(TabAddDraftContract.Model model, TabAddDraftContract.View rootView) {
        super(model,rootView);
    }

    public void reqListDraft(boolean isRefresh, ReqScript req){
        // Without refresh the stored counter is reused; after two successful loads, for example,
        // the call asks for page 3.
        if(isRefresh) page = 1;
        req.setPage(page);
        // JsonHelper.beanToMap converts the request bean, now holding the page number, into the
        // parameter map.
        RetrofitManager.getInstance().mApis.listAlbumDraft(JsonHelper.beanToMap(req,true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res->{
                    if(res.getSuccess()){
                        mRootView.cbReqListDraft(true, isRefresh, res.getResult().list);
                        page++;
                    }else{
                        // A rejected response still reports true as the first argument with a null
                        // list; only a thrown error reports false. Neither case advances the
                        // counter, so a retry asks for the same page.
                        mRootView.cbReqListDraft(true, isRefresh,null);
                    }
                },err->mRootView.cbReqListDraft(false,isRefresh,null));
    }
}
