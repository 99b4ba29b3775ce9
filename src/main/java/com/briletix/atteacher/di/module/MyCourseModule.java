/*
 * Binds MyCourseContract.Model to MyCourseModel, so anything injecting the contract receives that
 * concrete model from Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.MyCourseContract;
import com.briletix.atteacher.mvp.model.MyCourseModel;

import dagger.Binds;
import dagger.Module;

/**
 * 课程管理
 */
@Module
public abstract class MyCourseModule {

    @Binds
    abstract MyCourseContract.Model bindMyCourseModel(MyCourseModel model);
}
