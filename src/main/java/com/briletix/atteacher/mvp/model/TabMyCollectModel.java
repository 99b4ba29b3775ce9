/*
 * Requests the user's collection list (我的收藏): reqMyCollectList converts a ReqMyCollectList into a
 * map with JsonHelper and sends it through Apis.listCollect, returning the Observable of a paged
 * list of ItemDraft entries as it comes back.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.TabMyCollectContract;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyCollectList;
import com.briletix.atteacher.mvp.model.api.param.res.ResCommonList;
import com.briletix.atteacher.mvp.model.api.param.res.WebReturnResult;
import com.briletix.atteacher.mvp.model.entity.ItemDraft;

import ezy.boost.update.JsonHelper;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * ================================================
 * 我的收藏 - 网络请求
 * ================================================
 */
@FragmentScope
public class TabMyCollectModel extends BaseModel implements TabMyCollectContract.Model {
    /**
     * Taken from the RetrofitManager singleton at construction; the request method uses this
     * client rather than the injected repository manager.
     */
    private Apis mApis= RetrofitManager.getInstance().mApis;

    @Inject
    public TabMyCollectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<WebReturnResult<ResCommonList<ItemDraft>>> reqMyCollectList(ReqMyCollectList reqMyCollectList) {
        // Threading, errors and the WebReturnResult status are left to the subscriber.
        return mApis.listCollect(JsonHelper.beanToMap(reqMyCollectList,true));
    }
}
