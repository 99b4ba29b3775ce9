/*
 * Parcelable video item that adds author details, counters and follow, like and collect flags to
 * the base fields of VideoSourceModel; UIVideoAgent.startPlayer sends it to the player in intent
 * extras. Flags are stored as "1" or "0" strings, and counts as decimal strings that the boolean
 * setters and addComments parse, adjust and write back. Most setters return this so calls can be
 * chained. writeToParcel and the Parcel constructor must handle fields in the same order, with the
 * nested AlbumData parcelled in between.
 */
package com.company.business.video.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class VideoSourceData extends VideoSourceModel implements Parcelable {

    private String stuId; //用户Id
    private String photo; //用户头像
    private String nickName; //用户昵称
    private String code; //视频Id
    private String domain; //视频领域
    private String originalTag; //是否原创
    private String focus; //是否已关注
    private String liked; //是否已点赞
    private String likes; //点赞数
    private String comments; //评论数
    private String collect; //收藏数
    private String collected; //是否已收藏
    private String watch; //观看数
    private AlbumData album; // 专辑

    public VideoSourceData() {

    }

    /**
     * isInit is not written to the parcel, so it reads back as false after passing through an
     * intent.
     */
    private boolean isInit;

    public boolean isInit() {
        return isInit;
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    public VideoSourceData setId(int id) {
        this.id = id;
        return this;
    }

    public VideoSourceData setVideoId(String videoId) {
        this.videoId = videoId;
        return this;
    }

    public VideoSourceData setTitle(String title) {
        this.title = title;
        return this;
    }

    public VideoSourceData setCover(String cover) {
        this.cover = cover;
        return this;
    }

    public VideoSourceData setFirstFrame(String firstFrame) {
        this.firstFrame = firstFrame;
        return this;
    }

    public VideoSourceData setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public VideoSourceData setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getStuId() {
        // A null stuId is returned as "".
        return stuId == null ? "" : stuId;
    }

    /**
     * Stored as a decimal string, e.g. 42 becomes "42".
     */
    public VideoSourceData setStuId(int stuId) {
        this.stuId = String.valueOf(stuId);
        return this;
    }

    public String getPhoto() {
        // Relative paths get the CDN prefix; a null photo is returned as it is.
        if (photo == null || photo.startsWith("http")) {
            return photo;
        }
        return "https://cdn.example" + photo;
    }

    public VideoSourceData setPhoto(String photo) {
        this.photo = photo;
        return this;
    }

    public String getNickName() {
        return nickName;
    }

    public VideoSourceData setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public VideoSourceData setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    public String getDomain() {
        return domain;
    }

    /**
     * Returns "" unless domain, code and originalTag are all set; e.g. "Art", "7" and "Y" give
     * "Art·ID 7 【Y】".
     */
    public String getDomainText() {
        if (domain == null || code == null || originalTag == null) {
            return "";
        }
        return String.format("%s·ID %s 【%s】", domain, code, originalTag);
    }

    /**
     * Only the string "1" counts as true; null or any other value is false.
     */
    public boolean isFocus() {
        return "1".equals(focus);
    }

    public VideoSourceData setFocus(boolean isFocus) {
        this.focus = isFocus ? "1" : "0";
        return this;
    }

    public boolean isLiked() {
        return "1".equals(liked);
    }

    /**
     * Sets the flag, then moves likes by one: "5" with true gives "6", and with false gives "4"; a
     * null count is taken as 0. The previous flag is not checked, so two calls with true add 2. A
     * non-numeric count is left as it is while the flag still changes.
     */
    public void setLiked(boolean isLiked) {
        this.liked = isLiked ? "1" : "0";
        try {
            long num = likes == null ? 0 : Long.parseLong(likes);
            likes = String.valueOf(num + (isLiked ? 1 : -1));
        } catch (Exception e) {
        }
    }

    /**
     * Stores the raw flag without touching the like count.
     */
    public VideoSourceData setLiked(String liked) {
        this.liked = liked;
        return this;
    }

    public String getLikes() {
        return likes;
    }

    public VideoSourceData setLikes(String likes) {
        this.likes = likes;
        return this;
    }

    public String getComments() {
        return comments;
    }

    public VideoSourceData setComments(String comments) {
        this.comments = comments;
        return this;
    }

    /**
     * Adds one comment and returns the new count; null becomes "1", and a non-numeric value is
     * returned unchanged.
     */
    public String addComments() {
        try {
            long num = comments == null ? 0 : Long.parseLong(comments);
            comments = String.valueOf(num + 1);
        } catch (Exception e) {
        }
        return comments;
    }

    public boolean isCollected() {
        return "1".equals(collected);
    }

    public VideoSourceData setCollected(String collect) {
        this.collect = collect;
        return this;
    }

    /**
     * Works like setLiked(boolean) for the collected flag and the collect count, e.g. "3" with
     * true gives "4".
     */
    public void setCollected(boolean isCollected) {
        this.collected = isCollected ? "1" : "0";
        try {
            long num = collect == null ? 0 : Long.parseLong(collect);
            collect = String.valueOf(num + (isCollected ? 1 : -1));
        } catch (Exception e) {
        }
    }

    public VideoSourceData setCollect(String collect) {
        this.collect = collect;
        return this;
    }

    public String getCollect() {
        return collect;
    }

    public VideoSourceData setWatch(String watch) {
        this.watch = watch;
        return this;
    }

    /**
     * A null or empty watch count is shown as "1".
     */
    public String getWatch() {
        return TextUtils.isEmpty(watch) ? "1" : watch;
    }

    /**
     * Replaces any existing album with a new one.
     */
    public VideoSourceData setAlbum(int id, String title) {
        album = new AlbumData();
        album.id = id;
        album.title = title;
        return this;
    }

    public AlbumData getAlbum() {
        return album;
    }

    /**
     * Returns 0 here, and "" in getAlbumTitle, when no album is set.
     */
    public int getAlbumId() {
        return album != null ? album.id : 0;
    }

    public String getAlbumTitle() {
        return album != null ? album.title : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the subclass fields, then the album, then the inherited base fields. The Parcel
     * constructor must read them in exactly this order, so a new field has to be added at the same
     * spot in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.stuId);
        dest.writeString(this.photo);
        dest.writeString(this.nickName);
        dest.writeString(this.code);
        dest.writeString(this.domain);
        dest.writeString(this.originalTag);
        dest.writeString(this.focus);
        dest.writeString(this.liked);
        dest.writeString(this.likes);
        dest.writeString(this.comments);
        dest.writeString(this.collect);
        dest.writeString(this.collected);
        dest.writeString(this.watch);
        dest.writeParcelable(this.album, flags);
        dest.writeInt(this.id);
        dest.writeString(this.videoId);
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeString(this.firstFrame);
        dest.writeString(this.description);
        dest.writeString(this.createTime);
    }

    /**
     * Rebuilds an item in writeToParcel's order; base fields that VideoSourceModel starts as ""
     * take whatever value was written, including null.
     */
    public VideoSourceData(Parcel in) {
        this.stuId = in.readString();
        this.photo = in.readString();
        this.nickName = in.readString();
        this.code = in.readString();
        this.domain = in.readString();
        this.originalTag = in.readString();
        this.focus = in.readString();
        this.liked = in.readString();
        this.likes = in.readString();
        this.comments = in.readString();
        this.collect = in.readString();
        this.collected = in.readString();
        this.watch = in.readString();
        this.album = in.readParcelable(AlbumData.class.getClassLoader());
        this.id = in.readInt();
        this.videoId = in.readString();
        this.title = in.readString();
        this.cover = in.readString();
        this.firstFrame = in.readString();
        this.description = in.readString();
        this.createTime = in.readString();
    }

    /**
     * Lets Android rebuild items from a parcel, which is needed when the player reads the list
     * back from the VIDEO_LIST_DATA extra.
     */
    public static final Parcelable.Creator<VideoSourceData> CREATOR = new Parcelable.Creator<VideoSourceData>() {
        @Override
        public VideoSourceData createFromParcel(Parcel source) {
            return new VideoSourceData(source);
        }

        @Override
        public VideoSourceData[] newArray(int size) {
            return new VideoSourceData[size];
        }
    };

    /**
     * Holds an album's id and title, parcelled as id then title; the outer class's setAlbum fills
     * the private fields.
     */
    public static class AlbumData implements Parcelable {

        private int id;
        private String title;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.title);
        }

        public AlbumData() {
        }

        protected AlbumData(Parcel in) {
            this.id = in.readInt();
            this.title = in.readString();
        }

        public static final Creator<AlbumData> CREATOR = new Creator<AlbumData>() {
            @Override
            public AlbumData createFromParcel(Parcel source) {
                return new AlbumData(source);
            }

            @Override
            public AlbumData[] newArray(int size) {
                return new AlbumData[size];
            }
        };
    }


}
