/*
 * Describes an action on the item with the given id, using the public action codes, with an
 * optional yes flag for follow and like.
 */
package com.briletix.atteacher.mvp.model.event;

/**
 * 录播操作：1=删除   2=关注   3=点赞
 */
public class EventVideoAction {
    public static final int ACTION_DEL = 1;
    public static final int ACTION_FOLLOW = 2;
    public static final int ACTION_LIKE = 3;

    private int action = ACTION_DEL;
    private int id;

    /**
     * This boxed Boolean is left null by the two-argument constructor, so getYes returns null for
     * a delete; unboxing that null into a boolean throws NullPointerException.
     */
    private Boolean yes; // 点赞、关注需要

    public EventVideoAction(int id, int action){
        this.id = id;
        this.action = action;
    }

    public EventVideoAction(int id, int action, Boolean yes){
        this.id = id;
        this.action = action;
        this.yes = yes;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public Boolean getYes() {
        return yes;
    }

    public void setYes(Boolean yes) {
        this.yes = yes;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


}
