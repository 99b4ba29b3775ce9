/*
 * Reads the window's brightness as an integer from 0 to 255.
 */
package com.aliyun.vodplayerview.view.gesturedialog;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 亮度
 */
public class BrightnessDialog {

    /**
     * 当前界面亮度 0~255：界面未单独设置时取系统亮度
     */
    public static int getActivityBrightness(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // A negative value means the window follows the system setting; 0.5 gives 127.
        if (params.screenBrightness >= 0) {
            return (int) (params.screenBrightness * 255);
        }
        try {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            // Falls back to 128 when the system setting cannot be read.
            return 128;
        }
    }
}
