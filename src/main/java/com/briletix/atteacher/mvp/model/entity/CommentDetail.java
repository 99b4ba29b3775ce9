/*
 * Pairs an ItemScore with an AppointDetail; both nested objects are read through getters only.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * 一对一评价详情：评价（评分、评语、双方）与对应的预约
 */
public class CommentDetail {
    private ItemScore score;
    private AppointDetail appoint;

    public ItemScore getScore() {
        return score;
    }

    public AppointDetail getAppoint() {
        return appoint;
    }
}
