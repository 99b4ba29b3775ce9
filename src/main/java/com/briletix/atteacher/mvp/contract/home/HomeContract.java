/*
 * Contract for the home screen: the model adds nothing to IModel, while the view exposes its
 * Activity and an RxPermissions instance.
 */
package com.briletix.atteacher.mvp.contract.home;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface HomeContract {
    interface Model extends IModel {}
    interface View extends IView
    {
        Activity getActivity();

        RxPermissions getRxPermissions();
    }
}
