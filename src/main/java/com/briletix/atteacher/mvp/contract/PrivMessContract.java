package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.MultiItemChat;

import java.util.List;

/**
 * Private message contract; the callbacks return the id and status they acted on so the view
 * updates the matching item.
 */
public interface PrivMessContract {

    interface Model extends IModel {}

    /**
     * cbDealTeamInvite's agreeFollow is true for a refused invite, not an accepted one.
     * cbSubmitProcessCancel's status is 1 for review and 2 for kick-out.
     */
    interface View extends IView {

        /**
         * 请求获取私聊消息
         *
         * @param isSucc    是否获取成功
         * @param isRefresh 是否刷新
         * @param info      私聊消息列表
         */
        void cbGetPrivMess(boolean isSucc, boolean isRefresh, List<MultiItemChat> info);

        /**
         * 组队邀请的回调
         *
         * @param id          id信息
         * @param agreeFollow true拒绝组队 false同意组队
         * @param isSucc      请求是否成功的标识
         */
        void cbDealTeamInvite(int id, boolean agreeFollow, boolean isSucc);

        /**
         * 更改私聊用户操作权限的回调
         *
         * @param id       id
         * @param isSucc   操作成功与否
         * @param disabled true已设置任两人间私聊  false拒绝接收任何人私聊
         */
        void cbSubmitChangeUserOperate(int id, boolean isSucc, boolean disabled);

        /**
         * 处理成员审核、踢出的回调
         *
         * @param id     成员id
         * @param status 1选择审核  2 选择踢出
         */
        void cbSubmitProcessCancel(int id, int status, boolean isSucc);

        /**
         * 获取成员详情
         * @param memInfo 成员详情
         * */
        void cbGetPrivDetail(MultiItemChat memInfo);

        /**
         * 请求界面发送消息
         *
         * */
        void cbSendPivMess(boolean isSuccess, int type, String content);
    }
}
