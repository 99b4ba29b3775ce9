/*
 * Holds a user's verification application: the student id, a name, an ID card value, two card
 * image strings and the chosen domains. It declares no getMaps override, so its eight values are
 * set only through the constructor or the setters.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 用户认证申请
 */
public class ReqMakApprove extends BaseParams {

    /**
     * stuId : 1
     * name : 小米
     * idCard : good
     * cardImgHead : head
     * cardImgNation : national
     * domain : 初中物理，高中物理
     * domainIds : 1,2
     * domainCodes : 2001,2002
     */

    private int stuId;
    private String name;
    private String idCard;
    /**
     * cardImgHead and cardImgNation are plain strings for the two card images, and nothing here
     * checks their format.
     */
    private String cardImgHead;
    private String cardImgNation;
    /**
     * domain, domainIds and domainCodes are each a single string rather than a list. The sample
     * values show comma-joined entries, such as domainIds 1,2 and domainCodes 2001,2002.
     */
    private String domain;
    private String domainIds;
    private String domainCodes;

    /**
     * The constructor takes the eight values in field order: stuId, name, idCard, cardImgHead,
     * cardImgNation, domain, domainIds, domainCodes. Adjacent String parameters can be swapped
     * without a compile error, so keep this order.
     */
    public ReqMakApprove(int stuId, String name, String idCard, String cardImgHead, String cardImgNation, String domain, String domainIds, String domainCodes) {
        this.stuId = stuId;
        this.name = name;
        this.idCard = idCard;
        this.cardImgHead = cardImgHead;
        this.cardImgNation = cardImgNation;
        this.domain = domain;
        this.domainIds = domainIds;
        this.domainCodes = domainCodes;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getCardImgHead() {
        return cardImgHead;
    }

    public void setCardImgHead(String cardImgHead) {
        this.cardImgHead = cardImgHead;
    }

    public String getCardImgNation() {
        return cardImgNation;
    }

    public void setCardImgNation(String cardImgNation) {
        this.cardImgNation = cardImgNation;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getDomainIds() {
        return domainIds;
    }

    public void setDomainIds(String domainIds) {
        this.domainIds = domainIds;
    }

    public String getDomainCodes() {
        return domainCodes;
    }

    public void setDomainCodes(String domainCodes) {
        this.domainCodes = domainCodes;
    }
}
