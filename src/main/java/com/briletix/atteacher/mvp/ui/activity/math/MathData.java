package com.briletix.atteacher.mvp.ui.activity.math;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One checked formula of a photo: where it is on the picture, its text and whether it is right.
 * Passed to the result screen in the "mathResult" extra and saved as JSON in the record.
 */
public class MathData implements Parcelable {
    private Rect rect;
    private String formula;
    private boolean result;

    public MathData(Rect rect, String formula, boolean result) {
        this.rect = rect;
        this.formula = formula;
        this.result = result;
    }

    public Rect getRect() {
        return rect;
    }

    public String getFormula() {
        return formula;
    }

    public boolean isResult() {
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(rect, flags);
        dest.writeString(formula);
        dest.writeInt(result ? 1 : 0);
    }

    public static final Creator<MathData> CREATOR = new Creator<MathData>() {
        @Override
        public MathData createFromParcel(Parcel in) {
            return new MathData(in.readParcelable(Rect.class.getClassLoader()), in.readString(), in.readInt() == 1);
        }

        @Override
        public MathData[] newArray(int size) {
            return new MathData[size];
        }
    };
}
