/*
 * Defines callbacks for a team member screen: a paged list of ItemTeamPer, and the result of
 * showing or hiding one member on the home page. The model adds nothing to IModel.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.ItemTeamPer;

import java.util.List;

public interface MemberManageContract {

    interface Model extends IModel {}

    /**
     * cbGetTeamPers takes hasMore before isSucc; cbsSetShowOnHome returns the adapter position and
     * status, so the view can update that row.
     */
    interface View extends IView {

        /**
         * 成员数据返回
         * */
        void cbGetTeamPers(boolean hasMore, boolean isSucc, List<ItemTeamPer> adapterList);

        /**
         * 显示隐藏回调
         *
         * @param position 在adapter中的position
         * @param applyStatus 0显示 1隐藏
         *
         * */
        void cbsSetShowOnHome(boolean isSucc,int position, int applyStatus);
    }
}
