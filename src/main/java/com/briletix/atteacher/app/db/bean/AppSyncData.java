/*
 * Holds one dictionary row from the server sync as a greenDAO entity: an id, a parentId, a module
 * and code, display texts and integer values, with getters and setters and no logic. parentId and
 * parentName sit on each row next to its own id and name.
 */
package com.briletix.atteacher.app.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A dictionary row of the server sync (domains, regions, configs), kept in the local database.
 */
@Entity
public class AppSyncData {
    /**
     * The id is a boxed Long, so a null id lets greenDAO assign the key on insert.
     */
    @Id
    private Long id;
    /**
     * parentId is boxed, so it can be null; relateId, state, orders and duplicated are primitive
     * ints and read as 0 when unset.
     */
    private Long parentId;
    private int relateId;
    private String module;
    private String code;
    private String name;
    private String pinyin;
    private String parentName;
    private String des;
    private int state;
    private int orders;
    private int duplicated;

    /**
     * Takes all twelve fields in declared order. Adjacent parameters share types (several Strings,
     * several ints), so a swapped argument would still compile and store the wrong value silently.
     */
    public AppSyncData(Long id, Long parentId, int relateId, String module, String code, String name, String pinyin, String parentName, String des, int state, int orders, int duplicated) {
        this.id = id;
        this.parentId = parentId;
        this.relateId = relateId;
        this.module = module;
        this.code = code;
        this.name = name;
        this.pinyin = pinyin;
        this.parentName = parentName;
        this.des = des;
        this.state = state;
        this.orders = orders;
        this.duplicated = duplicated;
    }

    /**
     * This no-argument constructor leaves every object field null and every int 0 until the
     * setters run.
     */
    public AppSyncData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return this.parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public int getRelateId() {
        return this.relateId;
    }

    public void setRelateId(int relateId) {
        this.relateId = relateId;
    }

    public String getModule() {
        return this.module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getParentName() {
        return this.parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getDes() {
        return this.des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getOrders() {
        return this.orders;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public int getDuplicated() {
        return this.duplicated;
    }

    public void setDuplicated(int duplicated) {
        this.duplicated = duplicated;
    }
}
