/*
 * Model for the home search fragment; it declares no request methods of its own and only holds the
 * Apis client, with the repository manager passed to BaseModel.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.TabHomeSearchContract;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;

import javax.inject.Inject;

/**
 * ================================================
 * Go To Search
 * Model
 * ================================================
 */
@FragmentScope
public class TabHomeSearchModel extends BaseModel implements TabHomeSearchContract.Model {
    /**
     * Read from RetrofitManager.getInstance() when the model is constructed.
     */
    private Apis mApis = RetrofitManager.getInstance().mApis;

    @Inject
    public TabHomeSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
