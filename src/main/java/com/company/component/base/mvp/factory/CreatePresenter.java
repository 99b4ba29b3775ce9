/*
 * Names the presenter type PresenterFactory instantiates; runtime retention and @Inherited let
 * reflection find it on subclasses too.
 */
package com.company.component.base.mvp.factory;

import com.company.component.base.mvp.BasePresenter;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * mvp presenter 工厂
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface CreatePresenter {
    Class<? extends BasePresenter> value();
}
