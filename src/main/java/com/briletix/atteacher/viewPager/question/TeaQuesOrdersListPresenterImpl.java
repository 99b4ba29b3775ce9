/*
 * Loads pages of the question order list through RetrofitManager and reports each result to the
 * bound TeaQuesOrdersListView. requestList writes the current page into the request params and
 * runs the call on an io thread. The response is delivered on the Android main thread, where the
 * view receives either the list or a failure. The page counter is the only state kept here, and it
 * moves forward only after a successful response.
 */
package com.briletix.atteacher.viewPager.question;

import com.google.gson.Gson;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqTeaQuestionListParams;
import com.briletix.atteacher.mvp.model.entity.TeaQuestionListItem;
import com.briletix.atteacher.viewPager.base.AllenBasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class TeaQuesOrdersListPresenterImpl extends AllenBasePresenterImpl<TeaQuesOrdersListView, List<TeaQuestionListItem>> implements TeaQuesOrdersListPresenter{

    @Inject
    public TeaQuesOrdersListPresenterImpl(){

    }

    /**
     * Next page to request, starting at 1. A refresh resets it, and only the success callback
     * advances it.
     */
    private int page = 1;

    @Override
    public void requestList(boolean isRefresh, ReqTeaQuestionListParams param) {
        if(isRefresh){
            page = 1;
        }
        param.setPage(page);
        // Captured so that the success callback computes the next page from the page actually
        // sent. For example, a request for page 3 sets page to 4, whatever the field holds when
        // the response arrives.
        final int reqPage = page;
        // The subscription is stored in mDisposable, replacing any earlier one held there.
        mDisposable = RetrofitManager.getInstance().mApis.teaListQues(param.getMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        LogUtil.e("listNotice："+new Gson().toJson(res.getResult().list));
                        mView.callBackRequest(true, isRefresh, res.getResult().list);
                        page = reqPage + 1;
                    } else {
                        // On failure page is left unchanged, so the next non-refresh call requests
                        // the same page again.
                        mView.callBackRequest(false, isRefresh, null);
                        LogUtil.e("listNotice："+res.getMessage());
                    }
                }, err -> {
                    mView.callBackRequest(false, isRefresh, null);
                    LogUtil.e("listNotice："+err.getLocalizedMessage());
                });
    }
}
