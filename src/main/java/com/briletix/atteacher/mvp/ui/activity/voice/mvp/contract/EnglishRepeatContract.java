/*
 * Pairs the view and model interfaces for the English repeat screen, where the model adds nothing
 * beyond IModel.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.ItemVoice;

import java.util.List;

public interface EnglishRepeatContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * Callback that hands the view the loaded voice items together with their task type.
         */
        void cbGetPapger(List<ItemVoice> itemVoices, int taskType);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
    }
}
