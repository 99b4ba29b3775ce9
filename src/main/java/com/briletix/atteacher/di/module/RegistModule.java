/*
 * Binds RegistContract.Model to RegistModel; Dagger must be able to construct RegistModel for this
 * binding to resolve.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.RegistContract;
import com.briletix.atteacher.mvp.model.RegistModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RegistModule {
    @Binds
    abstract RegistContract.Model bindRegistModel(RegistModel model);
}
