/*
 * Detects tablet-class screens from the configuration's size bucket and picks the design-draft
 * width to scale against. It returns 769 on large or larger screens, and 375 otherwise or when the
 * context is null.
 */
package com.company.business.video.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 应用工具类
 */
public class AppUtil {

    /**
     * 是否是平板设备
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 获取设计稿尺寸
     */
    public static int getDesignWidth(Context context) {
        int width = 375;
        if (context != null) {
            if (isPad(context)) {
                width = 769;
            }
        }
        return width;
    }
}
