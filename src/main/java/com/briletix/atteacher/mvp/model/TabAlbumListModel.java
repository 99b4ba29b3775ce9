/*
 * Fragment-scoped model that implements TabAlbumListContract.Model. It passes the repository
 * manager to BaseModel and copies mApis from the RetrofitManager singleton when each instance is
 * built.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.TabAlbumListContract;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;

import javax.inject.Inject;

@FragmentScope
public class TabAlbumListModel extends BaseModel implements TabAlbumListContract.Model {
    /**
     * Read once per instance during construction, after BaseModel's constructor has run.
     */
    private Apis mApis = RetrofitManager.getInstance().mApis;

    @Inject
    public TabAlbumListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
