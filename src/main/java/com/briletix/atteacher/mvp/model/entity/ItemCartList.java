/*
 * Holds one cart entry: the author as a MyHomepageUserInfo, author and relate ids, module id and
 * name, cover, title, code and price. check is the only mutable field, so entries can be marked
 * without touching the parsed data.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemCartList as the server sends it.
 */
public class ItemCartList {
    private MyHomepageUserInfo author;
    private int moduleId;
    private String cover;
    /**
     * price is a double, so summing checked entries can carry binary rounding error. For example,
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double price;
    private String title;
    private String moduleName;
    private String code;
    private int authorId;
    private int relateId;
    private int id;
    /**
     * check defaults to false, so a parsed entry starts unmarked unless the data sets it.
     */
    private boolean check;

    public MyHomepageUserInfo getAuthor() {
        return author;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getCover() {
        return cover;
    }

    public double getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getCode() {
        return code;
    }

    public int getAuthorId() {
        return authorId;
    }

    public int getRelateId() {
        return relateId;
    }

    public int getId() {
        return id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
