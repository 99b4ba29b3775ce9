/*
 * Holds a top-level group with an id, name, count and a nested ItemMyFocus list. name, open and
 * list have setters, so they can change after parsing.
 */
package com.briletix.atteacher.mvp.model.entity;

import java.util.List;

/**
 * FocusLv0 as the server sends it.
 */
public class FocusLv0 {
    private int id;
    private String name;
    /**
     * open defaults to false, so a group starts closed until setOpen(true) is called.
     */
    private boolean open;
    private List<ItemMyFocus> list;
    private int number;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public List<ItemMyFocus> getList() {
        return list;
    }

    public void setList(List<ItemMyFocus> list) {
        this.list = list;
    }

    public int getNumber() {
        return number;
    }
}
