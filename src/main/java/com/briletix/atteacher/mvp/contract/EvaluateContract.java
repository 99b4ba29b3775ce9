/*
 * The view receives question detail in two shapes, StuQuestionDetail for a student question and
 * TeaQuestionDetail for a teacher question. The model declares nothing beyond IModel.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.StuQuestionDetail;
import com.briletix.atteacher.mvp.model.entity.TeaQuestionDetail;

public interface EvaluateContract {

    interface Model extends IModel {
    }

    interface View extends IView {
        /**
         * 获取学生提问详情
         */
        void cbGetQuesDetail(StuQuestionDetail result);

        /**
         * 获取老师提问详情
         * */
        void cbGetTeaQuesDetail(TeaQuestionDetail result);
    }
}
