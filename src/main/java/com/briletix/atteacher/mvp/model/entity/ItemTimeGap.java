/*
 * Pairs a time-range string and its weekday string with an optional OneTimeBean, without parsing
 * or checking any of them.
 */
package com.briletix.atteacher.mvp.model.entity;

public class ItemTimeGap {
    private String timeString;      //时间段字符串
    private String weekString;      //时间段对应的星期字符串
    private OneTimeBean oneTime;

    public ItemTimeGap() {
    }

    /**
     * Sets only the two strings. oneTime stays null until setOneTime is called, so readers of
     * getOneTime must handle null.
     */
    public ItemTimeGap(String timeString, String weekString) {
        this.timeString = timeString;
        this.weekString = weekString;
    }

    public OneTimeBean getOneTime() {
        return oneTime;
    }

    public void setOneTime(OneTimeBean oneTime) {
        this.oneTime = oneTime;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public String getWeekString() {
        return weekString;
    }

    public void setWeekString(String weekString) {
        this.weekString = weekString;
    }
}
