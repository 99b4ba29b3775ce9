/*
 * Model for the one-to-one management fragment; it declares no request methods, holding only the
 * Apis client from RetrofitManager and passing the repository manager to BaseModel.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.TabOneToOneManageContract;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;

import javax.inject.Inject;

/**
 * ================================================
 * Go To OneToOneManage
 * Model
 * ================================================
 */
@FragmentScope
public class TabOneToOneManageModel extends BaseModel implements TabOneToOneManageContract.Model {
    private Apis mApis= RetrofitManager.getInstance().mApis;

    /**
     * Constructed by TabOneToOneManageModel_Factory, which supplies the repository manager.
     */
    @Inject
    public TabOneToOneManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
