/*
 * Declares View callbacks for ItemTutor lists with refresh and success flags, delete and add
 * results as booleans, and a single ItemTutor returned by search; the Model is empty.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.ItemTutor;

import java.util.List;

public interface TutorSetContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void cbReqListAssist(boolean isRefresh, boolean isSuccess, List<ItemTutor> list);
        void cbReqDelAssist(boolean success);
        void cbReqSearchAssist(ItemTutor data);
        void cbSubmitAddAssist(boolean success);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
    }
}
