/*
 * Dagger module mapping GrowTeacherContract.Model onto GrowTeacherModel, which must itself be
 * obtainable from the graph.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.GrowTeacherContract;
import com.briletix.atteacher.mvp.model.GrowTeacherModel;

import dagger.Binds;

@dagger.Module
public abstract class GrowTeacherModule {

    @Binds
    abstract GrowTeacherContract.Model bindGrowTeacherModel(GrowTeacherModel model);
}
