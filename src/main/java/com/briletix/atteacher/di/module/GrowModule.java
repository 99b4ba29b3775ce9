/*
 * Dagger module binding GrowContract.Model to GrowModel so the contract can be injected.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.GrowContract;
import com.briletix.atteacher.mvp.model.GrowModel;

import dagger.Binds;

@dagger.Module
public abstract class GrowModule {

    @Binds
    abstract GrowContract.Model bindGrowModel(GrowModel model);
}
