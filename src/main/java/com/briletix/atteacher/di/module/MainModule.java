/*
 * Dagger module that maps MainContract.Model to MainModel so the contract type can be requested.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.MainContract;
import com.briletix.atteacher.mvp.model.MainModel;

import dagger.Binds;

@dagger.Module
public abstract class MainModule {

    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);
}
