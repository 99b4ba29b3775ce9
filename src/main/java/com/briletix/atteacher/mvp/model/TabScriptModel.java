/*
 * Fragment-scoped model that loads draft script lists. reqListDraft flattens a ReqScript into a
 * map with JsonHelper.beanToMap and passes it to Apis.listDraft. The Apis instance is taken from
 * RetrofitManager.getInstance() in the constructor, so RetrofitManager must return a usable
 * instance before Dagger builds this model.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.TabScriptContract;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqScript;
import com.briletix.atteacher.mvp.model.api.param.res.ResCommonList;
import com.briletix.atteacher.mvp.model.api.param.res.WebReturnResult;
import com.briletix.atteacher.mvp.model.entity.ItemScript;

import ezy.boost.update.JsonHelper;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class TabScriptModel extends BaseModel implements TabScriptContract.Model {
    private Apis mApis;
    @Inject
    public TabScriptModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // The Apis reference is captured once here. All later calls to reqListDraft go through
        // this same reference.
        mApis = RetrofitManager.getInstance().mApis;

    }


    @Override
    public Observable<WebReturnResult<ResCommonList<ItemScript>>> reqListDraft(ReqScript param) {
        // The request parameters are rebuilt from the bean on every call. The Observable goes back
        // to the caller unchanged, so threading and error handling belong to whoever subscribes.
        return mApis.listDraft(JsonHelper.beanToMap(param,true));
    }
}
