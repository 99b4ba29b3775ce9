/*
 * Model for the data overview (数据概览) fragment; it declares no request methods and only holds the
 * Apis client while handing the repository manager to BaseModel.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.TabDCOverviewContract;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;

import javax.inject.Inject;

/**
 * ================================================
 * 数据概览模型层
 * ================================================
 */
@FragmentScope
public class TabDCOverviewModel extends BaseModel implements TabDCOverviewContract.Model {
    private Apis mApis = RetrofitManager.getInstance().mApis;

    /**
     * Built by TabDCOverviewModel_Factory, which supplies the repository manager.
     */
    @Inject
    public TabDCOverviewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
