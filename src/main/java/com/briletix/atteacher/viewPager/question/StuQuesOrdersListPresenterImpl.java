/*
 * Loads student question orders page by page. requestList stamps the page number on the request
 * and sends it through the shared Retrofit API on an I/O thread. It reports back on the main
 * thread through the attached view's callBackRequest. The page counter advances only after a
 * successful response, so refresh and load-more share one paging state per presenter.
 */
package com.briletix.atteacher.viewPager.question;

import com.google.gson.Gson;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqStuQuestionListParams;
import com.briletix.atteacher.mvp.model.entity.StuQuestionListItem;
import com.briletix.atteacher.viewPager.base.AllenBasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class StuQuesOrdersListPresenterImpl
        extends AllenBasePresenterImpl<StuQuesOrdersListView,List<StuQuestionListItem>>
        implements StuQuesOrdersListPresenter {


    /**
     * Next page to request, counting from 1.
     */
    private int page = 1;

    @Inject
    public StuQuesOrdersListPresenterImpl() {

    }

    @Override
    public void requestList(boolean isRefresh,ReqStuQuestionListParams param) {
        if (isRefresh){
            // Refresh restarts paging; load-more keeps the current value.
            page=1;
        }
        param.setPage(page);
        // Captured so the success handler advances from the page this call asked for. Example: a
        // refresh sends page 1 and success sets page to 2; a load-more then sends 2 and moves to
        // 3, while a failed one leaves 2 for the retry.
        final int reqPage = page;
        // subscribeOn runs the call off the main thread; observeOn brings results back to the main
        // thread because the handlers update views.
        mDisposable = RetrofitManager
                .getInstance().mApis.listQues(param.getMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                            if (res.getSuccess()) {
                                // Serialises the whole result list to JSON on every success, only
                                // for the log.
                                LogUtil.e("listQues："+new Gson().toJson(res.getResult().list));
                                mView.callBackRequest(true,isRefresh,res.getResult().list);
                                // Set past the delivered page after delivery, so a failed load-more
                                // retries the same page.
                                page = reqPage + 1;
                            } else {
                                // A failure reported by the server and a transport error both pass
                                // a null list with the failure flag.
                                mView.callBackRequest(false,isRefresh,null);
                                LogUtil.e("listQues："+res.getMessage());
                            }
                        },
                        err -> {
                            mView.callBackRequest(false,isRefresh,null);
                            LogUtil.e("listQues："+err.getLocalizedMessage());
                        });
    }


}
