/*
 * Requests the transaction detail list (交易明细): requestBillDetail converts a ReqMyBill into a map
 * with JsonHelper and passes it to the Apis client, returning that Observable unchanged.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.TabBillContract;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyBill;
import com.briletix.atteacher.mvp.model.api.param.res.ResCommonList;
import com.briletix.atteacher.mvp.model.api.param.res.WebReturnResult;
import com.briletix.atteacher.mvp.model.entity.ItemBill;

import ezy.boost.update.JsonHelper;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * ================================================
 * 交易明细 - 网络请求
 * ================================================
 */
@FragmentScope
public class TabBillModel extends BaseModel implements TabBillContract.Model {
    /**
     * Read from the RetrofitManager singleton when the model is built; requests go through this
     * client, not through the injected repository manager.
     */
    private Apis mApis= RetrofitManager.getInstance().mApis;

    @Inject
    public TabBillModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<WebReturnResult<ResCommonList<ItemBill>>> requestBillDetail(ReqMyBill reqMyBill) {
        // No threading, retry or error mapping happens here; the caller subscribes and inspects
        // the WebReturnResult.
        return mApis.requestBillDetail(JsonHelper.beanToMap(reqMyBill,true));
    }
}
