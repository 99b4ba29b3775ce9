/*
 * Empty model and view interfaces based on IModel and IView.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface MessageContract {

    interface Model extends IModel {}

    interface View extends IView {}
}
