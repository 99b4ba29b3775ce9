/*
 * Holds the fields of an organisation approval request, all set once in the constructor; the class
 * adds no getters and no getMaps override of its own.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 机构认证：机构名称、认证类型（id 与名称）、证书图片、证书编号与住所城市（id 与名称）。
 */
public class ReqTeamApprove extends BaseParams {
    private int stuId;
    private String orgName;
    /**
     * Type and city are each passed as an id plus a name; the constructor stores both without
     * checking that they agree.
     */
    private int orgType;
    private String orgTypeName;
    private String orgCert;
    private String orgCertNo;
    private String cityId;
    private String cityName;

    public ReqTeamApprove(int stuId, String orgName, int orgType, String orgTypeName, String orgCert,
                          String orgCertNo, String cityId, String cityName) {
        this.stuId = stuId;
        this.orgName = orgName;
        this.orgType = orgType;
        this.orgTypeName = orgTypeName;
        this.orgCert = orgCert;
        this.orgCertNo = orgCertNo;
        this.cityId = cityId;
        this.cityName = cityName;
    }
}
