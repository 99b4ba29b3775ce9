/*
 * Fragment-scoped model that receives the repository manager through its injected constructor. It
 * also keeps the Apis instance returned by RetrofitManager.getInstance().
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.TabRecommendContract;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.res.WebReturnResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class TabRecommendModel extends BaseModel implements TabRecommendContract.Model {

    private Apis mApis;

    @Inject
    public TabRecommendModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // The Apis reference is read once, when the model is built. If RetrofitManager's field is
        // replaced later, this model keeps the old reference.
        mApis = RetrofitManager.getInstance().mApis;
    }

    @Override
    public Observable<WebReturnResult> requestRecDetail() {
            return null;
    }
}
