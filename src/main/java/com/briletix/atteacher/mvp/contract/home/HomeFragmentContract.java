/*
 * Contract for a fragment-hosted home screen: an empty model, and a view that exposes its Fragment
 * and an RxPermissions instance.
 */
package com.briletix.atteacher.mvp.contract.home;

import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface HomeFragmentContract {
    interface Model extends IModel{

    }
    interface View extends IView
    {

        Fragment getFragment();

        RxPermissions getRxPermissions();
    }
}
