/*
 * Fragment-scoped model that implements TabAddDraftContract.Model. Apart from passing the
 * repository manager to BaseModel, each instance copies mApis from the RetrofitManager singleton
 * when it is created.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.TabAddDraftContract;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;

import javax.inject.Inject;

@FragmentScope
public class TabAddDraftModel extends BaseModel implements TabAddDraftContract.Model {
    /**
     * Field initializers run after BaseModel's constructor returns and before this constructor's
     * body.
     */
    private Apis mApis = RetrofitManager.getInstance().mApis;

    @Inject
    public TabAddDraftModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
