/*
 * Binds TabAddDraftContract.Model to TabAddDraftModel, so code injecting the contract interface
 * receives this concrete model from Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.TabAddDraftContract;
import com.briletix.atteacher.mvp.model.TabAddDraftModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TabAddDraftModule {

    @Binds
    abstract TabAddDraftContract.Model bindTabAddDraftModel(TabAddDraftModel model);
}
