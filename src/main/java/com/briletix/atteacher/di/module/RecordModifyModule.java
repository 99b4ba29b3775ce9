/*
 * Binds RecordModifyContract.Model to RecordModifyModel, so anything injecting the contract
 * interface is handed this concrete model by Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.RecordModifyContract;
import com.briletix.atteacher.mvp.model.RecordModifyModel;

import dagger.Binds;
import dagger.Module;

/**
 * 改变人数
 */
@Module
public abstract class RecordModifyModule {
    @Binds
    abstract RecordModifyContract.Model bindRecordModifyModel(RecordModifyModel model);
}
