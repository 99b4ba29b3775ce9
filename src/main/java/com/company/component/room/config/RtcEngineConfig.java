package com.company.component.room.config;

/**
 * What the RTC client last set on the engine: channel profile, client role and the join
 * parameters. clear() forgets them when the engine is destroyed.
 */
public class RtcEngineConfig {
    public int mProfile;
    public int mRole;
    public int mUid;
    public String mToken;
    public String mChannel;
    public String mOpenCall;

    public void clear() {
        mProfile = 0;
        mRole = 0;
        mUid = 0;
        mToken = null;
        mChannel = null;
        mOpenCall = null;
    }
}
