package com.briletix.atteacher.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier telling Application and Activity contexts apart; unannotated value means
 * "Application", so only other contexts name a value.
 */
@Qualifier
//通过自定义 Qualifier 来区分 Application Context 和 Activity Context
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextLife {
    String value() default "Application";
}
