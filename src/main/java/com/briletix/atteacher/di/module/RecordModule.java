/*
 * Binds RecordContract.Model to RecordModel, letting injection sites depend on the contract
 * instead of the class.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.RecordContract;
import com.briletix.atteacher.mvp.model.RecordModel;

import dagger.Binds;
import dagger.Module;

/**
 * 报课
 */
@Module
public abstract class RecordModule {
    @Binds
    abstract RecordContract.Model bindRecordModel(RecordModel model);
}
