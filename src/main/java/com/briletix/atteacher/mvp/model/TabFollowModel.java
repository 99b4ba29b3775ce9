/*
 * Model for the follow screen (关注-对外交换); it has no request methods, holding only the Apis client
 * and passing the repository manager up to BaseModel.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.TabFollowContract;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;

import javax.inject.Inject;

/**
 * ================================================
 * 关注-对外交换（暂无接口）
 * ================================================
 */
@FragmentScope
public class TabFollowModel extends BaseModel implements TabFollowContract.Model {
    /**
     * Taken once from the RetrofitManager singleton when the model is constructed.
     */
    private Apis mApis= RetrofitManager.getInstance().mApis;

    @Inject
    public TabFollowModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
