/*
 * Binds TabMyOneToOneContract.Model to TabMyOneToOneModel, so code injecting the contract
 * interface receives this concrete model from Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.TabMyOneToOneContract;
import com.briletix.atteacher.mvp.model.TabMyOneToOneModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TabMyOneToOneModule {

    @Binds
    abstract TabMyOneToOneContract.Model bindTabMyOneToOneModel(TabMyOneToOneModel model);
}
