/*
 * Dagger module for the home fragment that binds HomeFragmentContract.Model to HomeFragmentModel
 * and builds an RxPermissions from the bound view.
 */
package com.briletix.atteacher.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.briletix.atteacher.mvp.contract.home.HomeFragmentContract;
import com.briletix.atteacher.mvp.model.home.HomeFragmentModel;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class HomeFragmentModule {

    @FragmentScope
    @Provides
    static RxPermissions provideRxPermissions(HomeFragmentContract.View view) {
        return new RxPermissions(view.getFragment());
    }

    @Binds
    abstract HomeFragmentContract.Model bindHomeFragmentModel(HomeFragmentModel model);
}
