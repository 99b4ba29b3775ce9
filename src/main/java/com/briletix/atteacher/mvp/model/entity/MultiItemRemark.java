/*
 * getItemType returns itemType, which only reflection can set. It is 0 if absent.
 */
package com.briletix.atteacher.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 互动管理-评论：类型 1评论 2回复
 */
public class MultiItemRemark implements MultiItemEntity {
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
