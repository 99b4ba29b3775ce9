/*
 * Defines an order list view that shows and hides loading and receives paged ItemCoinOrder data.
 * Its presenter interface is empty.
 */
package com.briletix.atteacher.mvp.contract;

import com.briletix.atteacher.mvp.model.entity.ItemCoinOrder;

import java.util.List;

public interface OrderContract {

    interface presenter{
    }

    /**
     * This does not extend IView; cbList passes the page number together with the success and
     * has-more flags.
     */
    interface View{
        public void showLoading();

        public void hideLoading();

        /**
         * 列表回调
         * */
        void cbList(List<ItemCoinOrder> data, int page, boolean isSucc, boolean hasMore);
    }
}
