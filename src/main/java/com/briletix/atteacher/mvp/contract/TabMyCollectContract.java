/*
 * Declares a View that receives pages of ItemDraft entries and the result of removing one entry by
 * position. Its Model declares a request that takes a ReqMyCollectList and returns an RxJava
 * Observable of WebReturnResult wrapping a ResCommonList of ItemDraft.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyCollectList;
import com.briletix.atteacher.mvp.model.api.param.res.ResCommonList;
import com.briletix.atteacher.mvp.model.api.param.res.WebReturnResult;
import com.briletix.atteacher.mvp.model.entity.ItemDraft;

import io.reactivex.Observable;

import java.util.List;

public interface TabMyCollectContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void cbReqMyCollectList(boolean isRefresh, boolean hasMore, List<ItemDraft> list);
        /**
         * The position comes back with the success flag, so the View knows which row the result
         * applies to.
         */
        void cbReqRemoveScriptCollect(int position, boolean success);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * The ItemDraft element type matches the View's list callback.
         */
        Observable<WebReturnResult<ResCommonList<ItemDraft>>> reqMyCollectList(ReqMyCollectList req);
    }
}
