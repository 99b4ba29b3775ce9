/*
 * Holds the filters for one recommendation request; all three are set in the constructor with no
 * setters, and the strings may be null.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 首页-推荐列表：作品类型（逗号分隔）、所属领域、当前用户id
 */
public class ReqHomeRecommendList extends BaseParams {
    private String moduleIds;
    private String domain;
    private int stuId;

    public ReqHomeRecommendList(String moduleIds, String domain, int stuId) {
        this.moduleIds = moduleIds;
        this.domain = domain;
        this.stuId = stuId;
    }
}
