/*
 * Keeps a list of live activities by registering itself for application lifecycle callbacks. Each
 * activity is added when created and removed when destroyed, and the other callbacks do nothing.
 * finishActivity walks that list to close the open activities of one exact class. Tracking starts
 * only after init is given the Application; calling init with a different Application moves the
 * registration to it.
 */
package com.company.business.video.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录应用中打开着的页面，供视频模块按类关闭
 */
public class UIVideoActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final UIVideoActivityManager INSTANCE = new UIVideoActivityManager();
    private final List<Activity> mActivities = new ArrayList<>();
    private Application mApplication;

    public static UIVideoActivityManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        if (mApplication == application) return;
        if (mApplication != null) mApplication.unregisterActivityLifecycleCallbacks(this);
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * 关闭该类的所有打开着的页面
     */
    public void finishActivity(Class<?> cls) {
        // The loop runs over a copy so that later removals from the list can't disturb it. The
        // class test is exact, so subclasses don't match, and activities already finishing are
        // skipped.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass() == cls && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
