/*
 * Holds the upload credentials returned by the auth request: the request id, upload address,
 * upload auth, video id and category id. It is Parcelable so it can pass through an Intent or
 * Bundle; writeToParcel and the Parcel constructor must handle the five strings in the same order,
 * or the fields would be swapped when read back. parseCateId turns the string category into an
 * int, with a default when it is empty.
 */
package com.company.business.video.ui.publish;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 视频 发布时数据提交
 */
public class VideoAuthData implements Parcelable {
    private String requestId;  //请求 id
    private String uploadAddress; //上传地址
    private String uploadAuth;  //上传凭证
    private String videoId; //id
    private String cateId;

    public String getRequestId() {
        return requestId;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getCateId() {
        return cateId;
    }

    public int parseCateId() {
        // A null or empty cateId gives 86. Any other value goes through Integer.parseInt, which
        // throws NumberFormatException on non-numeric text.
        return TextUtils.isEmpty(cateId) ? 86 : Integer.parseInt(cateId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor below.
        dest.writeString(this.requestId);
        dest.writeString(this.uploadAddress);
        dest.writeString(this.uploadAuth);
        dest.writeString(this.videoId);
        dest.writeString(this.cateId);
    }

    public VideoAuthData() {
    }

    protected VideoAuthData(Parcel in) {
        this.requestId = in.readString();
        this.uploadAddress = in.readString();
        this.uploadAuth = in.readString();
        this.videoId = in.readString();
        this.cateId = in.readString();
    }

    /**
     * Android uses this CREATOR field to rebuild instances from a Parcel, through the protected
     * constructor.
     */
    public static final Parcelable.Creator<VideoAuthData> CREATOR = new Parcelable.Creator<VideoAuthData>() {
        @Override
        public VideoAuthData createFromParcel(Parcel source) {
            return new VideoAuthData(source);
        }

        @Override
        public VideoAuthData[] newArray(int size) {
            return new VideoAuthData[size];
        }
    };
}
