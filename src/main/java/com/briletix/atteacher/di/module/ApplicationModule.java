/*
 * Dagger module that supplies the application context of the XswApplication passed to its
 * constructor.
 */
package com.briletix.atteacher.di.module;

import android.content.Context;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.di.scope.ContextLife;
import com.briletix.atteacher.di.scope.PerApp;

import dagger.Provides;

@dagger.Module
public class ApplicationModule {
    private XswApplication mApplication;

    public ApplicationModule(XswApplication application) {
        this.mApplication = application;
    }

    @ContextLife("Application")
    @PerApp
    @Provides
    public Context provideApplicationContext() {
        // Returns the application context rather than the XswApplication object itself; holding
        // this binding keeps no Activity alive.
        return mApplication.getApplicationContext();
    }
}
