/*
 * Runtime class annotation naming the presenter class that PresenterFactory.create instantiates;
 * @Inherited lets subclasses of an annotated class reuse it.
 */
package com.company.business.room.api.mvp.factory;

import com.company.business.room.api.mvp.BasePresenter;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface CreatePresenter {
    Class<? extends BasePresenter> value();
}
