/*
 * Model for the live room (直播间) fragment; it declares no request methods and keeps only the Apis
 * client while passing the repository manager to BaseModel.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.TabLiveContract;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;

import javax.inject.Inject;

/**
 * ================================================
 * 直播间
 * ================================================
 */
@FragmentScope
public class TabLiveModel extends BaseModel implements TabLiveContract.Model {
    /**
     * Obtained from the RetrofitManager singleton when the model is created.
     */
    private Apis mApis= RetrofitManager.getInstance().mApis;

    @Inject
    public TabLiveModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
