/*
 * Level-0 expandable entry with item type 0 that holds ShopLevel1 children for BaseQuickAdapter's
 * multi-type lists.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ShopLevel0 extends AbstractExpandableItem<ShopLevel1> implements MultiItemEntity {

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }

}
