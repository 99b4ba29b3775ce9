/*
 * Immutable bill tab value carried in a Parcel. writeToParcel writes the int id and then the time
 * string, and the Creator rebuilds the tab through the constructor. A field added to one side must
 * be added at the same position on the other.
 */
package com.briletix.atteacher.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bill tab: its module id and the month it lists. Pages receive it in their arguments.
 */
public class TabMyWallet implements Parcelable {
    private final int id;
    private final String time;

    public TabMyWallet(int id, String time) {
        this.id = id;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(time);
    }

    public static final Creator<TabMyWallet> CREATOR = new Creator<TabMyWallet>() {
        @Override
        public TabMyWallet createFromParcel(Parcel in) {
            // Left-to-right argument evaluation makes readInt run first, which matches
            // writeInt(id) before writeString(time).
            return new TabMyWallet(in.readInt(), in.readString());
        }

        @Override
        public TabMyWallet[] newArray(int size) {
            return new TabMyWallet[size];
        }
    };
}
