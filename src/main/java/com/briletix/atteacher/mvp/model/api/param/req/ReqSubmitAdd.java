/*
 * Gathers a new live preview through setters only; no constructor takes values, so each field
 * stays 0 or null until set.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * A new live preview (Apis.submitAdd): title, start time, price in coins, cover and domain.
 */
public class ReqSubmitAdd extends BaseParams {
    private int stuId;
    /**
     * The coin price is kept as text, so the caller formats it and nothing here checks it.
     */
    private String price;
    private String title;
    private String startTime;
    private String domain;
    /**
     * domainCodes and domainIds are single strings beside the domain name, and the caller builds
     * them.
     */
    private String domainCodes;
    private String domainIds;
    private String cover;

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setDomainCodes(String domainCodes) {
        this.domainCodes = domainCodes;
    }

    public void setDomainIds(String domainIds) {
        this.domainIds = domainIds;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
