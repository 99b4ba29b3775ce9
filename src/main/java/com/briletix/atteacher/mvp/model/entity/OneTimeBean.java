/*
 * Carries one record keyed by id and stuId, with a description, start and end text, and seven int
 * fields mon, tues, wedn, thur, fri, satur and sun, each read and written through its own getter
 * and setter. Nothing is computed or checked here: every setter stores its argument as given, and
 * the two time fields stay plain strings that are never parsed.
 */
package com.briletix.atteacher.mvp.model.entity;

public class OneTimeBean {
    private int id;
    private int stuId;
    /*
      描述
     */
    private String des;
    /*
      结束日期
     */
    private String endTime;

    /**
     * The seven fields are ints, so one that was never set reads 0 and cannot be told apart from
     * an explicit 0.
     */
    private int fri;
    private int mon;
    private int satur;
    private int sun;
    private int thur;
    private int tues;
    private int wedn;

    /*
       开始日期
     */
    private String startTime;

    public OneTimeBean(){}

    /**
     * The arguments run mon through sun, which differs from the field order; new OneTimeBean(1, 0,
     * 0, 0, 0, 0, 0) sets only mon to 1, while id and stuId stay 0 and the string fields stay
     * null.
     */
    public OneTimeBean(int mon, int tues, int wedn, int thur, int fri, int satur, int sun) {

        this.fri = fri;
        this.mon = mon;
        this.satur = satur;
        this.sun = sun;
        this.thur = thur;
        this.tues = tues;
        this.wedn = wedn;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getFri() {
        return fri;
    }

    public void setFri(int fri) {
        this.fri = fri;
    }

    public int getMon() {
        return mon;
    }

    public void setMon(int mon) {
        this.mon = mon;
    }

    public int getSatur() {
        return satur;
    }

    public void setSatur(int satur) {
        this.satur = satur;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public int getSun() {
        return sun;
    }

    public void setSun(int sun) {
        this.sun = sun;
    }

    public int getThur() {
        return thur;
    }

    public void setThur(int thur) {
        this.thur = thur;
    }

    public int getTues() {
        return tues;
    }

    public void setTues(int tues) {
        this.tues = tues;
    }

    public int getWedn() {
        return wedn;
    }

    public void setWedn(int wedn) {
        this.wedn = wedn;
    }


}
