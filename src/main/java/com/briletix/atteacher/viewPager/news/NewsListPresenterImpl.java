/*
 * Requests one page of a channel's notices at a time and reports each result to the attached
 * fragment through callBackRequest. The only state it keeps is the next page number. A refresh
 * resets it to 1, and it moves forward only when the server answers with success, so a failed
 * load-more is retried at the same page.
 */
package com.briletix.atteacher.viewPager.news;

import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqNewsList;
import com.briletix.atteacher.mvp.model.entity.ItemNews;
import com.briletix.atteacher.viewPager.base.AllenBasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads a channel's notices page by page; the page advances only after a successful answer.
 */
public class NewsListPresenterImpl extends AllenBasePresenterImpl<NewsListPagerFragment, List<ItemNews>> {

    /**
     * The next page to request. It starts at 1.
     */
    private int page = 1;

    @Inject
    public NewsListPresenterImpl() {
    }

    public void requestList(boolean isRefresh, ReqNewsList param) {
        if (isRefresh) {
            page = 1;
        }
        param.setPage(page);
        // Captured so that a success advances from the page this call actually requested, even if
        // another call has changed page in the meantime.
        final int reqPage = page;
        // The request runs on the io scheduler and is observed on the main thread, so
        // callBackRequest can touch views. The subscription is stored in the base's mDisposable.
        mDisposable = RetrofitManager.getInstance().mApis.listNotice(param.getMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                            if (res.getSuccess()) {
                                mView.callBackRequest(true, isRefresh, res.getResult().list);
                                // For example, a refresh requests page 1 and a success sets page
                                // to 2. The next load-more requests 2, and success sets page to 3.
                                page = reqPage + 1;
                            } else {
                                // A failed answer and a transport error both report failure with a
                                // null list and leave page unchanged.
                                mView.callBackRequest(false, isRefresh, null);
                                LogUtil.e("listNotice：" + res.getMessage());
                            }
                        },
                        err -> {
                            mView.callBackRequest(false, isRefresh, null);
                            LogUtil.e("listNotice：" + err.getLocalizedMessage());
                        });
    }
}
