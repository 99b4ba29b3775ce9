/*
 * Holds the credentials returned by the token request (RTM and RTC tokens, channel name, user id
 * and room fields), exposed only through getters.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one.live;

public class LiveOne2OneToken {
    private String userId;
    private String rtmToken;
    private String rtcToken;
    private String channelName;
    private String uuid;
    private String roomToken;

    public String getUserId() {
        return this.userId;
    }

    /**
     * Converts userId to an int and returns 0 when it is null or not a valid int: "42" gives 42,
     * but "abc" or "3000000000" give 0.
     */
    public int getUid() {
        if (this.userId != null) {
            try {
                return Integer.parseInt(this.userId);
            } catch (Exception ignored) {
            }
        }
        return 0;
    }

    public String getRtmToken() {
        return this.rtmToken;
    }

    public String getRtcToken() {
        return this.rtcToken;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public String getUuid() {
        return this.uuid;
    }

    public String getRoomToken() {
        return this.roomToken;
    }
}
