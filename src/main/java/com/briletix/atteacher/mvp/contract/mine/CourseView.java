/*
 * Callbacks for a course list screen: show and hide loading, and cbList, which delivers the list
 * with count and flags.
 */
package com.briletix.atteacher.mvp.contract.mine;

import com.briletix.atteacher.mvp.model.entity.ItemMyCourse;

import java.util.List;

/** 我的课程控制器接口 **/
public interface CourseView {
    void showLoading();

    void hideLoading();

    /** 获取列表回调 **/
    void cbList(List<ItemMyCourse> myCourseList, int count, boolean isError, boolean execute);

}
