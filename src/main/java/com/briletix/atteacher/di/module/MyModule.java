/*
 * Binds MyContract.Model to MyModel; Dagger must be able to construct MyModel for this binding to
 * resolve.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.MyContract;
import com.briletix.atteacher.mvp.model.MyModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyModule {

    @Binds
    abstract MyContract.Model bindMyModel(MyModel model);
}
