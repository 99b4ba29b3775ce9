/*
 * Defines view callbacks for chart data and comparison results. Each of the two chart callbacks
 * receives an int date and a list of ResCompareList of ChartAmount. The comparison callback
 * receives a list of DataCompare for an adapter.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.api.param.res.ResCompareList;
import com.briletix.atteacher.mvp.model.entity.ChartAmount;
import com.briletix.atteacher.mvp.model.entity.DataCompare;

import java.util.List;

public interface DataDetailContract {

    interface Model extends IModel {}

    /**
     * The two date-tagged callbacks take the same list shape; one is used for the first load and
     * the other for data added later.
     */
    interface View extends IView {

        /**
         * 请求获取初始数据
         * */
        void cbReqAllData(int date, List<ResCompareList<ChartAmount>> list);

        /**
         * 请求获取新增数据
         * */
        void cbReqAddData(int date, List<ResCompareList<ChartAmount>> list);

        /**
         * 获取对比数据
         * */
        void cbGetCompareRes(List<DataCompare> adapterList);
    }
}
