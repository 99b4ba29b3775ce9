/*
 * Declares a View that receives a focus toggle result by position and fan pages with refresh and
 * more-pages flags. Its Model returns an RxJava Observable of WebReturnResult wrapping a
 * ResItemList of ItemMyFans for a ReqMyFocusAndFansList.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyFocusAndFansList;
import com.briletix.atteacher.mvp.model.api.param.res.ResItemList;
import com.briletix.atteacher.mvp.model.api.param.res.WebReturnResult;
import com.briletix.atteacher.mvp.model.entity.ItemMyFans;

import io.reactivex.Observable;

public interface TabMyFansContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void cbReqFocusOrCancel(int position, boolean success);
        /**
         * The list parameter uses the raw ResItemList type, so the compiler does not check its
         * element type, while the Model returns ResItemList<ItemMyFans>.
         */
        void cbReqMyFansList(boolean isRefresh, boolean hasMore, ResItemList list);


    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<WebReturnResult<ResItemList<ItemMyFans>>> reqMyFansList(ReqMyFocusAndFansList req);
    }
}
