/*
 * Declares View callbacks for ItemHomeRecommendList pages, ItemNoticeList results with a success
 * flag, and no-argument collect and feedback signals. Its Model declares one request for a
 * WebReturnResult.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.api.param.res.WebReturnResult;
import com.briletix.atteacher.mvp.model.entity.ItemHomeRecommendList;
import com.briletix.atteacher.mvp.model.entity.ItemNoticeList;

import io.reactivex.Observable;

import java.util.List;

public interface TabRecommendContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void cbReqListRecommend(boolean toDown, boolean success, List<ItemHomeRecommendList> list);

        void cbReqNoticeList(boolean success, List<ItemNoticeList> list);

        void cbReqSubmitCollect();

        void cbReqSubmitFeedback();
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Takes no arguments and uses the raw WebReturnResult type, so the payload type is not
         * checked at compile time.
         */
        Observable<WebReturnResult> requestRecDetail();
    }
}
