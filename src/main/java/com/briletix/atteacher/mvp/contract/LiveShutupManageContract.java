/*
 * Defines callbacks for a mute list screen: a paged list of ItemForbidden, and the result of
 * starting, stopping or deleting one entry. The model is empty.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.ItemForbidden;

import java.util.List;

public interface LiveShutupManageContract {

    interface Model extends IModel {}

    /**
     * The list callback puts hasMore before isSucc; the submit callback returns the position along
     * with applyStatus.
     */
    interface View extends IView {

        /**
         * 获取禁言列表
         * */
        void cbGetForbiddenList(boolean hasMore, boolean isSucc, List<ItemForbidden> adapterList);

        /**
         * 停用、启动、删除  操作
         * @param applyStatus 0 启动 1 停用  2 删除
         * */
        void cbSubmitForbidden(boolean isSucc, int position, int applyStatus);
    }
}
