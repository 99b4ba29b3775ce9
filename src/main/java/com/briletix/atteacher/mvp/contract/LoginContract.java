/*
 * The view gives the presenter the LinearLayout that holds the username and password inputs,
 * alongside the base IView methods.
 */
package com.briletix.atteacher.mvp.contract;

import android.widget.LinearLayout;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface LoginContract {

    interface Model extends IModel {
    }

    interface View extends IView {
        /**
         * 获取用户密码登录输入部分
         */
        LinearLayout getShockView();
    }
}
