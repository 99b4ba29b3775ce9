/*
 * Holds a text, a value and up to four level ids. Each of the four constructors takes text and
 * value plus the first one, two, three or four level ids. Any level id that is not passed stays 0,
 * and there is no no-argument constructor.
 */
package com.briletix.atteacher.mvp.model.entity;

public class ItemLinkage {
    private int oneLevelId;
    private int twoLevelId;
    private int threeLevelId;
    private int fourLevelId;
    private String text;
    private String value;

    public ItemLinkage(int oneLevelId, String text, String value) {
        this.oneLevelId = oneLevelId;
        this.text = text;
        this.value = value;
    }

    public ItemLinkage(int oneLevelId, int twoLevelId, String text, String value) {
        this.oneLevelId = oneLevelId;
        this.twoLevelId = twoLevelId;
        this.text = text;
        this.value = value;
    }

    public ItemLinkage(int oneLevelId, int twoLevelId, int threeLevelId, String text, String value) {
        this.oneLevelId = oneLevelId;
        this.twoLevelId = twoLevelId;
        this.threeLevelId = threeLevelId;
        this.text = text;
        this.value = value;
    }

    /**
     * The parameter fourLeveId is stored in fourLevelId. For example, new ItemLinkage(1, 2, 3, 4,
     * t, v) sets all four ids, while new ItemLinkage(1, 2, t, v) leaves threeLevelId and
     * fourLevelId at 0.
     */
    public ItemLinkage(int oneLevelId, int twoLevelId, int threeLevelId, int fourLeveId,  String text, String value) {
        this.oneLevelId = oneLevelId;
        this.twoLevelId = twoLevelId;
        this.threeLevelId = threeLevelId;
        this.fourLevelId = fourLeveId;
        this.text = text;
        this.value = value;
    }

    public int getOneLevelId() {
        return oneLevelId;
    }

    public void setOneLevelId(int oneLevelId) {
        this.oneLevelId = oneLevelId;
    }

    public int getTwoLevelId() {
        return twoLevelId;
    }

    public void setTwoLevelId(int twoLevelId) {
        this.twoLevelId = twoLevelId;
    }

    public int getThreeLevelId() {
        return threeLevelId;
    }

    public void setThreeLevelId(int threeLevelId) {
        this.threeLevelId = threeLevelId;
    }

    public int getFourLevelId() {
        return fourLevelId;
    }

    /**
     * The setters can change any level after construction, so a 0 in a level does not show which
     * constructor was used; it only shows that the level holds 0.
     */
    public void setFourLevelId(int fourLevelId) {
        this.fourLevelId = fourLevelId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
