/*
 * Read-only payload of a push message: a boolean stu flag, several int ids and codes, and names,
 * percentages and start and end times kept as text. Any absent key leaves 0, false or null, so a
 * real 0 cannot be told apart from a missing value.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * PushBodyRes as the server sends it.
 */
public class PushBodyRes {
    /**
     * isStu() returns false both when the key is absent and when it is false.
     */
    private boolean stu;
    private int pass;
    private int teaId;
    private int uiMode;
    private String teaNickName;
    private int orgType;
    private int updateId;
    private int agoraRoomId;
    private int anchorId;
    private String name;
    private String code;
    private String des;
    /**
     * percentOrg and percentAnchor are Strings. They are not parsed here or checked against each
     * other.
     */
    private String percentOrg;
    private String percentAnchor;
    private int consult;
    /**
     * Times are raw strings, with no parsing or time zone handling in this class.
     */
    private String startTime;
    private String endTime;

    public boolean isStu() {
        return stu;
    }

    public int getPass() {
        return pass;
    }

    public int getTeaId() {
        return teaId;
    }

    public int getUiMode() {
        return uiMode;
    }

    public String getTeaNickName() {
        return teaNickName;
    }

    public int getOrgType() {
        return orgType;
    }

    public int getUpdateId() {
        return updateId;
    }

    public int getAgoraRoomId() {
        return agoraRoomId;
    }

    public int getAnchorId() {
        return anchorId;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }

    public String getPercentOrg() {
        return percentOrg;
    }

    public String getPercentAnchor() {
        return percentAnchor;
    }

    public int getConsult() {
        return consult;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
