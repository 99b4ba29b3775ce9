/*
 * Binds SmsContract.Model to SmsModel, letting injection sites depend on the contract interface
 * instead of the class.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.SmsContract;
import com.briletix.atteacher.mvp.model.SmsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SmsModule {
    @Binds
    abstract SmsContract.Model bindSmsModel(SmsModel model);
}
