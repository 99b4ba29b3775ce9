package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 我的一对一预约：学生与预约状态（-1 全部，0 预约成功，1 进行中，2 待评价，3 可回放）
 */
public class ReqMyAppoint extends BaseParams {
    private int stuId;
    private int state;

    public ReqMyAppoint(int stuId, int state) {
        this.stuId = stuId;
        this.state = state;
    }
}
