/*
 * Declares View callbacks for a list of ItemScript entries and the actions on it: paging with an
 * int total, drag sorting, reporting, deleting at a position, adding one entry by index, and
 * creating a ResOrder. The Model is empty.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.ItemScript;
import com.briletix.atteacher.mvp.model.entity.ResOrder;

import java.util.List;

public interface TabAlbumListContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void cbReqlistRel(boolean success, boolean isRefresh, int total, List<ItemScript> list);

        /**
         * This callback and cbReqSubmitReport take no arguments, so they can only signal that a
         * call finished.
         */
        void cbSubmitDragSort();

        void cbReqSubmitReport();

        void cbSubmitDelItem(boolean success, int position);

        void cbAddOneChart(int index, boolean isAdd);

        void cbSubmitAdd(ResOrder order);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
    }
}
