/*
 * Holds fan statistics: female and male counts, a total, a recent total, and two breakdown lists,
 * one by age and one by province. Each list entry is a small read-only bean.
 */
package com.briletix.atteacher.mvp.model.entity;

import java.util.List;

/**
 * FansResult as the server sends it.
 */
public class FansResult {
    private int sexFemaleCount;
    private int sexMaleCount;
    private List<FansResult.AgeBean> age;
    private List<FansResult.ProvinceBean> province;
    private int total;
    /**
     * totalRecent is a String while total is an int, so it must be parsed before any arithmetic.
     */
    private String totalRecent;

    public int getSexFemaleCount() {
        return sexFemaleCount;
    }

    public int getSexMaleCount() {
        return sexMaleCount;
    }

    public List<FansResult.AgeBean> getAge() {
        return age;
    }

    public List<FansResult.ProvinceBean> getProvince() {
        return province;
    }

    public int getTotal() {
        return total;
    }

    public String getTotalRecent() {
        return totalRecent;
    }

    /**
     * One age entry, holding a count and an int max.
     */
    public static class AgeBean {
        private int count;
        private int max;

        public int getCount() {
            return count;
        }

        public int getMax() {
            return max;
        }
    }

    /**
     * One province entry, holding a name and a count.
     */
    public static class ProvinceBean {
        private String name;
        private int count;

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }
    }
}
