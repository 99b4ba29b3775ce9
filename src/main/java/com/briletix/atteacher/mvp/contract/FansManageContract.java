/*
 * The view is handed one FansResult for each fans request, and the model adds nothing to IModel.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.FansResult;

public interface FansManageContract {

    interface Model extends IModel {}

    interface View extends IView {

        /**
         * 获取粉丝数据
         * */
        void cbReqGetFans(FansResult fansResult);
    }
}
