/*
 * Binds PayContract.Model to PayModel; Dagger must know how to build PayModel for the binding to
 * compile.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.PayContract;
import com.briletix.atteacher.mvp.model.PayModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PayModule {
    @Binds
    abstract PayContract.Model bindPayModel(PayModel model);
}
