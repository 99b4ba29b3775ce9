/*
 * Activity-scoped implementation of IncomeDataContract.Model that adds nothing to BaseModel beyond
 * holding an injected Gson and Application, both of which it releases on destroy.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.IncomeDataContract;

import javax.inject.Inject;

@ActivityScope
public class IncomeDataModel extends BaseModel implements IncomeDataContract.Model {

    /**
     * Set by field injection after the constructor has finished, so it is null during
     * construction.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public IncomeDataModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are nulled after the base cleanup, so any use after onDestroy sees null
        // instead of the injected objects.
        this.mGson = null;
        this.mApplication = null;
    }
}
