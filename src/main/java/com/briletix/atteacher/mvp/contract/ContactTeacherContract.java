/*
 * Gives a view that is told when a teacher has been booked, starts a timer, and shows or hides a
 * loading dialog with a message.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ContactTeacherContract {

    interface Model extends IModel {}

    interface View extends IView {

        /**
         * 预约到老师后的回调
         * */
        void cbAppointTea();

        /**
         * 开始计时
         * */
        void startTimer();

        /**
         * 显示中性dialog
         * */
        void showLoading(String msg);

        /**
         * 隐藏中性dialog
         * */
        @Override
        void hideLoading();
    }
}
