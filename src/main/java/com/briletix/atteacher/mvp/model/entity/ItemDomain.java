/*
 * Pairs a content string with an AppSyncData record. Both are set in the constructor and replaced
 * through plain setters.
 */
package com.briletix.atteacher.mvp.model.entity;

import com.briletix.atteacher.app.db.bean.AppSyncData;

/**
 * 主题
 */
public class ItemDomain {
    private String content;
    private AppSyncData mData;

    public ItemDomain(String content, AppSyncData mData) {
        this.content = content;
        this.mData = mData;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The accessor names keep the field's m prefix, which gives getmData and setmData rather than
     * getData.
     */
    public AppSyncData getmData() {
        return mData;
    }

    public void setmData(AppSyncData mData) {
        this.mData = mData;
    }
}
