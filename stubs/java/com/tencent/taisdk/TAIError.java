// Stand-in for the Tencent TAI oral-evaluation SDK (com.tencent.taisdk), which the registry does not serve: only what this app calls.
package com.tencent.taisdk;

public class TAIError {
    public int code;
    public String desc;

    public TAIError(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
