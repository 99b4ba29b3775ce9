/*
 * Turns media picked for the editor into local files: it reads a video's first frame, writes a
 * bitmap to a temporary JPEG, and resolves a picker Uri to a path, copying content Uris into the
 * app cache. The failures these methods catch are reported by returning null rather than by
 * throwing.
 */
package com.company.component.editor.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 编辑器用到的文件操作
 */
public class FilesUtils {

    /**
     * 视频第一帧；取不到时为 null
     */
    public static Bitmap getVideoThumbnail(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A path that cannot be opened throws a RuntimeException here, which the catch below
            // turns into null.
            retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Release runs in finally on success and failure alike; its own exception is swallowed
            // so it cannot replace the frame already chosen for return.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 把图片存为临时 JPEG 文件，返回其路径；失败时为 null
     */
    public static String saveBitmap(Bitmap bitmap) {
        try {
            // Each call creates a new uniquely named file in the default temporary directory;
            // nothing here deletes it later.
            File file = File.createTempFile("poster_", ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                // JPEG quality 90 out of 100; the stream is closed by try-with-resources before
                // the path is returned.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 文件选择器返回的 Uri 对应的本地路径：file 直接取路径，content 复制到缓存目录后取其路径
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // File Uris already name a local file, so their path is returned with no copy.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // A time-based name is used when the display-name query gives nothing usable.
        String name = "file_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                // Taking getName keeps only the last path segment, so a display name of "a/b.jpg"
                // becomes "b.jpg"; empty, "." and ".." are rejected so the copy lands as a file
                // directly inside the cache directory.
                String displayName = new File(cursor.getString(0)).getName();
                if (!displayName.isEmpty() && !".".equals(displayName) && !"..".equals(displayName)) {
                    name = displayName;
                }
            }
        } catch (RuntimeException ignored) {
        }
        // An existing cache file with the same name is overwritten by the output stream.
        File target = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            // Copies in 8 KB chunks until read returns -1, writing only the bytes actually read
            // each time.
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return target.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
