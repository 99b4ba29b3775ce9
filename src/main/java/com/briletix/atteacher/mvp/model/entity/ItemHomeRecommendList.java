/*
 * Read-only record of one recommended feed item with author, media, price and counter fields. As a
 * MultiItemEntity it reports moduleId as its view type, so the adapter's layouts are keyed by
 * module id.
 */
package com.briletix.atteacher.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * ItemHomeRecommendList as the server sends it.
 */
public class ItemHomeRecommendList implements MultiItemEntity {
    private int stuId;
    /**
     * Also returned by getItemType, so changing how this field is filled changes which layout
     * draws the row.
     */
    private int moduleId;
    private int relateId;
    private String moduleName;
    private String title;
    private String photo;
    private String cover;
    private String domain;
    private String code;
    private String nickName;
    private String createTime;
    /**
     * The only numeric time field; createTime and publishTime stay as strings in whatever format
     * arrives.
     */
    private long lastUpdateTime;
    private int id;
    private String summary;
    private String videoId;
    private String firstFrame;
    private String fan;
    /**
     * liked and collected are strings next to the likes and collect counts, which are strings too;
     * among the numbers, only duration is an int.
     */
    private String liked;
    private String likes;
    private String comment;
    private String collected;
    private String collect;
    private String watch;
    private String publishTime;
    /**
     * An int, so an absent duration reads 0 rather than null.
     */
    private int duration;
    /**
     * Kept as a string, so the price text is shown or parsed exactly as received.
     */
    private String currentPrice;

    public int getStuId() {
        return stuId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getRelateId() {
        return relateId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCover() {
        return cover;
    }

    public String getDomain() {
        return domain;
    }

    public String getCode() {
        return code;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public int getId() {
        return id;
    }

    public String getSummary() {
        return summary;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getFirstFrame() {
        return firstFrame;
    }

    public String getFan() {
        return fan;
    }

    public String getLiked() {
        return liked;
    }

    public String getLikes() {
        return likes;
    }

    public String getComment() {
        return comment;
    }

    public String getCollected() {
        return collected;
    }

    public String getCollect() {
        return collect;
    }

    public String getWatch() {
        return watch;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getDuration() {
        return duration;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    @Override
    public int getItemType() {
        return moduleId;
    }
}
