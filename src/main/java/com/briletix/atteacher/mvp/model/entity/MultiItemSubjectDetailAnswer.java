package com.briletix.atteacher.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An answer of an exercise detail; the type picks the row layout (1 text, 2 audio, 3 video).
 */
public class MultiItemSubjectDetailAnswer implements MultiItemEntity {
    private int itemType;

    public MultiItemSubjectDetailAnswer(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
