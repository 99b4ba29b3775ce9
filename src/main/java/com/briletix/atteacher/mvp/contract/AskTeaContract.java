/*
 * Declares a view that supplies question request parameters and takes back a loading state, a
 * boolean submit result and a close request; the presenter interface is empty.
 */
package com.briletix.atteacher.mvp.contract;

import com.briletix.atteacher.mvp.model.api.param.req.ReqQuestionParams;

public interface AskTeaContract {
    /**
     * This does not extend IView, so it declares hideLoading and killMyself itself.
     */
    public interface view{

        /**
         * 获取提问参数
         * */
        ReqQuestionParams getReqQuestionParams();

        /**
         * 隐藏加载中
         * */
        void hideLoading();

        /**
         * 操作结果
         */
        void submitResult(boolean result);

        /**
         * 关闭界面
         */
        void killMyself();
    }

    public interface presenter{
    }
}
