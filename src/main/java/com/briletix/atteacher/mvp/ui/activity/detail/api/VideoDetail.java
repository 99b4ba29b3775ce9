/*
 * Read-only data object for one long video's detail response, with a nested album reference. The
 * class has only getters and no code here assigns any field, so every value comes from whatever
 * fills the instance. Absent fields keep Java defaults: 0 for the ints, false for downloadable and
 * null for the strings and album.
 */
package com.briletix.atteacher.mvp.ui.activity.detail.api;

/**
 * @describe 长视频详情（app3/video/getDetail 返回）
 */
public class VideoDetail {

    private int stuId;
    private String nickName;
    private String photo;
    private int avatarTag;
    private int focus;

    private String title;
    private String summary;
    private String publishTime;
    private String domain;
    private String code;
    private String originalTag;
    private int watchCount;

    /**
     * Counts and flags are separate ints with no link kept between them, such as liked and likes
     * or collect and collected; none is derived from another here.
     */
    private int share;
    private int comments;
    private int liked;
    private int likes;
    private int collect;
    private int collected;

    /**
     * price and currentPrice are plain ints with no unit or check here, so any comparison between
     * them is up to the caller.
     */
    private int price;
    private int currentPrice;
    private int bought;
    /**
     * 免费试看时长（秒）
     */
    private int durationFree;
    private boolean downloadable;
    private String downReason;
    /**
     * Stays null unless filled, so getAlbum callers must check before reading its id or title.
     */
    private AlbumBean album;

    public int getStuId() {
        return stuId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public int getAvatarTag() {
        return avatarTag;
    }

    public int getFocus() {
        return focus;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getDomain() {
        return domain;
    }

    public String getCode() {
        return code;
    }

    public String getOriginalTag() {
        return originalTag;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public int getShare() {
        return share;
    }

    public int getComments() {
        return comments;
    }

    public int getLiked() {
        return liked;
    }

    public int getLikes() {
        return likes;
    }

    public int getCollect() {
        return collect;
    }

    public int getCollected() {
        return collected;
    }

    public int getPrice() {
        return price;
    }

    public int getCurrentPrice() {
        return currentPrice;
    }

    public int getBought() {
        return bought;
    }

    public int getDurationFree() {
        return durationFree;
    }

    public boolean isDownloadable() {
        return downloadable;
    }

    public String getDownReason() {
        return downReason;
    }

    public AlbumBean getAlbum() {
        return album;
    }

    /**
     * Only id and title are kept; an unfilled id reads 0.
     */
    public static class AlbumBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
