/*
 * Declares a javax.inject scope annotation, kept at runtime, for bindings that share one lifetime.
 */
package com.briletix.atteacher.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PerService {
}
