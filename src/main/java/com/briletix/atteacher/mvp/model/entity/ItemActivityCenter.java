package com.briletix.atteacher.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * ItemActivityCenter as the server sends it.
 */
public class ItemActivityCenter implements MultiItemEntity {
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
