/*
 * Model for the user's one-to-one (My OneToOne) fragment; it declares no request methods and only
 * holds the Apis client while passing the repository manager on to BaseModel.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.TabMyOneToOneContract;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;

import javax.inject.Inject;

/**
 * ================================================
 * My OneToOne
 * Model
 * ================================================
 */
@FragmentScope
public class TabMyOneToOneModel extends BaseModel implements TabMyOneToOneContract.Model {
    /**
     * Read from the RetrofitManager singleton at construction time.
     */
    private Apis mApis= RetrofitManager.getInstance().mApis;

    @Inject
    public TabMyOneToOneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
