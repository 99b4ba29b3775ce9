// Stand-in for the Tencent TAI oral-evaluation SDK (com.tencent.taisdk), which the registry does not serve: only what this app calls.
package com.tencent.taisdk;

public class TAIRecorderParam {
    public int fragSize;
    public boolean fragEnable;
    public boolean vadEnable;
    public int vadInterval;
}
