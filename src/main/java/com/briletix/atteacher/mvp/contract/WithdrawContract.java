/*
 * Declares View callbacks for a WithdrawSetBean, a WithdrawMoney, a ReceiptCompanyBean, and a
 * boolean submit result; the Model adds nothing to IModel.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.ReceiptCompanyBean;
import com.briletix.atteacher.mvp.model.entity.WithdrawMoney;
import com.briletix.atteacher.mvp.model.entity.WithdrawSetBean;

public interface WithdrawContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void cbGetWithdrawSet(WithdrawSetBean bean);
        void cbGetWithdrawMone(WithdrawMoney bean);
        void cbGetReceiptCompany(ReceiptCompanyBean bean);
        void cbSubmitWithdraw(boolean isWithdraw);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
    }
}
