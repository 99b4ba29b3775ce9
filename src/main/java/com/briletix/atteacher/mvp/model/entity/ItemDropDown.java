package com.briletix.atteacher.mvp.model.entity;

/**
 * One entry of a drop-down list: its id, name and whether it is selected.
 */
public class ItemDropDown {
    public int id;
    public boolean isSelect;
    public String name;

    public ItemDropDown(int id, boolean isSelect, String name) {
        this.id = id;
        this.isSelect = isSelect;
        this.name = name;
    }

    public ItemDropDown(int id, String name) {
        this(id, false, name);
    }
}
