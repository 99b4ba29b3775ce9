/*
 * Maps a quality code to a display name by a case-insensitive search of a fixed code/name table,
 * keeping the code exactly as the caller passed it.
 */
package com.aliyun.vodplayerview.view.quality;

import android.content.Context;

/**
 * 清晰度：播放器的清晰度代码与显示名称
 */
public class QualityItem {

    private static final String[][] NAMES = {
            {"FD", "流畅"}, {"LD", "标清"}, {"SD", "高清"}, {"HD", "超清"},
            {"2K", "2K"}, {"4K", "4K"}, {"OD", "原画"}, {"AUTO", "自动"},
    };

    private final String mQuality;
    private final String mName;

    private QualityItem(String quality, String name) {
        mQuality = quality;
        mName = name;
    }

    /**
     * 取清晰度代码对应的条目；未知代码以代码本身为名称
     *
     * @param isMts 是否为转码（MTS）源，其名称与点播相同
     */
    public static QualityItem getItem(Context context, String quality, boolean isMts) {
        for (String[] item : NAMES) {
            if (item[0].equalsIgnoreCase(quality)) {
                return new QualityItem(quality, item[1]);
            }
        }
        // Reached for null or for any code not in NAMES. An unknown code such as "XD" becomes its
        // own name, and null gets an empty name because equalsIgnoreCase(null) is false for every
        // row.
        return new QualityItem(quality, quality == null ? "" : quality);
    }

    public String getName() {
        return mName;
    }
}
