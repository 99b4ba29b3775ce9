/*
 * Gathers the ids of a user's separate certification records, one int per kind, together with this
 * record's own id, its creation time and an organisation type. Each field has a plain getter and
 * setter with no checks or conversion. Every id is a primitive int, so a kind that was never set
 * reads as 0. From this object alone, callers cannot tell an absent certification from one stored
 * with id 0.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * 所有的认证合并在一起
 */
public class Certify {
    private int id;
    private String createTime;

    /*profile userId */
    private int stuId;
    /**
     * makId has no note of its own, and it is kept and returned exactly like the other ids.
     */
    private int makId;
    /*teacher*/
    private int teaId;
    /*experience*/
    private int expId;
    /*school*/
    private int schoolId;
    /*teammanager orgId*/
    private int orgId;
    /**
     * orgType is stored independently of orgId, and nothing here checks that the two agree.
     */
    private int orgType;

    public int getOrgType() {
        return orgType;
    }

    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public int getMakId() {
        return makId;
    }

    public void setMakId(int makId) {
        this.makId = makId;
    }

    public int getTeaId() {
        return teaId;
    }

    public void setTeaId(int teaId) {
        this.teaId = teaId;
    }

    public int getExpId() {
        return expId;
    }

    public void setExpId(int expId) {
        this.expId = expId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }
}
