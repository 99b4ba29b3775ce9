/*
 * Requests the user's fans list: reqMyFansList turns a ReqMyFocusAndFansList into a map with
 * JsonHelper and passes it to Apis.listMyFans, returning that Observable of ItemMyFans results
 * unchanged. The same request type is used by the focus list model.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.TabMyFansContract;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyFocusAndFansList;
import com.briletix.atteacher.mvp.model.api.param.res.ResItemList;
import com.briletix.atteacher.mvp.model.api.param.res.WebReturnResult;
import com.briletix.atteacher.mvp.model.entity.ItemMyFans;

import ezy.boost.update.JsonHelper;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * ================================================
 * My Fans
 * Model
 * ================================================
 */
@FragmentScope
public class TabMyFansModel extends BaseModel implements TabMyFansContract.Model {
    /**
     * Read from the RetrofitManager singleton when the model is built; reqMyFansList sends through
     * this client.
     */
    private Apis mApis= RetrofitManager.getInstance().mApis;

    @Inject
    public TabMyFansModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<WebReturnResult<ResItemList<ItemMyFans>>> reqMyFansList(ReqMyFocusAndFansList req) {
        // No scheduling or error handling is added; the subscriber handles both.
        return mApis.listMyFans(JsonHelper.beanToMap(req,true));
    }
}
