/*
 * The view supplies question request parameters to the presenter, shows hint messages, and
 * receives a boolean submit result. The model declares nothing.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.api.param.req.ReqQuestionParams;

public interface SearchTeacherContract {

    interface Model extends IModel {
    }

    interface View extends IView {

        /**
         * 获取提问参数
         * */
        ReqQuestionParams getReqQuestionParams();

        void showHintInfo(String msg);

        void submitResult(boolean result);
    }
}
