package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * An order for a course, previewed (Api.submitPreOrder) or placed (Api.submitAddOrder).
 */
public class ReqPreOrder extends BaseReq {
    private int courseId;
    private int stuId;

    public ReqPreOrder(int courseId, int stuId) {
        this.courseId = courseId;
        this.stuId = stuId;
    }
}
