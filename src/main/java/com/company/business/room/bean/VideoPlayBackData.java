/*
 * Holds stream and playback data for a room: push, RTMP and HLS pull, playback and live URLs,
 * duration, push state, and user name, picture and room id. It also holds a video URL list and a
 * TokenBean with channel name, room, RTC and RTM tokens, user id and uuid. It mirrors RoomLiveData
 * without permission, role, whiteboard state or question images, and shares no type with it,
 * including its own separate TokenBean.
 */
package com.company.business.room.bean;

import java.util.ArrayList;

public class VideoPlayBackData {
    private String urlPush;
    private String urlPullRtmp;
    private String urlPullHls;
    private String urlPlayback;
    private String urlLive;
    /**
     * Null until setToken is called; getUid and the token getters live on this nested object.
     */
    private TokenBean token;
    private int duration;
    private int aliPushState;
    private String userName,userPic,roomId;

    /**
     * Stored and returned by reference, so changes a caller makes to the list show through here.
     */
    private ArrayList<String> listUrlVideo;

    public int getAliPushState() {
        return aliPushState;
    }

    public void setAliPushState(int aliPushState) {
        this.aliPushState = aliPushState;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public TokenBean getToken() {
        return token;
    }

    public void setToken(TokenBean token) {
        this.token = token;
    }

    public String getUrlLive() {
        return urlLive;
    }

    public void setUrlLive(String urlLive) {
        this.urlLive = urlLive;
    }

    public String getUrlPlayback() {
        return urlPlayback;
    }

    public void setUrlPlayback(String urlPlayback) {
        this.urlPlayback = urlPlayback;
    }

    public String getUrlPullHls() {
        return urlPullHls;
    }

    public void setUrlPullHls(String urlPullHls) {
        this.urlPullHls = urlPullHls;
    }

    public String getUrlPullRtmp() {
        return urlPullRtmp;
    }

    public void setUrlPullRtmp(String urlPullRtmp) {
        this.urlPullRtmp = urlPullRtmp;
    }

    public String getUrlPush() {
        return urlPush;
    }

    public void setUrlPush(String urlPush) {
        this.urlPush = urlPush;
    }

    public ArrayList<String> getListUrlVideo() {
        return listUrlVideo;
    }

    public void setListUrlVideo(ArrayList<String> listUrlVideo) {
        this.listUrlVideo = listUrlVideo;
    }

    /**
     * A separate type from RoomLiveData.TokenBean, though both hold the same six strings.
     */
    public static class TokenBean {
        private String channelName;
        private String roomToken;

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getRoomToken() {
            return roomToken;
        }

        public void setRoomToken(String roomToken) {
            this.roomToken = roomToken;
        }

        public String getRtcToken() {
            return rtcToken;
        }

        public void setRtcToken(String rtcToken) {
            this.rtcToken = rtcToken;
        }

        public String getRtmToken() {
            return rtmToken;
        }

        public void setRtmToken(String rtmToken) {
            this.rtmToken = rtmToken;
        }

        public String getUserId() {
            return userId;
        }
        /**
         * Parses userId as an int and falls back to 0 on null, non-numeric or overflowing text;
         * "7" gives 7, "7a" gives 0.
         */
        public int getUid() {
            try {
                return Integer.parseInt(userId);
            } catch (Exception e) {
                return 0;
            }

        }
        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        /**
         * These fields are declared after the accessors that use them, which Java allows for
         * instance fields.
         */
        private String rtcToken;
        private String rtmToken;
        private String userId;
        private String uuid;
    }
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }
}
