/*
 * Binds TabDCOverviewContract.Model to TabDCOverviewModel, so code injecting the contract
 * interface receives this concrete model from Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.TabDCOverviewContract;
import com.briletix.atteacher.mvp.model.TabDCOverviewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TabDCOverviewModule {

    @Binds
    abstract TabDCOverviewContract.Model bindTabDCOverviewModel(TabDCOverviewModel model);
}
