/*
 * Binds StuTeaQuesDetailContract.Model to TeacherResultModel, so injecting that contract interface
 * yields a TeacherResultModel instance.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.StuTeaQuesDetailContract;
import com.briletix.atteacher.mvp.model.TeacherResultModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TeacherResultModule {
    @Binds
    abstract StuTeaQuesDetailContract.Model bindTeacherResultModel(TeacherResultModel model);
}
