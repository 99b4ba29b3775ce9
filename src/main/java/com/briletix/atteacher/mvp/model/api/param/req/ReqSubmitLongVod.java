/*
 * Holds a video's publishing details set one by one; it extends nothing, so it carries no
 * createParams() base entries or paging, only its own fields.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 发布长视频/短视频的信息（视频上传完成后随视频一起提交）
 */
public class ReqSubmitLongVod {
    private int stuId;
    private String title;
    private String summary;
    /**
     * price and currentPrice are both text, so the caller formats them and nothing here compares
     * them.
     */
    private String price;
    private String currentPrice;
    private String domain;
    /**
     * domainIds and domainCodes are single strings beside the domain name, built by the caller.
     */
    private String domainIds;
    private String domainCodes;
    private String cover;
    /**
     * The cover and the first frame are separate image strings, each set on its own.
     */
    private String firstFrame;
    /**
     * original and reprint are ints that stay 0 when their setters are never called.
     */
    private int original;
    private int reprint;
    private String originalTag;
    /**
     * The publish time is text; nothing here parses it.
     */
    private String publishTime;
    /** 时长（秒） */
    private String duration;

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setDomainIds(String domainIds) {
        this.domainIds = domainIds;
    }

    public void setDomainCodes(String domainCodes) {
        this.domainCodes = domainCodes;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFirstFrame(String firstFrame) {
        this.firstFrame = firstFrame;
    }

    public void setOriginal(int original) {
        this.original = original;
    }

    public void setReprint(int reprint) {
        this.reprint = reprint;
    }

    public void setOriginalTag(String originalTag) {
        this.originalTag = originalTag;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
