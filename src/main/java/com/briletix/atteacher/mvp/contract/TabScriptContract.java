/*
 * Declares a View that receives ItemScript pages with an error flag and a refresh flag, and a
 * position when a delete succeeds. Its Model takes a ReqScript and returns an RxJava Observable of
 * WebReturnResult wrapping a ResCommonList of ItemScript.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.api.param.req.ReqScript;
import com.briletix.atteacher.mvp.model.api.param.res.ResCommonList;
import com.briletix.atteacher.mvp.model.api.param.res.WebReturnResult;
import com.briletix.atteacher.mvp.model.entity.ItemScript;

import io.reactivex.Observable;

import java.util.List;

public interface TabScriptContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * isError is true when the request failed; isRefresh replaces the list.
         */
        void cbReqListDraft(boolean isError, boolean isRefresh, List<ItemScript> list);
        /**
         * This callback has only a position and no success flag.
         */
        void cbOnDelSuccess(int position);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * The ItemScript element type matches the View's list callback, so the items can be passed
         * straight through.
         */
        Observable<WebReturnResult<ResCommonList<ItemScript>>> reqListDraft(ReqScript req);
    }
}
