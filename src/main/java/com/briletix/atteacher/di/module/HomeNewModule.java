/*
 * Dagger module binding HomeNewContract.Model to HomeNewModel so the contract can be injected.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.HomeNewContract;
import com.briletix.atteacher.mvp.model.HomeNewModel;

import dagger.Binds;

@dagger.Module
public abstract class HomeNewModule {

    @Binds
    abstract HomeNewContract.Model bindHomeNewModel(HomeNewModel model);
}
