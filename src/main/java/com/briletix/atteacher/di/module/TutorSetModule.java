/*
 * Binds TutorSetContract.Model to TutorSetModel, so code injecting the contract interface receives
 * this concrete model from Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.TutorSetContract;
import com.briletix.atteacher.mvp.model.TutorSetModel;

import dagger.Binds;
import dagger.Module;

/**
 * 辅导科目
 */
@Module
public abstract class TutorSetModule {

    @Binds
    abstract TutorSetContract.Model bindTutorSetModel(TutorSetModel model);
}
