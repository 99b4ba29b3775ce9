/*
 * The view learns whether a user exists and whether the lookup itself succeeded.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface RegistContract {

    interface Model extends IModel {
    }

    interface View extends IView {

        /**
         * 获取用户回调
         * */
        void cbGetAppUser(boolean hasUser, boolean isSuc);
    }
}
