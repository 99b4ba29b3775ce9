/*
 * Read-only record of one draft item, carrying author, media and counter fields, that a multi-type
 * list adapter displays using moduleId as the view type. No setters exist, so outside this class
 * every value stays as it was filled.
 */
package com.briletix.atteacher.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * ItemDraft as the server sends it.
 */
public class ItemDraft implements MultiItemEntity {
    /**
     * Also returned by getItemType, so this value selects which registered adapter layout draws
     * the item.
     */
    private int moduleId;
    private int relateId;
    private int stuId;
    private String nickName;
    private String photo;
    private String title;
    private String createTime;
    /**
     * A numeric timestamp, unlike createTime and publishTime, which stay as unparsed strings.
     */
    private long lastUpdateTime;
    private int id;
    private String videoId;
    private String cover;
    private String firstFrame;
    private String summary;
    private String domain;
    /**
     * fan, likes, comment, collect and share are strings while watch is an int, so arithmetic on
     * them needs parsing first, and an absent string counter reads null rather than 0.
     */
    private String fan;
    private String likes;
    private String comment;
    private String collect;
    private int watch;
    private String duration;
    private String publishTime;
    private String share;

    public int getModuleId() {
        return moduleId;
    }

    public int getRelateId() {
        return relateId;
    }

    public int getStuId() {
        return stuId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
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

    public String getVideoId() {
        return videoId;
    }

    public String getCover() {
        return cover;
    }

    public String getFirstFrame() {
        return firstFrame;
    }

    public String getSummary() {
        return summary;
    }

    public String getDomain() {
        return domain;
    }

    public String getFan() {
        return fan;
    }

    public String getLikes() {
        return likes;
    }

    public String getComment() {
        return comment;
    }

    public String getCollect() {
        return collect;
    }

    public int getWatch() {
        return watch;
    }

    public String getDuration() {
        return duration;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getShare() {
        return share;
    }

    @Override
    public int getItemType() {
        return moduleId;
    }
}
