/*
 * Declares a View with step commands (start a timer, go to the next step, store a captcha id) and
 * a getter for a layout; the Model is empty.
 */
package com.briletix.atteacher.mvp.contract;

import android.widget.LinearLayout;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SmsContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void startTimer();
        void nextFlow();
        void setCaptchaId(String id);

        /**
         * Returns a concrete Android LinearLayout, so callers depend on the Android view classes.
         */
        LinearLayout getShockView();
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
    }
}
