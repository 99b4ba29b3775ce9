/*
 * Copies the asset tree under AliyunDemo into an AliyunDemo folder in the cache directory, keeping
 * the same layout. copy recurses: an asset path that lists children becomes a directory, and one
 * without children is copied as a file. An IOException stops the whole copy and is only printed.
 */
package com.company.business.video.api;

import android.content.Context;

import com.aliyun.common.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 拍摄用的资源（滤镜等）：把 assets/AliyunDemo 复制到缓存目录的 AliyunDemo 下，已存在的文件不再复制
 */
public class SnapCommon {

    private static final String RES_DIR = "AliyunDemo";

    public static void copyAll(Context context) {
        File target = new File(StorageUtils.getCacheDirectory(context), RES_DIR);
        try {
            copy(context, RES_DIR, target);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void copy(Context context, String assetPath, File target) throws IOException {
        // A plain file lists no children, so an empty result is treated as a file to copy.
        String[] children = context.getAssets().list(assetPath);
        if (children == null || children.length == 0) {
            // An empty root is not treated as a file, and a file that already exists at the target
            // is skipped, so repeat runs copy only what is missing.
            if (RES_DIR.equals(assetPath) || target.exists()) {
                return;
            }
            // Writing to a .tmp file and renaming it afterwards means that a copy cut short never
            // leaves a file under the final name, which would be skipped on the next run.
            File tmp = new File(target.getPath() + ".tmp");
            try (InputStream in = context.getAssets().open(assetPath);
                 FileOutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
            if (!tmp.renameTo(target)) {
                throw new IOException("rename failed: " + target);
            }
            return;
        }
        target.mkdirs();
        for (String child : children) {
            // Child paths use "/" because asset paths are relative strings, not platform file
            // paths.
            copy(context, assetPath + "/" + child, new File(target, child));
        }
    }
}
