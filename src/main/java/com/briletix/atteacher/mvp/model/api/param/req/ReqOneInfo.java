/*
 * Holds a teacher's one-to-one lesson settings: certificate, domains, duration, price, summary,
 * bookable times and a work flag. It extends no base class and builds no map. ReqOneToOneSet
 * carries an instance of it as its param field.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import com.briletix.atteacher.mvp.model.entity.OneTimeBean;

import java.util.List;

/**
 * 一对一
 */
public class ReqOneInfo {

    /**
     * stuId : 1
     * teaCert : https://images.example/teacher_auth/cert.png
     * teaDomain : 大学课程,大学课程,初中课程,小学课程,高中课程,大学课程
     * teaDomainCodes : 2001,2002,2003,2004,2005,2006
     * teaDomainIds : 7,8,9,10,11,12
     * teaDuration : 0
     * teaPrice : 0.00
     * teaSummary : 测试..
     * teaTime : 10:00,10:30,11:00,11:30,12:00,18:00,18:30,19:00,19:30,20:00,20:30,21:00,21:30
     * listTime : [{"timeName":"周一","times":["上午","下午","晚上"]}]
     * listTimeToDel : []
     */

    private int stuId;
    /**
     * teaCert is a plain string; in the sample it is an image address.
     */
    private String teaCert;
    /**
     * teaDomain, teaDomainCodes and teaDomainIds are each one comma-separated string. In the
     * sample each of them lists six entries.
     */
    private String teaDomain;
    private String teaDomainCodes;
    private String teaDomainIds;
    /**
     * teaDuration is a whole number, 0 in the sample.
     */
    private int teaDuration;
    private int teaPrice;
    private String teaSummary;
    /**
     * teaTime is one comma-separated string of clock times, such as 10:00,10:30.
     */
    private String teaTime;
    /**
     * listTime holds the slots as OneTimeBean objects. The sample shows each one with a timeName
     * and a times list.
     */
    private List<OneTimeBean> listTime;
    /**
     * listTimeToDel is a plain string, not a list; the sample shows it as an empty array.
     */
    private String listTimeToDel;
    /**
     * work does not appear in the sample above and has only a getter and a setter.
     */
    private int work;

    public int getWork() {
        return work;
    }

    public void setWork(int work) {
        this.work = work;
    }

    public String getListTimeToDel() {
        return listTimeToDel;
    }

    public void setListTimeToDel(String listTimeToDel) {
        this.listTimeToDel = listTimeToDel;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public String getTeaCert() {
        return teaCert;
    }

    public void setTeaCert(String teaCert) {
        this.teaCert = teaCert;
    }

    public String getTeaDomain() {
        return teaDomain;
    }

    public void setTeaDomain(String teaDomain) {
        this.teaDomain = teaDomain;
    }

    public String getTeaDomainCodes() {
        return teaDomainCodes;
    }

    public void setTeaDomainCodes(String teaDomainCodes) {
        this.teaDomainCodes = teaDomainCodes;
    }

    public String getTeaDomainIds() {
        return teaDomainIds;
    }

    public void setTeaDomainIds(String teaDomainIds) {
        this.teaDomainIds = teaDomainIds;
    }

    public int getTeaDuration() {
        return teaDuration;
    }

    public void setTeaDuration(int teaDuration) {
        this.teaDuration = teaDuration;
    }

    public int getTeaPrice() {
        return teaPrice;
    }

    public void setTeaPrice(int teaPrice) {
        this.teaPrice = teaPrice;
    }

    public String getTeaSummary() {
        return teaSummary;
    }

    public void setTeaSummary(String teaSummary) {
        this.teaSummary = teaSummary;
    }

    public String getTeaTime() {
        return teaTime;
    }

    public void setTeaTime(String teaTime) {
        this.teaTime = teaTime;
    }

    public List<OneTimeBean> getListTime() {
        return listTime;
    }

    public void setListTime(List<OneTimeBean> listTime) {
        this.listTime = listTime;
    }

}
