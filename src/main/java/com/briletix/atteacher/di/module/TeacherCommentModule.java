/*
 * Binds TeacherCommentContract.Model to TeacherCommentModel; Dagger must be able to construct
 * TeacherCommentModel, or the component will not compile.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.TeacherCommentContract;
import com.briletix.atteacher.mvp.model.TeacherCommentModel;

import dagger.Binds;
import dagger.Module;

/**
 * 老师评价
 */
@Module
public abstract  class TeacherCommentModule {
    @Binds
    abstract TeacherCommentContract.Model bindTeacherCommentModel(TeacherCommentModel model);
}
