/*
 * Holds the data for a follow or unfollow action: the id of the followed item as a string, a like
 * flag, the acting student id and an optional group id. It declares no getMaps override of its
 * own.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 关注-取消关注 关注、取消关注0.取消关注、1.关注 是否被关注、1.关注、0.取消关注 ；操作的用户id
 */
public class ReqFocusOrCancel extends BaseParams {
    private int id;//课程或者教师的ID
    private String focusedId;
    private int like;
    private int stuId;
    private int groupId;

    /**
     * The three-argument form leaves groupId at 0. Neither constructor assigns id; it is set only
     * through setId.
     */
    public ReqFocusOrCancel(String focusedId, int like, int stuId) {
        this.focusedId = focusedId;
        this.like = like;
        this.stuId = stuId;
    }

    public ReqFocusOrCancel(String focusedId, int like, int stuId,int groupId) {
        this.focusedId = focusedId;
        this.like = like;
        this.stuId = stuId;
        this.groupId=groupId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFocusedId() {
        return focusedId;
    }

    public void setFocusedId(String focusedId) {
        this.focusedId = focusedId;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }
}
