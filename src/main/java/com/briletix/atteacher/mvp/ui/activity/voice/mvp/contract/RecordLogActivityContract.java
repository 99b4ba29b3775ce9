/*
 * Pairs the view and model interfaces for the record log screen, where the model adds nothing
 * beyond IModel.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.api.param.res.RecordLogRes;

import java.util.List;

public interface RecordLogActivityContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * Callback passing a list of RecordLogRes.ListBean entries along with the refresh and
         * hasMore flags chosen by its caller.
         */
        void cbRecoredLogList(boolean refresh, boolean hasMore, List<RecordLogRes.ListBean> listBean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

    }
}
