/*
 * Declares lowercase view and presenter interfaces that do not extend IView or IModel; view takes
 * a ResTeaCourse list with page and flags, and presenter is empty.
 */
package com.briletix.atteacher.mvp.contract;

import com.briletix.atteacher.mvp.model.api.param.res.ResTeaCourse;

import java.util.List;

public interface TeaCourseContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface view{
       void setTeaCourseList(List<ResTeaCourse> list, int page, boolean isFresh, boolean isMore);
    }

    interface presenter{

    }
}
