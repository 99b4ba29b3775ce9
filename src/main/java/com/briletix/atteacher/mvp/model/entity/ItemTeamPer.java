/*
 * Holds one team member as ids, several int state codes and display text. Only expand and
 * showOnHome have setters, so those two are the only fields a caller can change after parsing. All
 * other fields are set only by reflection and read 0 or null when their key is absent.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemTeamPer as the server sends it.
 */
public class ItemTeamPer {
    private int anchorId;
    private String nickName;
    private String memo;
    private String photo;
    private int orgId;
    private int teaId;
    private int expId;
    private int makId;
    private int orgType;
    /**
     * The three state fields are raw int codes. No mapping to meanings is kept here.
     */
    private int processState;
    private int updateState;
    private int terminateState;
    /**
     * expand is false until setExpand is called or the input carries the key.
     */
    private boolean expand;
    /**
     * showOnHome is an int, not a boolean, and setShowOnHome stores any value without a range
     * check.
     */
    private int showOnHome;

    public int getAnchorId() {
        return anchorId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMemo() {
        return memo;
    }

    public String getPhoto() {
        return photo;
    }

    public int getOrgId() {
        return orgId;
    }

    public int getTeaId() {
        return teaId;
    }

    public int getExpId() {
        return expId;
    }

    public int getMakId() {
        return makId;
    }

    public int getOrgType() {
        return orgType;
    }

    public int getProcessState() {
        return processState;
    }

    public int getUpdateState() {
        return updateState;
    }

    public int getTerminateState() {
        return terminateState;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int getShowOnHome() {
        return showOnHome;
    }

    public void setShowOnHome(int showOnHome) {
        this.showOnHome = showOnHome;
    }
}
