/*
 * Carries one reading item between pages through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must use the same order of id, content, pic, sound, answer, point,
 * because a Parcel is read by position. Any added field has to be written and read at the same
 * position in both.
 */
package com.briletix.atteacher.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of a reading paper: the text and picture to read, the model sound, and the user's
 * last answer and score. Pages receive it in their arguments.
 */
public class ItemVoice implements Parcelable {
    private int id;
    private String content;
    private String pic;
    private String sound;
    private String answer;
    private int point;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    /**
     * setContent is the only setter, so content is the one field a caller can replace after
     * parsing or unparceling.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public String getSound() {
        return sound;
    }

    public String getAnswer() {
        return answer;
    }

    public int getPoint() {
        return point;
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString then returns null, so absent strings survive the
        // round trip.
        dest.writeInt(id);
        dest.writeString(content);
        dest.writeString(pic);
        dest.writeString(sound);
        dest.writeString(answer);
        dest.writeInt(point);
    }

    public static final Creator<ItemVoice> CREATOR = new Creator<ItemVoice>() {
        @Override
        public ItemVoice createFromParcel(Parcel in) {
            // The default constructor is used and the private fields are assigned directly, which
            // compiles because the Creator is nested inside ItemVoice.
            ItemVoice v = new ItemVoice();
            v.id = in.readInt();
            v.content = in.readString();
            v.pic = in.readString();
            v.sound = in.readString();
            v.answer = in.readString();
            v.point = in.readInt();
            return v;
        }

        @Override
        public ItemVoice[] newArray(int size) {
            // Only allocates the array; its entries start as null.
            return new ItemVoice[size];
        }
    };
}
