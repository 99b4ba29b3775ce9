package com.briletix.atteacher.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the "sea learn" list; the type picks the row layout (1 text, 2 picture, 3 audio, 4 video).
 */
public class MultiItemSea implements MultiItemEntity {
    private int itemType;

    public MultiItemSea(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
