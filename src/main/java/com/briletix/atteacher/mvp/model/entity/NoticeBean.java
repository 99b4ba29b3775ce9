package com.briletix.atteacher.mvp.model.entity;

/**
 * What a notice's content names: the question (id) it is about, its command and, for some commands,
 * the ids it appends ("questionerId,teacherUserId"), as in the push notices.
 */
public class NoticeBean {
    private int id;
    private int cmd;
    private String append;

    public int getId() {
        return id;
    }

    public int getCmd() {
        return cmd;
    }

    public String getAppend() {
        return append;
    }
}
