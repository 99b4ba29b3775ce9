// Stand-in for the Netless interactive whiteboard SDK (com.herewhite.sdk), which the registry does not serve: only what this app calls.
package com.herewhite.sdk.domain;

/** The drawing tool of a room member. */
public class MemberState {
    private String mCurrentApplianceName;
    private int[] mStrokeColor;
    private double mStrokeWidth;

    public String getCurrentApplianceName() {
        return mCurrentApplianceName;
    }

    public void setCurrentApplianceName(String name) {
        mCurrentApplianceName = name;
    }

    public void setStrokeColor(int[] color) {
        mStrokeColor = color;
    }

    public void setStrokeWidth(double width) {
        mStrokeWidth = width;
    }
}
