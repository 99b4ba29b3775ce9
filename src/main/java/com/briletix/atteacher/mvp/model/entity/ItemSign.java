/*
 * Carries sign-in counters and a reward list as plain fields with getters and setters. Nothing
 * here computes or checks the counters, so they hold whatever was set, or 0 by default.
 */
package com.briletix.atteacher.mvp.model.entity;

import java.util.List;

public class ItemSign {

    private int daySignContinuMax;
    private int daySignContinuMonth;
    private int daySignMonth;
    private int signed;
    /**
     * Null until setListReward is called. The getter hands back the same list object it holds, so
     * changes made through the returned list are seen by this instance.
     */
    private List<ListRewardBean> listReward;

    public int getDaySignContinuMax() {
        return daySignContinuMax;
    }

    public void setDaySignContinuMax(int daySignContinuMax) {
        this.daySignContinuMax = daySignContinuMax;
    }

    public int getDaySignContinuMonth() {
        return daySignContinuMonth;
    }

    public void setDaySignContinuMonth(int daySignContinuMonth) {
        this.daySignContinuMonth = daySignContinuMonth;
    }

    public int getDaySignMonth() {
        return daySignMonth;
    }

    public void setDaySignMonth(int daySignMonth) {
        this.daySignMonth = daySignMonth;
    }

    public int getSigned() {
        return signed;
    }

    public void setSigned(int signed) {
        this.signed = signed;
    }

    public List<ListRewardBean> getListReward() {
        return listReward;
    }

    public void setListReward(List<ListRewardBean> listReward) {
        this.listReward = listReward;
    }
}
