/*
 * Loads pages of coin orders for a list filtered by type. Between calls it keeps the next page
 * number, the last requested type and an in-flight flag.
 */
package com.briletix.atteacher.mvp.presenter;

import android.util.Log;

import com.briletix.atteacher.app.utils.EncryMobUtil;
import com.briletix.atteacher.mvp.contract.OrderContract;
import com.briletix.atteacher.mvp.model.api.ApiRetrofit;
import com.briletix.atteacher.mvp.model.api.param.req.ReqOrder;
import com.briletix.atteacher.mvp.model.entity.ItemCoinOrder;
import com.briletix.atteacher.mvp.model.entity.PageBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderPresenter implements OrderContract.presenter {
    private OrderContract.View mView;
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a successful
     * response.
     */
    private int page = 1;
    /**
     * Starts at -3, so a first call with any other type passes the same-type check.
     */
    private int type = -3;
    private boolean isUpdating = false;//正在请求

    public OrderPresenter(OrderContract.View view) {
        this.mView = view;
    }

    public void list(boolean isRefresh, boolean forceUpdate, int type, ReqOrder param) {
        // Calls arriving while a request is outstanding are dropped, and both callbacks clear the
        // flag. Without forceUpdate, asking again for the type already loaded also returns early,
        // so list(false, false, 2, p) twice in a row sends one request.
        if (isUpdating) return;
        if (!forceUpdate && this.type == type) return;
        isUpdating = true;
        this.type = type;
        if (isRefresh) page = 1;
        param.setPage(page);
        EncryMobUtil.encrypt(param);

        ApiRetrofit.getInstance()
                .api
                .listOrder(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    if (respons.success()) {
                        PageBean<ItemCoinOrder> pageBean = respons.getData();
                        mView.cbList(pageBean.getRows(), type, isRefresh, false);
                        // Example: a refresh requests page 1 and leaves page at 2, so the next
                        // non-refresh call asks for page 2.
                        page++;
                    } else {
                        // A rejected response and a transport error both report a null list with
                        // the error flag set. Page stays unchanged, so the same page is requested
                        // next time.
                        mView.cbList(null, type, isRefresh, true);
                    }
                    isUpdating = false;
                }, err -> {
                    Log.d("listOrder1", String.valueOf(err.getLocalizedMessage()));
                    mView.cbList(null, type, isRefresh, true);
                    isUpdating = false;
                });
    }
}
