/*
 * Carries only a view type, fixed at construction, which getItemType hands to a multi-type adapter
 * to pick the row layout.
 */
package com.briletix.atteacher.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 离线缓存条目：1 文章，2 视频，3 音频
 */
public class ItemOfflineCache implements MultiItemEntity {
    private int itemType;

    public ItemOfflineCache(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
