/*
 * Activity-scoped model for MyCourseContract that only passes the IRepositoryManager to BaseModel;
 * it injects no Gson or Application, so it has nothing extra to release.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.MyCourseContract;

import javax.inject.Inject;

/**
 * 课程管理
 */
@ActivityScope
public class MyCourseModel extends BaseModel implements MyCourseContract.Model {

    @Inject
    public MyCourseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
