/*
 * Holds one named row of seven strings: a name and six counts for clicks, likes, remarks,
 * forwards, bullets and collections. All values arrive through the constructor and can be replaced
 * through setters, and nothing converts them to numbers.
 */
package com.briletix.atteacher.mvp.model.entity;

public class ItemDCCompare {

    private String name;
    /**
     * Counts are kept as Strings, so they stay text unless a caller parses them. An empty or
     * non-numeric value is stored as given.
     */
    private String clickNum;
    private String likeNum;
    private String remarkNum;
    private String forwardNum;
    private String bulletNum;
    private String collectNum;

    /**
     * All seven parameters are Strings in the order name, click, like, remark, forward, bullet,
     * collect. Swapped arguments therefore compile without error and land in the wrong fields.
     */
    public ItemDCCompare(String name, String clickNum, String likeNum, String remarkNum, String forwardNum, String bulletNum, String collectNum) {
        this.name = name;
        this.clickNum = clickNum;
        this.likeNum = likeNum;
        this.remarkNum = remarkNum;
        this.forwardNum = forwardNum;
        this.bulletNum = bulletNum;
        this.collectNum = collectNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClickNum() {
        return clickNum;
    }

    public void setClickNum(String clickNum) {
        this.clickNum = clickNum;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getRemarkNum() {
        return remarkNum;
    }

    public void setRemarkNum(String remarkNum) {
        this.remarkNum = remarkNum;
    }

    public String getForwardNum() {
        return forwardNum;
    }

    public void setForwardNum(String forwardNum) {
        this.forwardNum = forwardNum;
    }

    public String getBulletNum() {
        return bulletNum;
    }

    public void setBulletNum(String bulletNum) {
        this.bulletNum = bulletNum;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }
}
