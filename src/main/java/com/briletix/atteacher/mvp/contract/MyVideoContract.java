/*
 * Defines callbacks for a video screen: the user's video list, a teacher's FindUserInfo, and the
 * success flag of a follow request. The model is empty.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.FindUserInfo;
import com.briletix.atteacher.mvp.model.entity.ItemVodList;

import java.util.List;

public interface MyVideoContract {

    interface Model extends IModel {}

    /**
     * Only cbSubmitFocus carries a success flag; the other two callbacks pass their loaded data
     * directly.
     */
    interface View extends IView {

        /**
         * 获取我的视频
         * */
        void cbListMy(List<ItemVodList> items);

        /**
         * 获取老师详情
         * */
        void cbGetUser(FindUserInfo result);

        /**
         * 点击关注
         * */
        void cbSubmitFocus(boolean isSucc);
    }
}
