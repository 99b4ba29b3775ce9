// Stand-in for MVPArms (com.jess.arms), which the registry does not serve: only what this app calls.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.jess.arms.integration.AppManager;

/** Small helpers the screens share: starting screens, sizes, resources, the status bar, exit. */
public final class ArmsUtils {

    private ArmsUtils() {
    }

    /** Starts from the top activity, or from the application in a new task when none is alive. */
    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    public static void startActivity(Class<?> activityClass) {
        startActivity(new Intent(AppManager.getAppManager().getApplication(), activityClass));
    }

    public static void startActivity(Activity activity, Class<?> activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawablebyResource(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static String getString(Context context, int id) {
        return context.getString(id);
    }

    /** Shows the status bar and lets the activity's content draw under it. */
    public static void statuInScreen(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /** Shows the text in a snackbar on the top activity. */
    public static void snackbarText(String text) {
        Activity top = AppManager.getAppManager().getTopActivity();
        if (top != null) {
            Snackbar.make(top.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
        }
    }

    /** Finishes every live activity. */
    public static void exitApp() {
        AppManager.getAppManager().killAll();
    }
}
