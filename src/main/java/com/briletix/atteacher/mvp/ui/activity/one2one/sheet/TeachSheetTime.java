/*
 * Mutable start and stop labels of one interval; merges extend stopTime in place.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one.sheet;

public class TeachSheetTime {//每日课表区间model
    public String startTime;
    public String stopTime;

    public TeachSheetTime(String start, String stop) {
        startTime = start;
        stopTime = stop;
    }
}
