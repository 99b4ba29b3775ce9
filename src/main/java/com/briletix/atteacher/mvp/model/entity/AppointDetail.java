/*
 * Holds an appointment as parsed: its id, the anchor id, the teacher's photo and name, the planned
 * start and end times, a code and the current price.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * AppointDetail as the server sends it.
 */
public class AppointDetail {
    private int id;
    private int anchorId;
    private String teaPhoto;
    private String teaName;
    /**
     * The start and end times are Strings, so ordering or comparing them needs parsing first.
     */
    private String preStartTime;
    private String preEndTime;
    private String code;
    private String curPrice;

    public int getId() {
        return id;
    }

    public int getAnchorId() {
        return anchorId;
    }

    public String getTeaPhoto() {
        return teaPhoto;
    }

    public String getTeaName() {
        return teaName;
    }

    public String getPreStartTime() {
        return preStartTime;
    }

    public String getPreEndTime() {
        return preEndTime;
    }

    public String getCode() {
        return code;
    }

    public String getCurPrice() {
        return curPrice;
    }
}
