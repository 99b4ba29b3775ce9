/*
 * Declares View callbacks for a DataSummary and for two ChartAmount lists, one total and one
 * added, each tagged with an int tagPosition; the Model is empty.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.ChartAmount;
import com.briletix.atteacher.mvp.model.entity.DataSummary;

import java.util.List;

public interface TabDCOverviewContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void cbGetDataSummary(DataSummary result);

        /**
         * The two chart callbacks have the same signature, so only the method called tells the
         * View which series arrived.
         */
        void cbReqAllData(int tagPosition, List<ChartAmount> list);
        void cbReqAddData(int tagPosition, List<ChartAmount> list);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
    }
}
