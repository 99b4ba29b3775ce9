/*
 * Holds one coin record: a type and time, coin and append amounts as doubles, a comment, module
 * and record ids, a cover, a coin number and a credit value as text.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemCoinConsumeLog as the server sends it; coin and append are amounts, which the
 * screens add up.
 */
public class ItemCoinConsumeLog {
    private String recordType;
    private String createTime;
    /**
     * coin and append are doubles, so sums pick up binary rounding (0.1 + 0.2 gives
     * 0.30000000000000004); round before showing a total.
     */
    private double coin;
    private double append;
    private String comment;
    private int moduleId;
    private int id;
    private String cover;
    private String coinNo;
    /**
     * credit is a String, unlike coin and append, so it needs parsing before any arithmetic with
     * them.
     */
    private String credit;

    public String getRecordType() {
        return recordType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getCoin() {
        return coin;
    }

    public double getAppend() {
        return append;
    }

    public String getComment() {
        return comment;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getCoinNo() {
        return coinNo;
    }

    public String getCredit() {
        return credit;
    }
}
