package com.briletix.atteacher.app.utils;

public class Events {

    /**
     * Event ids must stay distinct from each other. Value 4 is not used.
     */
    public static final int EVENT_LOAD_QUESTION_MESSAGE = 1;

    public static final int EVENT_LOAD_TEACHER_APPROVE = 2;

    public static final int EVENT_LOAD_TEACHER_DETAIL = 3;

    public static final int EVENT_LOAD_STUDENT_DETAIL = 5; //学生端 答题详情

    public static final int EVENT_LOAD_QUESTION_STATE = 6; //学生端 答题 审批

    public static final int EVENT_LOAD_TEA_QUESTION = 7; //老师端 答题 新消息

    public static final int EVENT_REF_BILL_DETAIL = 8; //刷新账单详情

    public static final int EVENT_REF_HOME_SEARCH_TAB = 9; //刷新首页 搜索列表

    public static final int EVENT_REF_ONE_TO_ONE_TAB = 10; //刷新 首页一对一 tab

}
