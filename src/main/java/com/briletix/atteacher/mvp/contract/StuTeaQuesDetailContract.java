/*
 * Declares a View with separate setters for a StuQuestionDetail and a TeaQuestionDetail, plus a
 * call that refreshes one remark by int index; the Model declares nothing.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.briletix.atteacher.mvp.model.entity.StuQuestionDetail;
import com.briletix.atteacher.mvp.model.entity.TeaQuestionDetail;

public interface StuTeaQuesDetailContract {
    interface View extends IView {
        void setQuesDetail(StuQuestionDetail detail);
        void setTeaQuesDetail(TeaQuestionDetail detail);
        void refreshRemark(int index);
    }

    interface Model extends IModel {

    }
}
