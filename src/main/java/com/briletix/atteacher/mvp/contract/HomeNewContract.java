/*
 * The view hands the presenter an AndroidX Fragment and an RxPermissions instance, so permission
 * requests can be made through the view.
 */
package com.briletix.atteacher.mvp.contract;

import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface HomeNewContract {

    interface Model extends IModel {}

    interface View extends IView {

        /**
         * 获取储存fragment
         * */
        Fragment getFragment();

        /**
         * 获取权限管理器
         * */
        RxPermissions getRxPermissions();
    }
}
