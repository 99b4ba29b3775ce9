/*
 * Defines income view callbacks: one income figure for a chosen year and month, plus two chart
 * callbacks. Each chart callback takes an int date and a list of ChartAmount, one for the first
 * load and one for a filtered query.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.ChartAmount;
import com.briletix.atteacher.mvp.model.entity.IncomeTime;

import java.util.List;

public interface IncomeDataContract {

    interface Model extends IModel {}

    /**
     * cbReqAllIncome and cbReqAddIncome share one signature and differ only in when they are
     * called.
     */
    interface View extends IView {

        /**
         * 请求年月收入
         * */
        void cbReqIncomeByTime(IncomeTime incomeTime);

        /**
         * 初始化采取的查询
         * */
        void cbReqAllIncome(int date, List<ChartAmount> income);

        /**
         * 筛选条件下查询
         * */
        void cbReqAddIncome(int date, List<ChartAmount> income);
    }
}
