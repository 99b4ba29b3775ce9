/*
 * Holds one count tile's display value, label, selection flag and category tag. Only the value and
 * the selection flag can change after construction, so a screen can refresh numbers and toggle
 * selection in place while the label and tag stay fixed.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * 数据中心数量块：数值、名称、是否选中、数据类型（watch、likes 等）
 */
public class ItemDCNums {
    private String num;
    private String name;
    private boolean check;
    private String type;

    public ItemDCNums(String num, String name, boolean check, String type) {
        this.num = num;
        this.name = name;
        this.check = check;
        this.type = type;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getType() {
        return type;
    }
}
