/*
 * Holds the live detail returned by the detail request, which the presenter parses into this class
 * and the activity reads. Most members are plain fields with getters, but a few getters normalize
 * values for display. Relative image paths get a fixed host prefix, a missing summary or nickname
 * gets a default, and the category name and code turn null into empty text. The nested AlbumBean
 * and AuthorBean hold the album and author sub-objects.
 */
package com.briletix.atteacher.mvp.ui.activity.live.detail;

public class LiveDetailData {

    private AlbumBean album;
    private AuthorBean author;
    private String cover;
    private int agoraRoomId;
    private int anchorType;
    private int playbackStatus;
    private int boardState;
    private String agoChannel;
    /**
     * The activity treats 1 as bought; any other value shows the buy button unless the viewer is
     * the author.
     */
    private int bought;
    private int certifyState;
    private String certifyTime;
    private String certifyDes;
    private int permission;
    private String code;
    private int comment;
    private int collect;
    private String domainIds;
    private String domainCodes;
    private int duration;
    /**
     * The price the activity charges and shows; 0 or less hides its price row.
     */
    private int currentPrice;
    private String createTime;
    private String endTime;
    private int fan;
    private int hot;
    private int id;
    private int likes;
    private int live;
    private int liveRoomId;
    private int msgCount;
    private int price;
    private int share;
    private String startTime;
    /**
     * Read by the activity as the live state: 0 is preview, 1 is live, 2 is playback being
     * generated, and 3 is playback.
     */
    private int status;
    private int stuId;
    private String summary;
    private String title;
    private int watch;
    private int endStatus;
    private String realEndTime;
    private String domain;

    private String nickName;
    private String photo;
    private String realStartTime;

    public int getAgoraRoomId() {
        return agoraRoomId;
    }

    public AlbumBean getAlbum() {
        return album;
    }

    public int getAnchorType() {
        return anchorType;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public int getBought() {
        return bought;
    }

    public int getBoardState() {
        return boardState;
    }

    public String getCertifyDes() {
        return certifyDes;
    }

    public int getCertifyState() {
        return certifyState;
    }

    public String getCertifyTime() {
        return certifyTime;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCollect() {
        return collect;
    }

    public int getComment() {
        return comment;
    }

    /**
     * Returns null for a null cover and keeps values starting with http, which also covers https.
     * Anything else is prefixed with the resource host; for example, /img/a.png becomes the host
     * followed by /img/a.png.
     */
    public String getCover() {
        if (cover == null) {
            return null;
        }
        return cover.startsWith("http") ? cover : "https://rescdn.example" + cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCurrentPrice() {
        return currentPrice;
    }

    public String getDomain() {
        return domain;
    }

    public String getDomainCodes() {
        return domainCodes;
    }

    public void setDomainCodes(String domainCodes) {
        this.domainCodes = domainCodes;
    }

    public String getDomainIds() {
        return domainIds;
    }

    public void setDomainIds(String domainIds) {
        this.domainIds = domainIds;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getFan() {
        return fan;
    }

    public void setFan(int fan) {
        this.fan = fan;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getLive() {
        return live;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public int getDuration() {
        return duration;
    }

    public int getLiveRoomId() {
        return liveRoomId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPermission() {
        return permission;
    }

    public String getPhoto() {
        return photo;
    }

    public int getPrice() {
        return price;
    }

    public int getShare() {
        return share;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getStuId() {
        return stuId;
    }

    /**
     * Never null: a missing summary becomes the 暂无摘要 placeholder, so setText always receives text.
     */
    public String getSummary() {
        return summary == null ? "暂无摘要" : summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public int getWatch() {
        return watch;
    }

    /**
     * Appends two spaces so the activity can concatenate the code directly. For example, domain
     * Math and code M01 give Math  M01, while a null domain gives just M01.
     */
    public String getCategoryName() {
        return getDomain() != null ? getDomain() + "  " : "";
    }

    /**
     * Goes through getCode, so a null code adds nothing to the category label.
     */
    public String getCategoryCode() {
        return getCode() != null ? getCode() : "";
    }

    public static class AlbumBean {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Author sub-object; focus is 1 when the viewer already follows the author, which the activity
     * shows as 已关注.
     */
    public static class AuthorBean {

        private int focus;
        private int id;
        private String nickName;
        private String photo;

        public int getFocus() {
            return focus;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Null becomes an empty string, so the name view shows blank text.
         */
        public String getNickName() {
            return nickName == null ? "" : nickName;
        }

        /**
         * Same prefix rule as the cover: null stays null, values starting with http are kept, and
         * other paths get the resource host.
         */
        public String getPhoto() {
            if (photo == null) {
                return null;
            }
            return photo.startsWith("http") ? photo : "https://rescdn.example" + photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

    }
}
