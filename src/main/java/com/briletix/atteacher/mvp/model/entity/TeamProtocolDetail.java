/*
 * Read-only holder for a team agreement record: an int id, a code, a nickname, a picture and two
 * percentage strings. Picture and percentages each have a matching ToUpdate value. All values are
 * strings except the id. The class has no setters and no constructor that takes values, so its
 * fields can only be filled by reflection.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * TeamProtocolDetail as the server sends it.
 */
public class TeamProtocolDetail {
    private int id;
    private String code;
    private String nickName;
    private String percentOrg;
    private String percentAnchor;
    private String pic;
    /**
     * Each ToUpdate field sits beside its current counterpart (pic, percentOrg, percentAnchor), so
     * a caller can compare each pair.
     */
    private String picToUpdate;
    private String percentOrgToUpdate;
    private String percentAnchorToUpdate;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPercentOrg() {
        return percentOrg;
    }

    public String getPercentAnchor() {
        return percentAnchor;
    }

    public String getPic() {
        return pic;
    }

    public String getPicToUpdate() {
        return picToUpdate;
    }

    public String getPercentOrgToUpdate() {
        return percentOrgToUpdate;
    }

    public String getPercentAnchorToUpdate() {
        return percentAnchorToUpdate;
    }
}
