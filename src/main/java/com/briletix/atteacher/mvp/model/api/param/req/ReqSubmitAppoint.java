/*
 * Collects an appointment through setters only; since no constructor takes values, unset ints stay
 * 0 and unset strings stay null.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 一对一预约：学生、老师、起止时间（yyyy-MM-dd HH:mm:ss）、学习内容、预约分类
 */
public class ReqSubmitAppoint extends BaseParams {
    private int stuId;
    private int anchorId;
    /**
     * Both times are plain strings; nothing here parses them or checks that the end comes after
     * the start.
     */
    private String startTime;
    private String endTime;
    private String question;
    /**
     * The category goes as three strings, its name, code and id, each set separately.
     */
    private String domainName;
    private String domainCode;
    private String domainId;

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setDomainCode(String domainCode) {
        this.domainCode = domainCode;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }
}
