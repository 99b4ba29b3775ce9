/*
 * Describes one cover item by a flag, a network url and a local int id. All three are set in the
 * constructor and changed through plain accessors.
 */
package com.briletix.atteacher.mvp.model.entity;

public class ItemCoverBean {

    private boolean isCover;
    private String netUrl;
    private int localId;

    public ItemCoverBean(boolean isCover, String netUrl, int localId) {
        this.isCover = isCover;
        this.netUrl = netUrl;
        this.localId = localId;
    }

    /**
     * Bean-style accessors for a boolean field named isCover drop the prefix, which gives
     * isCover() and setCover().
     */
    public boolean isCover() {
        return isCover;
    }

    public void setCover(boolean cover) {
        isCover = cover;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }
}
