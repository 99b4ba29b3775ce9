/*
 * Dagger module holding one Activity and offering it both as an Activity and as a Context
 * qualified with @ContextLife("Activity").
 */
package com.briletix.atteacher.di.module;

import android.app.Activity;
import android.content.Context;

import com.briletix.atteacher.di.scope.ContextLife;
import com.briletix.atteacher.di.scope.PerActivity;

import dagger.Provides;

@dagger.Module
public class ActivityModule {
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 以 @ContextLife("Activity") 限定提供的 Context，即当前 Activity
     */
    @ContextLife("Activity")
    @PerActivity
    @Provides
    public Context ProvideActivityContext() {
        return this.mActivity;
    }

    @PerActivity
    @Provides
    public Activity ProvideActivity() {
        return this.mActivity;
    }

}
