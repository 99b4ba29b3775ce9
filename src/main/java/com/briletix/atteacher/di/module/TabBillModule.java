/*
 * Binds TabBillContract.Model to TabBillModel, so code injecting the contract interface receives
 * this concrete model from Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.TabBillContract;
import com.briletix.atteacher.mvp.model.TabBillModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TabBillModule {

    @Binds
    abstract TabBillContract.Model bindTabBillModel(TabBillModel model);
}
