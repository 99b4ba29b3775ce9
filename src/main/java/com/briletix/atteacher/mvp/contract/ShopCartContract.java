/*
 * Declares the View callbacks that deliver a page of ItemCartList entries with refresh and
 * more-pages flags, the outcome of removing cart items, and a created ResOrder; the Model adds
 * nothing to IModel.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.ItemCartList;
import com.briletix.atteacher.mvp.model.entity.ResOrder;

import java.util.List;

public interface ShopCartContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void cbGetCartList(boolean isRefresh, boolean hasMore, List<ItemCartList> list);
        void cbRemoveCartItems(boolean success);
        void cbSubmitAdd(ResOrder order);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
    }
}
