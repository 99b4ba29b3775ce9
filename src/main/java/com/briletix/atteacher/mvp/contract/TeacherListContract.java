/*
 * Declares a View that exposes its SmartRefreshLayout and accepts Teacher lists with a page number
 * and refresh and more-pages flags; the Model is empty.
 */
package com.briletix.atteacher.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.mvp.model.entity.Teacher;

import java.util.List;

public interface TeacherListContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Exposing the layout lets callers control refresh and load-more state directly on the
         * widget.
         */
        SmartRefreshLayout getRefreshLayout();

        void addList(List<Teacher> list, int page, boolean isFresh, boolean isMore);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
    }
}
