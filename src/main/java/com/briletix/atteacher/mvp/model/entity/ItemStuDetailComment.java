/*
 * One comment record with a teacher photo and name, tags, a time string, comment text and an int
 * score. teaName, tags, createTime and comment have setters while teaPhoto and score do not, so
 * only those four text fields can be rewritten after the record is filled.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemStuDetailComment as the server sends it.
 */
public class ItemStuDetailComment {
    private String teaPhoto;
    private String teaName;
    private String tags;
    private String createTime;
    private String comment;
    private int score;

    public String getTeaPhoto() {
        return teaPhoto;
    }

    public String getTeaName() {
        return teaName;
    }

    public void setTeaName(String teaName) {
        this.teaName = teaName;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getScore() {
        return score;
    }
}
