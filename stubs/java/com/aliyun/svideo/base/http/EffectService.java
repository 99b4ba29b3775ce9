// Stand-in for the Aliyun short-video demo module svideo.base (com.aliyun.svideo.base), which the registry does not serve: only what this app calls.
package com.aliyun.svideo.base.http;

/** The demo's effect-resource service; the app only gives it its identity and fetches nothing. */
public class EffectService {
    public static void setAppInfo(String appName, String packageName, String version, long code) {
    }
}
