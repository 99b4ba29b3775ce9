/*
 * Declares a View that receives focus toggle results, pages of focused users, an ItemHomeFocusList
 * list, groups of FocusLv0, and ItemMyFocus lists. The last two are each paired with a gdIndex.
 * Its Model returns an RxJava Observable of WebReturnResult wrapping a ResItemList of ItemMyFocus
 * for a ReqMyFocusAndFansList.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyFocusAndFansList;
import com.briletix.atteacher.mvp.model.api.param.res.ResItemList;
import com.briletix.atteacher.mvp.model.api.param.res.WebReturnResult;
import com.briletix.atteacher.mvp.model.entity.FocusLv0;
import com.briletix.atteacher.mvp.model.entity.ItemHomeFocusList;
import com.briletix.atteacher.mvp.model.entity.ItemMyFocus;

import io.reactivex.Observable;

import java.util.List;

public interface TabMyFocusContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void cbReqFocusOrCancel(int position, boolean success);
        /**
         * The raw ResItemList type here leaves the element type unchecked, unlike the Model's
         * ResItemList<ItemMyFocus>.
         */
        void cbReqMyFocusList(boolean isRefresh, boolean hasMore, ResItemList list);
        void cbListFocus(List<ItemHomeFocusList> list);
        /**
         * This callback and cbGetMyListFocus both pass a gdIndex with their list, so the View
         * receives the index together with the data.
         */
        void cbListFocusGroup(List<FocusLv0> groups, int gdIndex);
        void cbGetMyListFocus(List<ItemMyFocus> list, int gdIndex);

    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<WebReturnResult<ResItemList<ItemMyFocus>>> reqMyFocusList(ReqMyFocusAndFansList req);
    }
}
