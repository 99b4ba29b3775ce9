/*
 * Defines payment view callbacks for two prepay paths and a prompt to bind first. The model
 * declares nothing beyond IModel.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.api.param.res.ReturnResultExtend;
import com.briletix.atteacher.mvp.model.entity.WxPrePay;

public interface PayContract {

    interface Model extends IModel {
    }

    /**
     * Both prepay callbacks pair a success flag with a ReturnResultExtend. Its first type is
     * String for the Alipay path and WxPrePay for the WeChat path; both use Integer as the second
     * type.
     */
    interface View extends IView {

        /**
         * 支付宝提交回调
         */
        void cbZfbPrePay(boolean isSucc, ReturnResultExtend<String, Integer> result);

        /**
         * 微信提交回调
         */
        void cbWxPrePay(boolean isSucc, ReturnResultExtend<WxPrePay, Integer> result);

        /**
         * 无微信绑定回调 --> 去绑定
         */
        void cbGoBind(boolean isSucc);
    }
}
