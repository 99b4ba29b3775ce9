package com.briletix.atteacher.mvp.model.entity;

/**
 * TeacherBean as the server sends it.
 */
public class TeacherBean {
    private String nickName;
    private String teacherName;

    public String getNickName() {
        return nickName;
    }

    public String getTeacherName() {
        return teacherName;
    }
}
