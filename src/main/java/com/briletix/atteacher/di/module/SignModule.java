/*
 * Binds SignContract.Model to SignModel; Dagger must know how to build SignModel for the binding
 * to compile.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.SignContract;
import com.briletix.atteacher.mvp.model.SignModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SignModule {
    @Binds
    abstract SignContract.Model bindSignModel(SignModel model);
}
