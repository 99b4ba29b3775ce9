/*
 * Dagger module binding HisFootContract.Model to HisFootModel for injection of the contract type.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.HisFootContract;
import com.briletix.atteacher.mvp.model.HisFootModel;

import dagger.Binds;

@dagger.Module
public abstract class HisFootModule {

    @Binds
    abstract HisFootContract.Model bindHisFootModel(HisFootModel model);
}
