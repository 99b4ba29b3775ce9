/*
 * Parcelable value holding an image URL with its width and height, which BoardManager turns into
 * image pages after joining a room. The id is set only when read from a Parcel; the public
 * constructor leaves it at 0. Fields are written and read in the same order: id, url, width,
 * height. That order must stay matched between writeToParcel and the Parcel constructor.
 */
package com.company.component.whiteboard.manager;

import android.os.Parcel;
import android.os.Parcelable;

public class InsertImageImpl implements Parcelable {

    protected int id = 0;
    protected String url;
    protected double width, height;


    public InsertImageImpl(String url, double width, double height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }


    protected InsertImageImpl(Parcel in) {
        this.id = in.readInt();
        this.url = in.readString();
        this.width = in.readDouble();
        this.height = in.readDouble();
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A stored width of 0 is reported as 600, so an image of unknown size still gets a 600-unit
     * page. The field itself stays 0 and is parceled as 0.
     */
    public double getWidth() {
        return width == 0 ? 600 : width;
    }


    public double getHeight() {
        return height == 0 ? 600 : height;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.url);
        dest.writeDouble(this.width);
        dest.writeDouble(this.height);
    }

    public static final Creator<InsertImageImpl> CREATOR = new Creator<InsertImageImpl>() {
        @Override
        public InsertImageImpl createFromParcel(Parcel in) {
            return new InsertImageImpl(in);
        }

        @Override
        public InsertImageImpl[] newArray(int size) {
            return new InsertImageImpl[size];
        }
    };

}
