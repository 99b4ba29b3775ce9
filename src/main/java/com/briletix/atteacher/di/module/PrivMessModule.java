/*
 * Binds PrivMessContract.Model to PrivMessModel, so requests for the contract interface receive
 * that model from Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.PrivMessContract;
import com.briletix.atteacher.mvp.model.PrivMessModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PrivMessModule {

    @Binds
    abstract PrivMessContract.Model bindFansManageModel(PrivMessModel model);
}
