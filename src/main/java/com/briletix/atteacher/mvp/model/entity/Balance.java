/*
 * Holds a user's coin figures, credit, comment and creation time as strings, plus two int ids,
 * behind getters and setters. Setters always store the value unchanged. Only getCoinOwn and
 * getCoinWithdraw pass the stored string through MyUtils.convertCoin before returning it, so
 * conversion happens on every read rather than once on write. The other coin getters return the
 * raw stored value.
 */
package com.briletix.atteacher.mvp.model.entity;

import com.briletix.atteacher.app.utils.MyUtils;

public class Balance {
    /**
     * Stored exactly as set, and read only through getCoinOwn, which converts it.
     */
    private String coinOwn;
    /**
     * Stored exactly as set, and read only through getCoinWithdraw, which converts it.
     */
    private String coinWithdraw;
    /**
     * coinReceipt, coinReceiptWrited, coinSpent and coinSpentYuan are returned without conversion,
     * unlike coinOwn and coinWithdraw.
     */
    private String coinReceipt;
    private String coinReceiptWrited;
    private String coinSpent;
    private String coinSpentYuan;
    /*信任分*/
    private String credit;
    private String comment;
    private String createTime;
    /**
     * Primitive ints, so an unset id or studentId reads as 0 rather than null.
     */
    private int id;
    private int studentId;

    public String getCoinReceipt() {
        return coinReceipt;
    }

    public void setCoinReceipt(String coinReceipt) {
        this.coinReceipt = coinReceipt;
    }

    public String getCoinReceiptWrited() {
        return coinReceiptWrited;
    }

    public void setCoinReceiptWrited(String coinReceiptWrited) {
        this.coinReceiptWrited = coinReceiptWrited;
    }

    public String getCoinSpent() {
        return coinSpent;
    }

    public void setCoinSpent(String coinSpent) {
        this.coinSpent = coinSpent;
    }

    public String getCoinSpentYuan() {
        return coinSpentYuan;
    }

    public void setCoinSpentYuan(String coinSpentYuan) {
        this.coinSpentYuan = coinSpentYuan;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    /**
     * Converts on each call, so the getter yields convertCoin's result for the value given to
     * setCoinOwn, not that value itself.
     */
    public String getCoinOwn() {
        return MyUtils.convertCoin(coinOwn);
    }

    public void setCoinOwn(String coinOwn) {
        this.coinOwn = coinOwn;
    }

    /**
     * Same per-call conversion as getCoinOwn, applied to the stored coinWithdraw.
     */
    public String getCoinWithdraw() {
        return MyUtils.convertCoin(coinWithdraw);
    }

    public void setCoinWithdraw(String coinWithdraw) {
        this.coinWithdraw = coinWithdraw;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }
}
