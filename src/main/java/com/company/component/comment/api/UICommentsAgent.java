/*
 * Lazily created process-wide singleton that keeps one registered CommentsUserImpl and reports its
 * user id, or an empty string when none is registered. A static helper turns "yyyy-MM-dd HH:mm:ss"
 * timestamps into relative labels.
 */
package com.company.component.comment.api;

import java.text.SimpleDateFormat;

public class UICommentsAgent {

    private static UICommentsAgent sInstance;

    private CommentsUserImpl mCommentsUserImpl;

    private UICommentsAgent() {
    }

    public static UICommentsAgent getInstance() {
        if (sInstance == null) {
            synchronized (UICommentsAgent.class) {
                if (sInstance == null) {
                    sInstance = new UICommentsAgent();
                }
            }
        }
        return sInstance;
    }

    /**
     * Registering again replaces the earlier provider.
     */
    public void registerVideoUser(CommentsUserImpl impl) {
        this.mCommentsUserImpl = impl;
    }

    public String getUserId(){
        return null != mCommentsUserImpl ? mCommentsUserImpl.getUserId() : "";
    }

    /**
     * 格式化评论的时间
     */
    public static String formatGapsTime(String timeStr) {
        try {
            // 发布时间
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // A null or non-matching string makes parse throw, and the catch then returns the
            // input or an empty string; parsing uses the device's default time zone.
            long startMills = format.parse(timeStr).getTime();
            // 间隔秒
            long gaps = (System.currentTimeMillis() - startMills) / 1000 + 1;
            if (gaps < 60) {
                return "刚刚";
            } else if (gaps < 3600) {
                return gaps / 60 + "分钟前";
            } else if (gaps < 24 * 3600) {
                return gaps / 3600 + "小时前";
            } else if (gaps < 48 * 3600) {
                // Anything 24 to 48 hours back is labelled yesterday with the time of day,
                // whatever the calendar date.
                return "昨天 " + new SimpleDateFormat("HH:mm").format(startMills);
            } else if (gaps < 72 * 3600) {
                // 48 to 72 hours back is labelled the day before yesterday, with only the time of
                // day shown.
                return "前天 " + new SimpleDateFormat("HH:mm").format(startMills);
            } else if (gaps < 365 * 24 * 3600) {
                return new SimpleDateFormat("MM-dd HH:mm").format(startMills);
            }
            return new SimpleDateFormat("yyyy-MM-dd").format(startMills);
        } catch (Exception e) {
            return timeStr != null ? timeStr : "";
        }
    }

}
