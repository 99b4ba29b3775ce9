/*
 * Defines recharge view callbacks: the coin balance, the coin products for an adapter with a
 * minimum and maximum amount, and the result of submitting an order. The model adds nothing to
 * IModel.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.Balance;
import com.briletix.atteacher.mvp.model.entity.RechargeGoods;
import com.briletix.atteacher.mvp.model.entity.RechargeOrder;

import java.util.List;

public interface RechargeContract {

    interface Model extends IModel {}

    /**
     * setAdapterCallBack passes the amount bounds as doubles; cbSubmit pairs a success flag with
     * the RechargeOrder.
     */
    interface View extends IView {

        /**
         * 设置金币余额
         * */
        void setBalance(Balance balance);

        /**
         * 设置adapter金币商品
         * */
        void setAdapterCallBack(List<RechargeGoods> coinList,double minAmount,double maxAmount);

        /**
         * 提交
         * */
        void cbSubmit(boolean isSucc, RechargeOrder result);
    }
}
