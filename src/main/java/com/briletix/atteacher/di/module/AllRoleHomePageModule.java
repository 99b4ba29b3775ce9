/*
 * Dagger module that binds AllRoleHomePageContract.Model to AllRoleHomePageModel so the contract
 * type can be injected.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.AllRoleHomePageContract;
import com.briletix.atteacher.mvp.model.AllRoleHomePageModel;

import dagger.Binds;

@dagger.Module
public abstract class AllRoleHomePageModule {

    @Binds
    abstract AllRoleHomePageContract.Model bindAllRoleHomePageModel(AllRoleHomePageModel model);
}
