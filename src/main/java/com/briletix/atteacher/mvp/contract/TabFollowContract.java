package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.ItemHomeFocusList;
import com.briletix.atteacher.mvp.model.entity.ItemHomeListLiving;

import java.util.List;

public interface TabFollowContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {


        void cbReqListLiving(boolean toDown, List<ItemHomeListLiving> list);
        /**
         * Only this list callback carries a success flag; cbReqListLiving does not.
         */
        void cbReqListFocus(boolean toDown ,boolean success,List<ItemHomeFocusList> list);
        void cbReqFocusOrCancel(int position);
        void cbReqCancelFocusMore();
        void cbReqSubmitReport();
        void cbReqSubmitCollect();
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
    }
}
