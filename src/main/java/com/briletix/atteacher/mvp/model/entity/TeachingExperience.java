/*
 * Holds one teaching-experience entry with a work description and either a start and end time pair
 * or one combined period string. The constructor used decides which time fields are set; the
 * unused ones stay null.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * 教学经历：起止时间（或整段时间 allTime）与工作内容。
 */
public class TeachingExperience {
    private String stime;
    private String etime;
    private String allTime;
    private String event;

    public TeachingExperience(String stime, String etime, String event) {
        this.stime = stime;
        this.etime = etime;
        this.event = event;
    }

    public TeachingExperience(String allTime, String event) {
        this.allTime = allTime;
        this.event = event;
    }

    public String getStime() {
        return stime;
    }

    public String getEtime() {
        return etime;
    }

    public String getAllTime() {
        return allTime;
    }

    public String getEvent() {
        return event;
    }
}
