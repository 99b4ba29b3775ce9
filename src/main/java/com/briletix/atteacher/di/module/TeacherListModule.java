/*
 * Binds TeacherListContract.Model to TeacherListModel, so code injecting the contract interface is
 * handed this concrete model by Dagger.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.TeacherListContract;
import com.briletix.atteacher.mvp.model.TeacherListModel;

import dagger.Binds;
import dagger.Module;

/**
 * 老师列表
 */
@Module
public abstract class TeacherListModule {
    @Binds
    abstract TeacherListContract.Model bindTeacherListModel(TeacherListModel model);
}
