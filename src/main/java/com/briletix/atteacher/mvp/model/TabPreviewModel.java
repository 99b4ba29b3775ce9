/*
 * Model for the classroom preview (授课间-预览) fragment; it has no request methods and keeps only the
 * Apis client, passing the repository manager to BaseModel.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.TabPreviewContract;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;

import javax.inject.Inject;

/**
 * ================================================
 * 授课间-预览
 * ================================================
 */
@FragmentScope
public class TabPreviewModel extends BaseModel implements TabPreviewContract.Model {
    /**
     * Taken from the RetrofitManager singleton when the model is constructed.
     */
    private Apis mApis= RetrofitManager.getInstance().mApis;

    @Inject
    public TabPreviewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
