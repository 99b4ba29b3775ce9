/*
 * Child entry with item type 1, which pairs with ShopLevel0's type 0.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ShopLevel1 implements MultiItemEntity {

    private boolean isCheck;

    @Override
    public int getItemType() {
        return 1;
    }
}
