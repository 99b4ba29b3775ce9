/*
 * Binds TeacherDetailContract.Model to TeacherDetailModel, so code injecting the contract
 * interface is handed this concrete model by Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.TeacherDetailContract;
import com.briletix.atteacher.mvp.model.TeacherDetailModel;

import dagger.Binds;
import dagger.Module;

/**
 * 老师主页
 */
@Module
public abstract class TeacherDetailModule {

    @Binds
    abstract TeacherDetailContract.Model bindTeacherDetailModel(TeacherDetailModel model);
}
