/*
 * Read-only restriction entry for one anchor with avatar and nickname. state is the only writable
 * field, so the entry's status can be changed in place while the other fields stay as received.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemForbidden as the server sends it.
 */
public class ItemForbidden {
    private int anchorId;
    private int state;
    private String photo;
    private String nickName;

    public int getAnchorId() {
        return anchorId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNickName() {
        return nickName;
    }
}
