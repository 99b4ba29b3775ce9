/*
 * A plain holder class whose nested view shows messages, moves to the home screen and closes
 * itself; its presenter interface is empty.
 */
package com.briletix.atteacher.mvp.contract;

public class GateContract {
    public interface view {

        /**
         * 显示提示
         *
         * @param msg
         */
        void showMessage(String msg);

        /**
         * 跳转 1.主页
         */
        void skipHome();

        /**
         * 关闭自身
         */
        void killMyself();
    }

    public interface presenter {
    }
}
