// Stand-in for the Aliyun short-video demo module svideo.common (com.aliyun.svideo.common), which the registry does not serve: only what this app calls.
package com.aliyun.svideo.common.utils;

import java.util.HashMap;
import java.util.Map;

/** Tells a repeated tap from a new one: a tap within 500 ms of the last counts as fast. */
public class FastClickUtil {
    private static final long INTERVAL = 500;
    private static long sLastClick;
    private static final Map<String, Long> sLastByActivity = new HashMap<>();

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - sLastClick < INTERVAL;
        sLastClick = now;
        return fast;
    }

    /** The same, counted separately for each name. */
    public static synchronized boolean isFastClickActivity(String name) {
        long now = System.currentTimeMillis();
        Long last = sLastByActivity.put(name, now);
        return last != null && now - last < INTERVAL;
    }
}
