/*
 * Chat message row for a multi-type list. Unlike rows that reuse a data field, getItemType returns
 * a dedicated itemType, and only setItemType or the input can set it. The setters for content,
 * centerTime, photo, consult and itemType let a caller fill display data after loading.
 */
package com.briletix.atteacher.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * MultiItemChat as the server sends it.
 */
public class MultiItemChat implements MultiItemEntity {
    private int cmd;
    /**
     * body and content are separate strings, and setContent replaces only content.
     */
    private String body;
    private int sendId;
    private int receiveId;
    private int type;
    private String content;
    private int id;
    private String createTime;
    private String centerTime;
    private String photo;
    private int consult;
    /**
     * Stays 0 when neither the input nor setItemType sets it, so all such messages get view type
     * 0.
     */
    private int itemType;

    public int getCmd() {
        return cmd;
    }

    public String getBody() {
        return body;
    }

    public int getSendId() {
        return sendId;
    }

    public int getReceiveId() {
        return receiveId;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * centerTime is separate from createTime, and nothing here derives one from the other.
     */
    public String getCenterTime() {
        return centerTime;
    }

    public void setCenterTime(String centerTime) {
        this.centerTime = centerTime;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getConsult() {
        return consult;
    }

    public void setConsult(int consult) {
        this.consult = consult;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
