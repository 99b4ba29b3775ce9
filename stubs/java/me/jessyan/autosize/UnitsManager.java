// Stand-in for AndroidAutoSize (me.jessyan.autosize), which the registry does not serve: only what
// this app calls.
package me.jessyan.autosize;

/** Which units the (absent) adaptation would scale. */
public final class UnitsManager {
    private boolean mSupportDP;
    private boolean mSupportSP;

    public UnitsManager setSupportDP(boolean supportDP) {
        mSupportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        mSupportSP = supportSP;
        return this;
    }
}
