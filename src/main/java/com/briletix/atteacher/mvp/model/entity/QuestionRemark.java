/*
 * One remark on a question: the writer's photo, nickname and int userType, the time and the text.
 * All are read-only, and userType is 0 when absent.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * QuestionRemark as the server sends it.
 */
public class QuestionRemark {
    private String photo;
    private String nickName;
    /**
     * createTime is raw text and is not parsed here.
     */
    private String createTime;
    private int userType;
    private String content;

    public String getPhoto() {
        return photo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getUserType() {
        return userType;
    }

    public String getContent() {
        return content;
    }
}
