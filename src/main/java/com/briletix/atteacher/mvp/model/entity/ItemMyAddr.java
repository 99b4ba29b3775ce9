/*
 * Read-only delivery address record. Implementing Serializable lets a whole address travel through
 * an Intent extra or Bundle, and every field is a String or int.
 */
package com.briletix.atteacher.mvp.model.entity;

import java.io.Serializable;

/**
 * ItemMyAddr as the server sends it.
 */
public class ItemMyAddr implements Serializable {
    private int id;
    private String consigneeName;
    private String consigneeMobile;
    /**
     * An int flag rather than a boolean, so code compares it to a number; it reads 0 unless set.
     */
    private int isDefault;
    private String province;
    private String city;
    private String area;
    private String address;

    public int getId() {
        return id;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }
}
