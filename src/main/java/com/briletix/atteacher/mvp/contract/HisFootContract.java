/*
 * Defines callbacks for a history footprint screen: a paged list, the result of a delete, and the
 * data for a given month. The model declares nothing beyond IModel.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.ItemHisFoot;

import java.util.List;

public interface HisFootContract {

    interface Model extends IModel {}

    /**
     * The list callback takes hasMore before isSucc. cbGetMonthDays returns an int array together
     * with the year and month it belongs to.
     */
    interface View extends IView {

        /**
         * 获取历史足迹
         * */
        void cbListHistoryFootprint(boolean hasMore, boolean isSucc, List<ItemHisFoot> adapterList);

        /**
         * 删除历史足迹
         * */
        void cbDelHistoryFootprint(boolean isSucc);

        /**
         * 获取月数据
         * */
        void cbGetMonthDays(int[] monthDay, int year, int month);
    }
}
