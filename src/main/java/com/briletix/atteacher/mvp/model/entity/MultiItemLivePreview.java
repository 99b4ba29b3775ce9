/*
 * Live preview row for a multi-type list. getItemType returns status, and status has a setter, so
 * changing it after loading changes the view type the row reports. setTitle and setSummary let a
 * caller replace text locally.
 */
package com.briletix.atteacher.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * MultiItemLivePreview as the server sends it.
 */
public class MultiItemLivePreview implements MultiItemEntity {
    private int id;
    private int agoraRoomId;
    private String title;
    private int stuId;
    private String cover;
    private String startTime;
    private int status;
    private String summary;
    private String previewTime;
    /**
     * price and currentPrice are both kept as text, and the class does not compare them.
     */
    private String price;
    private String currentPrice;
    private String code;

    public int getId() {
        return id;
    }

    public int getAgoraRoomId() {
        return agoraRoomId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * setTitle replaces the parsed title, and nothing else in the class depends on it.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public int getStuId() {
        return stuId;
    }

    public String getCover() {
        return cover;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        // For example, setStatus(2) on an item parsed with status 1 makes getItemType return 2
        // from then on.
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPreviewTime() {
        return previewTime;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int getItemType() {
        return status;
    }
}
