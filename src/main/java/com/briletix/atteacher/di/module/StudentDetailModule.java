/*
 * Binds StudentDetailContract.Model to StudentDetailModel, so anything injecting the contract
 * interface is handed this concrete model by Dagger at runtime.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.StudentDetailContract;
import com.briletix.atteacher.mvp.model.StudentDetailModel;

import dagger.Binds;
import dagger.Module;

/**
 * 学生主页信息
 */
@Module
public abstract class StudentDetailModule {

    @Binds
    abstract StudentDetailContract.Model bindStudentDetailModel(StudentDetailModel model);
}
