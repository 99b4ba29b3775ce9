/*
 * Plain data holder for one city in the picker. Name, parent name, pinyin and code are fixed by
 * the constructor. The id and the three flags can be changed later. The pinyin decides the city's
 * index letter and its place in the sorted list.
 */
package com.briletix.atteacher.app.widget.cityPick;

/**
 * 城市：名称、上级名称、拼音（排序用）、编码与同步字典的 id；check 为选中，local 为定位城市，reset 为“全部”。
 */
public class City {
    /**
     * Null until setId is called; the constructor never sets it.
     */
    private Long id;
    private String name;
    private String parentName;
    private String pinyin;
    private String code;
    /**
     * All three flags start false.
     */
    private boolean check;
    private boolean local;
    private boolean reset;

    public City(String name, String parentName, String pinyin, String code) {
        this.name = name;
        this.parentName = parentName;
        this.pinyin = pinyin;
        this.code = code;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getCode() {
        return code;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isReset() {
        return reset;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }
}
