/*
 * Carries a student id and a category id for a material list query, with an optional search key
 * and sort order.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

public class ReqMaterialList extends BaseParams {
    private int stuId;
    private int catId;
    private String key;
    //类型(0.默认排序、1.下载量(正序)、2.添加时间、3.收藏量)
    private int ord;

    /**
     * With this form key stays null and ord stays 0, the default ordering in the list above.
     */
    public ReqMaterialList(int stuId, int catId) {
        this.stuId = stuId;
        this.catId = catId;
    }

    /**
     * Full form for searches. ord is expected to be one of the values 0 to 3 listed above, but
     * nothing here checks the range.
     */
    public ReqMaterialList(int stuId, int catId, String key, int ord) {
        this.stuId = stuId;
        this.catId = catId;
        this.key = key;
        this.ord = ord;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getOrd() {
        return ord;
    }

    public void setOrd(int ord) {
        this.ord = ord;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }
}
