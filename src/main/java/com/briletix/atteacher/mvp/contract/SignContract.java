/*
 * Declares View callbacks for four sign results: an ItemSign state, an ItemSignRes after
 * submitting, a boolean with an int total, and a list of ItemSignCalendar entries; the Model is
 * empty.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.ItemSign;
import com.briletix.atteacher.mvp.model.entity.ItemSignCalendar;
import com.briletix.atteacher.mvp.model.entity.ItemSignRes;

import java.util.List;

public interface SignContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void cbGetSign(ItemSign item);
        void cbSubmitSign(ItemSignRes res);
        /**
         * Unlike its neighbours, this callback carries a flag and an int instead of an entity.
         */
        void cbSubmitSignContinue(boolean isAdd,int sum);
        void cbSignList(List<ItemSignCalendar> list);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
    }
}
