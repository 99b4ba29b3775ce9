/*
 * Model for the user information (用户信息) fragment; it has no request methods, holding only the Apis
 * client from RetrofitManager and passing the repository manager to BaseModel.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.TabInfoContract;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;

import javax.inject.Inject;

/**
 * ================================================
 * 用户信息 网络请求
 * ================================================
 */
@FragmentScope
public class TabInfoModel extends BaseModel implements TabInfoContract.Model {
    private Apis mApis= RetrofitManager.getInstance().mApis;

    /**
     * Dagger calls this through TabInfoModel_Factory, which supplies the manager.
     */
    @Inject
    public TabInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
