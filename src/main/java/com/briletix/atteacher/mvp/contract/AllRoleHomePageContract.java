/*
 * Defines the callbacks a home page view receives: a member list, a flag for personalised info,
 * the user's info, and the outcome of follow, report and blacklist requests. The model adds
 * nothing to IModel.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.ItemTeamPer;
import com.briletix.atteacher.mvp.model.entity.MyHomepageUserInfo;

import java.util.List;

public interface AllRoleHomePageContract {

    interface Model extends IModel {}

    /**
     * Only cbReqSubmitReport takes no argument; the follow and blacklist callbacks pass the
     * request's success flag.
     */
    interface View extends IView {

        /**
         * 获取成员列表
         * */
        void cbListMember(List<ItemTeamPer> adapterList);

        /**
         * 是否有个性化信息标记
         * */
        void cbHasInfo(boolean hasInfo);

        /**
         * 请求获取用户信息
         * */
        void cbReqGetUserInfo(MyHomepageUserInfo homepageUser);

        /**
         * 请求关注或取消
         * */
        void cbReqFocusOrCancel(boolean isSucc);

        /**
         * 请求举报
         * */
        void cbReqSubmitReport();

        /**
         * 直播间黑名单
         * */
        void cbSubmitBlack(boolean isSucc);
    }
}
