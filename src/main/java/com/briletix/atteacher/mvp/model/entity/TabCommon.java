/*
 * Immutable tab value passed between components through a Parcel. writeToParcel writes id and then
 * name, and createFromParcel reads them back in that order into the constructor, so the two must
 * change together.
 */
package com.briletix.atteacher.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A pager tab: its id (which picks the page's content) and its title. Pages receive it in their
 * arguments.
 */
public class TabCommon implements Parcelable {
    private final int id;
    private final String name;

    public TabCommon(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    public static final Creator<TabCommon> CREATOR = new Creator<TabCommon>() {
        @Override
        public TabCommon createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so readInt runs before readString and
            // matches the write order.
            return new TabCommon(in.readInt(), in.readString());
        }

        @Override
        public TabCommon[] newArray(int size) {
            return new TabCommon[size];
        }
    };
}
