/*
 * Adds the teacher's anchorId and a state filter to the paging and token fields inherited from
 * BaseParams.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 老师的一对一预约：老师与预约状态（-1 全部，0 未开始，1 进行中，3 可回放）
 */
public class ReqAppointList extends BaseParams {
    private int anchorId;
    private int state;

    public ReqAppointList(int anchorId, int state) {
        this.anchorId = anchorId;
        this.state = state;
    }
}
