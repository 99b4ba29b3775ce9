/*
 * Declares View callbacks for pages of ItemOneToOne entries with refresh and more-pages flags, and
 * the success of cancelling an order; the Model is empty.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.ItemOneToOne;

import java.util.List;

public interface TabMyOneToOneContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void cbReqMyOneToOneList(boolean isRefresh, boolean hasMore, List<ItemOneToOne> list);
        void cbCancelOrder(boolean success);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
    }
}
