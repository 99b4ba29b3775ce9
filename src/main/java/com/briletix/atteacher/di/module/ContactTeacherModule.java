/*
 * Dagger module binding ContactTeacherContract.Model to ContactTeacherModel; the model must itself
 * be available in the graph.
 */
package com.briletix.atteacher.di.module;

import com.briletix.atteacher.mvp.contract.ContactTeacherContract;
import com.briletix.atteacher.mvp.model.ContactTeacherModel;

import dagger.Binds;

@dagger.Module
public abstract class ContactTeacherModule {

    @Binds
    abstract ContactTeacherContract.Model bindContactTeacherModel(ContactTeacherModel model);
}
