/*
 * Pairs a label name with an int labNum, both set in the only constructor and replaceable through
 * setters.
 */
package com.briletix.atteacher.mvp.model.entity;

public class ItemDCLabel {

    private String name;
    /**
     * labNum is a primitive int, so it is never null.
     */
    private int labNum;

    public ItemDCLabel(String name, int labNum) {
        this.name = name;
        this.labNum = labNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLabNum() {
        return labNum;
    }

    public void setLabNum(int labNum) {
        this.labNum = labNum;
    }

}
