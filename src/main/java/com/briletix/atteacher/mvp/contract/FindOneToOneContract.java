/*
 * Defines callbacks for a one-to-one screen: a paged teacher list, the one-to-one info of an
 * ItemOneToOne, and the outcome of buying time. The model adds nothing to IModel.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.ItemFindOneToOne;
import com.briletix.atteacher.mvp.model.entity.ItemOneToOne;

import java.util.List;

public interface FindOneToOneContract {

    interface Model extends IModel {}

    /**
     * The teacher list callback carries success and has-more flags for paging, while the purchase
     * callback passes only success.
     */
    interface View extends IView {

        /**
         * 获取老师列表
         * */
        void cbListTeas(boolean isSucc, boolean hasMore, List<ItemFindOneToOne> itemFindOneToOneS);

        /**
         * 获取1对1信息
         * */
        void cbGetLiving(ItemOneToOne itemOneToOne);

        /**
         * 购买1对1成功后操作
         * */
        void cbBuyTime(boolean isSucc);
    }
}
