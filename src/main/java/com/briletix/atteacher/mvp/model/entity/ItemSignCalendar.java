package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemSignCalendar as the server sends it.
 */
public class ItemSignCalendar {
    private String signDate;

    public String getSignDate() {
        return signDate;
    }
}
