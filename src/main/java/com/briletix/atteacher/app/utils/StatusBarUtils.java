/*
 * Sets the status bar color and chooses dark or light status bar icons, with each step guarded by
 * the API level that supports it.
 */
package com.briletix.atteacher.app.utils;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class StatusBarUtils {

    public static void setStatusBarColor(Window window, int mStatusBarColor, boolean isLightMode) {
        // Window.setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(mStatusBarColor);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Reads the current flags first, so only the light-status-bar bit changes and the
            // other flags stay as they were.
            int vis = window.getDecorView().getSystemUiVisibility();
            if (isLightMode) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                window.getDecorView().setSystemUiVisibility(vis);
            } else {
                // Clearing the bit switches the status bar icons back to light.
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                window.getDecorView().setSystemUiVisibility(vis);
            }
        }
    }

}
