/*
 * Immutable menu entry built from an icon id and a label; neither can change after construction.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * 我的-功能入口：图标资源id与名称
 */
public class ItemMy {
    private int pid;
    private String name;

    public ItemMy(int pid, String name) {
        this.pid = pid;
        this.name = name;
    }

    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }
}
