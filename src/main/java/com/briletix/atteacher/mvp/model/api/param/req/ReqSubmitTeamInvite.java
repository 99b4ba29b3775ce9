/*
 * Filled through setters only; id is boxed and stays null unless setId is called, while the other
 * ids and both percentages stay 0 until set.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 组织邀请（或变更协议，带协议id）：组织、创作者、双方分成比例、协议图片（逗号分隔）
 */
public class ReqSubmitTeamInvite extends BaseParams {
    /** 协议id，变更时才有 */
    private Integer id;
    private int orgId;
    private int anchorId;
    /**
     * The two percentages are separate ints; nothing here checks that they add up to 100.
     */
    private int percentOrg;
    private int percentAnchor;
    private String pic;

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    public void setPercentOrg(int percentOrg) {
        this.percentOrg = percentOrg;
    }

    public void setPercentAnchor(int percentAnchor) {
        this.percentAnchor = percentAnchor;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
