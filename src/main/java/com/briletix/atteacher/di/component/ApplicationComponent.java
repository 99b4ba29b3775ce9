/*
 * App-lifetime graph under @PerApp, built from ApplicationModule; it exposes one Context qualified
 * as "Application", which the activity and fragment components below return from
 * getApplicationContext.
 */
package com.briletix.atteacher.di.component;

import android.content.Context;

import com.briletix.atteacher.di.module.ApplicationModule;
import com.briletix.atteacher.di.scope.ContextLife;
import com.briletix.atteacher.di.scope.PerApp;

import dagger.Component;

/**
* 类描述：组建类
*/
@PerApp
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    @ContextLife("Application")
    Context getApplication();
}
