/*
 * Declares a View with load-more progress hooks and accessors for an RxPermissions instance and
 * the host Activity. Its Model returns User lists as an RxJava Observable.
 */
package com.briletix.atteacher.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.briletix.atteacher.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.List;

public interface UserContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        //显示上拉加载的进度
        void startLoadMore();

        //隐藏上拉加载的进度
        void endLoadMore();

        /**
         * RxPermissions requests Android runtime permissions and reports the results as RxJava
         * streams.
         */
        RxPermissions getRxPermissions();

        Activity getActivity();
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Takes an int id and a boolean, and returns an RxJava Observable that emits User lists.
         */
        Observable<List<User>> getUsers(int lastIdQueried, boolean update);
    }
}
