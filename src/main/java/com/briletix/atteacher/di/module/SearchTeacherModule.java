/*
 * Binds SearchTeacherContract.Model to SearchTeacherModel, so anything injecting the contract
 * interface is handed that concrete model by Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.SearchTeacherContract;
import com.briletix.atteacher.mvp.model.SearchTeacherModel;

import dagger.Binds;
import dagger.Module;

/**
 * 搜索老师
 */
@Module
public abstract class SearchTeacherModule {
    @Binds
    abstract SearchTeacherContract.Model bindSearchTeacherModel(SearchTeacherModel model);
}
