/*
 * A holder class whose view exposes a Context and a SmartRefreshLayout, shows loading and hints,
 * and receives question lists. Student items and teacher items come in separate list types. Each
 * list arrives with an offset index and success and has-more flags for paging. The presenter
 * interface is empty.
 */
package com.briletix.atteacher.mvp.contract;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.mvp.model.entity.StuQuestionListItem;
import com.briletix.atteacher.mvp.model.entity.TeaQuestionListItem;

import java.util.List;

public class QuestionContract {

    /**
     * This does not extend IView, so the loading, hint and context methods are declared here
     * directly. setStuList and setTeaList share a signature apart from their item type.
     */
    public interface view {

        /**
         * 显示加载中
         */
        void showLoading(String msg);

        /**
         * 显示提示
         */
        void showHintInfo(String msg);

        /**
         * 隐藏加载
         */
        void hideLoading();

        /**
         * 获取上下文
         */
        Context getContent();

        /**
         *  获取刷新布局
         * */
        SmartRefreshLayout getRefreshLayout();

        /**
         * 设置学生数据
         *
         * */
        void setStuList(List<StuQuestionListItem> adapterList, int offSetIndex, boolean isSucc, boolean hasMore);

        /**
         * 设置老师数据
         *
         * */
        void setTeaList(List<TeaQuestionListItem> adapterList, int offSetIndex, boolean isSucc, boolean hasMore);
    }

    /**
     * Declares no methods.
     */
    public interface presenter {

    }
}
