/*
 * Runtime-retained annotation naming the presenter class to build for an annotated type;
 * subclasses inherit it through @Inherited.
 */
package com.company.business.video.base.mvp.factory;

import com.company.business.video.base.mvp.BasePresenter;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface CreatePresenter {
    Class<? extends BasePresenter> value() ;
}
