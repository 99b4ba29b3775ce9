/*
 * Data for one live room: user name, picture and room id, push and pull stream URLs, playback and
 * classroom URLs, and duration. It also holds push and permission states, role, whiteboard state,
 * a video URL list, connection tokens and question images. Most fields have plain getters and
 * setters, but some states only have getters. TokenBean groups the channel name, whiteboard uuid,
 * room token, RTC and RTM tokens and user id. RoomLivePlayback extends this class with
 * recorded-video timing.
 */
package com.company.business.room.bean;

import com.company.component.whiteboard.manager.InsertImageImpl;

import java.util.ArrayList;

public class RoomLiveData {
    private String userName,userPic,roomId;
    private String urlPush;
    private String urlPullRtmp;
    private String urlPullHls;
    private String urlPlayback;
    private String urlLive;//教室url
    /**
     * Null until setToken is called, so check it before reading getUid or the tokens.
     */
    private TokenBean token;
    private int duration;
    private int aliPushState;
    private int permission;
    /**
     * userPermission, role and boardState have no setter in this class; each reads 0 until
     * assigned.
     */
    private int userPermission;
    private int role;
    private int boardState;

    /**
     * Stored and returned by reference, with no copy or null handling.
     */
    private ArrayList<String> listUrlVideo;


    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public int getUserPermission() {
        return userPermission;
    }

    public int getRole() {
        return role;
    }

    public int getBoardState() {
        return boardState;
    }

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
     * Token bundle nested in live data; it is a separate type from VideoPlayBackData.TokenBean,
     * though both hold the same six strings.
     */
    public static class TokenBean {
        private String channelName;
        private String roomToken;
        private String rtcToken;
        private String rtmToken;
        /**
         * Parses userId as an int; null, non-numeric or overflowing text gives 0, so "42" yields
         * 42 and "x42" yields 0.
         */
        public int getUid() {
            try {
                return Integer.parseInt(userId);
            } catch (Exception e) {
                return 0;
            }

        }

        private String userId;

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

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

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

    private ArrayList<InsertImageImpl> questImages;

    public void setQuestImages(ArrayList<InsertImageImpl> questImages) {
        // Null is stored as an empty list, so after this call getQuestImages no longer returns
        // null.
        this.questImages = questImages==null?new ArrayList<>():questImages;
    }

    /**
     * Can still be null when setQuestImages has not been called, unlike
     * RoomConfigData.getQuestImages, which substitutes an empty list.
     */
    public ArrayList<InsertImageImpl> getQuestImages() {
        return questImages;
    }
}
