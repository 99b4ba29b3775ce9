/*
 * Declares one View callback that delivers ItemScript entries with a success flag and a refresh
 * flag; the Model is empty.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.ItemScript;

import java.util.List;

public interface TabAddDraftContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * The first flag here is success, but the same-named callback in TabScriptContract takes
         * isError, so the meaning is reversed there.
         */
        void cbReqListDraft(boolean success, boolean isRefresh, List<ItemScript> list);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
    }
}
