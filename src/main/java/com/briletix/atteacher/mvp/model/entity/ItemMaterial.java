/*
 * Read-only material entry with title, cover, url and source id. duration is an int that reads 0
 * unless set, while the text fields read null.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemMaterial as the server sends it.
 */
public class ItemMaterial {
    private int duration;
    private String title;
    private String cover;
    private String url;
    private String sourceId;

    public int getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }

    public String getSourceId() {
        return sourceId;
    }
}
