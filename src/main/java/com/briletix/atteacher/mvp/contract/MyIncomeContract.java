/*
 * The view is told to start binding, with a success flag, and is given the user's income. The
 * model declares nothing.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.Income;

public interface MyIncomeContract {

    interface Model extends IModel {}

    interface View extends IView {

        /**
         * 未绑定回调 --> 去绑定
         * */
        void cbGoBind(boolean isSucc);

        /**
         * 获取用户收入信息
         * */
        void cbGetIncome(Income income);
    }
}
