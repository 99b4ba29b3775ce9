/*
 * Formats byte counts for display in the material picker.
 */
package com.briletix.atteacher.app.utils;

import java.text.DecimalFormat;

/**
 * File helpers for the material picker.
 */
public class ZFileUtil {

    /**
     * 文件大小标准化：字节数转成 B、KB、MB、GB，保留两位小数，如 1536 → "1.50KB"。
     */
    public static String getFileSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        // Each step is 1024 times the last. For example, 1023 gives "1023B", 1048576 gives
        // "1.00MB", and anything of a GB or more stays in GB, so 2 TB gives "2048.00GB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
