/*
 * Read-only entry of a private-message user list with profile, certification and last-message
 * data. num is the only writable field, so a screen can update that count in place without
 * rebuilding the entry.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemPrivUser as the server sends it.
 */
public class ItemPrivUser {
    private int official;
    private String nickName;
    private int otherId;
    private String photo;
    private int num;
    private MyHomepageUserInfo.CertifyBean certify;
    private String lastMsgTime;
    /**
     * A nested object that reads null unless it was filled, so getLastMsg().getContent() needs a
     * null check on the outer call.
     */
    private LastMsgBean lastMsg;

    public int getOfficial() {
        return official;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOtherId() {
        return otherId;
    }

    public String getPhoto() {
        return photo;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public MyHomepageUserInfo.CertifyBean getCertify() {
        return certify;
    }

    public String getLastMsgTime() {
        return lastMsgTime;
    }

    public LastMsgBean getLastMsg() {
        return lastMsg;
    }

    /** The last message with the user. */
    public static class LastMsgBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
