/*
 * Formats a millisecond duration as mm:ss, or as HH:mm:ss from one hour up; 3,725,000 ms is 3725
 * s, which gives 01:02:05.
 */
package com.aliyun.vodplayerview.utils;

import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeFormater {

    /**
     * 毫秒转为 mm:ss，满一小时为 HH:mm:ss
     */
    public static String formatMs(long ms) {
        // Integer division drops the sub-second remainder.
        long seconds = ms / 1000;
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.US, "%02d:%02d", minute, second);
    }
}
