// Stand-in for CityPickerView / JDCityPicker (com.lljjcoder), which the registry does not serve: only what this app calls.
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

/** A region of the picker: its code and its name (toString gives the name the picker lists). */
public class ProvinceBean {
    private final String id;
    private final String name;

    public final List<CityBean> cities = new ArrayList<>();

    public ProvinceBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
