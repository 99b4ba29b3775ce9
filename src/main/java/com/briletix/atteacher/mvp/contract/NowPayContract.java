/*
 * Defines payment view callbacks that deliver order detail, balance and dynamic price data, and
 * report whether paying succeeded. The model adds nothing.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.Balance;
import com.briletix.atteacher.mvp.model.entity.PayBean;
import com.briletix.atteacher.mvp.model.entity.PayDynamicPrice;

public interface NowPayContract {

    interface Model extends IModel {
    }

    interface View extends IView {
        void cbGetOrderDetail(PayBean result);

        void cbGetBalance(Balance balance);

        void cbGetDynamicPrice(PayDynamicPrice price);

        /**
         * This is the only callback here that reports a success flag instead of loaded data.
         */
        void cbGoPay(boolean isSucc);
    }
}
