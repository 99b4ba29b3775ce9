/*
 * Home live card for a multi-type list. getItemType returns status, so the live status also picks
 * the row layout. Every field is read-only and can be set only by reflection.
 */
package com.briletix.atteacher.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * MultiItemHomeLive as the server sends it.
 */
public class MultiItemHomeLive implements MultiItemEntity {
    private int id;
    private int agoraRoomId;
    private String title;
    private int stuId;
    private String photo;
    private String nickName;
    /**
     * currentPrice, hot, share and comment are Strings, so prices and counts arrive already
     * formatted and no arithmetic is done here.
     */
    private String currentPrice;
    private int status;
    private String cover;
    private String startTime;
    private String hot;
    /**
     * duration is an int whose unit this class does not define.
     */
    private int duration;
    private String share;
    private String comment;

    public int getId() {
        return id;
    }

    public int getAgoraRoomId() {
        return agoraRoomId;
    }

    public String getTitle() {
        return title;
    }

    public int getStuId() {
        return stuId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public int getStatus() {
        return status;
    }

    public String getCover() {
        return cover;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getHot() {
        return hot;
    }

    public int getDuration() {
        return duration;
    }

    public String getShare() {
        return share;
    }

    public String getComment() {
        return comment;
    }

    @Override
    public int getItemType() {
        // For example, items with status 1 and 2 get different view types, while two items with
        // status 1 share one. A missing status gives 0.
        return status;
    }
}
