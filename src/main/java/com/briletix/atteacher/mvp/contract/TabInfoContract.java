package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.ItemHomeRecommendList;

import java.util.List;

public interface TabInfoContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * The list element type is ItemHomeRecommendList, even though the method name refers to
         * drafts.
         */
        void cbListOrgDraft(boolean toDown, boolean success, List<ItemHomeRecommendList> list);
        void cbReqSubmitFeedback();
        void cbReqSubmitCollect();
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
    }
}
