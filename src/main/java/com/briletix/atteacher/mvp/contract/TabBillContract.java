/*
 * Declares a View that gets ItemBill lists with refresh and success flags. It also declares a
 * Model method that takes a ReqMyBill and returns an RxJava Observable of WebReturnResult, which
 * wraps a ResCommonList of ItemBill.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyBill;
import com.briletix.atteacher.mvp.model.api.param.res.ResCommonList;
import com.briletix.atteacher.mvp.model.api.param.res.WebReturnResult;
import com.briletix.atteacher.mvp.model.entity.ItemBill;

import io.reactivex.Observable;

import java.util.List;

public interface TabBillContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showData(boolean isRefresh, boolean isSuccess, List<ItemBill> list);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * The element type here matches the type of showData's list, so the wrapped items can go
         * to the View without conversion.
         */
        Observable<WebReturnResult<ResCommonList<ItemBill>>> requestBillDetail(ReqMyBill req);
    }
}
