/*
 * Holds the list filters from its constructors; the four-argument one delegates to the
 * three-argument one and then sets type, which otherwise stays null because it is boxed.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 首页-关注列表：作品类型（逗号分隔）、所属领域、当前用户id、类型（-1资讯 0普通 1专业）
 */
public class ReqHomeFocusList extends BaseParams {
    private String moduleIds;
    private String domain;
    private int stuId;
    private Integer type;

    public ReqHomeFocusList(String moduleIds, String domain, int stuId) {
        this.moduleIds = moduleIds;
        this.domain = domain;
        this.stuId = stuId;
    }

    public ReqHomeFocusList(String moduleIds, String domain, int stuId, int type) {
        this(moduleIds, domain, stuId);
        this.type = type;
    }
}
