/*
 * Defines a view that receives a code string, a coin balance and income data, and can be asked to
 * open a waiting dialog. The model adds nothing to IModel.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.Balance;
import com.briletix.atteacher.mvp.model.entity.Income;

public interface MyContract {

    interface Model extends IModel {}

    interface View extends IView {

        /**
         * 获取到二维码信息
         */
        void setCode(String s);

        /**
         * 设置余额
         */
        void setBalance(Balance balance);

        /**
         * Takes no message, unlike the showLoading(String) variants declared in other contracts.
         */
        void openWaitDialog();

        void cbGetIncome(Income income);
    }
}
