/*
 * Loads pages of draft records into a fragment's view and deletes single records on request.
 * Paging state lives in one page counter. A refresh resets it to 1, and only a successful load
 * advances it, so the next non-refresh call asks for the following page. Loads go through the
 * injected model, while deletes call the shared RetrofitManager API directly. Both subscriptions
 * are bound to the view's lifecycle and deliver on the main thread.
 */
package com.briletix.atteacher.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.TabScriptContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqScript;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class TabScriptPresenter extends BasePresenter<TabScriptContract.Model, TabScriptContract.View> {

    /**
     * Next page to request. It starts at 1, is reset by a refresh, and is only incremented after a
     * successful response, so a failed load retries the same page.
     */
    private int page = 1;

    @Inject
    public TabScriptPresenter(TabScriptContract.Model model, TabScriptContract.View rootView) {
        super(model, rootView);
    }

    public void reqListDraft(boolean isRefresh, ReqScript req){

        if (isRefresh) {
            page = 1;
        }
        // The page number is written onto the caller's request object, so that object is changed
        // by this call.
        req.setPage(page);

        mModel.reqListDraft(req)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        // The first argument is the error flag: false here, with the loaded list.
                        mRootView.cbReqListDraft(false, isRefresh, res.getResult().list);
                        page++;
                    }else {
                        // A server-reported failure still passes false as the error flag, but with
                        // a null list, and the page is not advanced.
                        mRootView.cbReqListDraft(false, isRefresh, null);
                    }
                }, err -> {
                    // Only a thrown error, such as a network failure, sets the error flag to true.
                    mRootView.cbReqListDraft(true, isRefresh, null);
                });
    }

    /**
     * pos is not sent to the server; it is only handed back to cbOnDelSuccess so the view can
     * remove that row.
     */
    public void submitCommonDel(int pos, int stuId, int moduleId, int id){
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", "" + stuId);
        map.put("module", "" + moduleId);
        map.put("id", "" + id);
        RetrofitManager.getInstance().mApis.submitCommonDel(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        ToastUtils.showShortText("删除成功");
                        mRootView.cbOnDelSuccess(pos);

                    }else {
                        ToastUtils.showShortText(res.getMessage());
                    }
                }, err -> {
                    ToastUtils.showShortText(err.getMessage());
                });
    }
}
