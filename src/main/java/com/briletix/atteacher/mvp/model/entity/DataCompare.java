/*
 * Holds per-item statistics with a moduleId and title. likes is an int, while watch, comment,
 * share, danmu and collect are Strings, so only likes can be summed or compared without parsing.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * DataCompare as the server sends it.
 */
public class DataCompare {
    private int moduleId;
    private String title;
    private String watch;
    private int likes;
    private String comment;
    private String share;
    private String danmu;
    private String collect;

    public int getModuleId() {
        return moduleId;
    }

    public String getTitle() {
        return title;
    }

    public String getWatch() {
        return watch;
    }

    public int getLikes() {
        return likes;
    }

    public String getComment() {
        return comment;
    }

    public String getShare() {
        return share;
    }

    public String getDanmu() {
        return danmu;
    }

    public String getCollect() {
        return collect;
    }
}
