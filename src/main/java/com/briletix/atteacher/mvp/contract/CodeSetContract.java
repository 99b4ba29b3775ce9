/*
 * The model declares one registration call that takes a phone, a code and a password and returns
 * an RxJava Observable of the web result. The view adds nothing.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.api.param.res.WebReturnResult;

import io.reactivex.Observable;

public interface CodeSetContract {

    interface Model extends IModel {

        Observable<WebReturnResult> regist(String phone, String code, String pwd);
    }

    interface View extends IView {
    }
}
