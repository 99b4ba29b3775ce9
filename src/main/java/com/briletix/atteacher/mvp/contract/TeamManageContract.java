/*
 * Declares View callbacks for a SignedSummary, a MyHomepageUserInfo, and two ChartAmount lists,
 * one incremental and one total, each with an int tagPosition; the Model adds nothing.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.ChartAmount;
import com.briletix.atteacher.mvp.model.entity.MyHomepageUserInfo;
import com.briletix.atteacher.mvp.model.entity.SignedSummary;

import java.util.List;

public interface TeamManageContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void cbGetSignedSummary(SignedSummary ss);

        void cbReqGetUserInfo(MyHomepageUserInfo result);
        void cbListSignedDataByTimeForIncrement(int tagPosition, List<ChartAmount> list);

        /**
         * This callback has the same signature as the incremental one, so only the method called
         * tells the two series apart.
         */
        void cbListSignedDataByTimeForTotal(int tagPosition,List<ChartAmount> list);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
    }
}
