/*
 * Turns a Uri into a file-system path. A file Uri is answered directly from its path. Any other
 * scheme, including none, goes through a content-resolver query.
 */
package com.briletix.atteacher.app.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Uri helpers.
 */
public class UriUtils {

    /**
     * 由 Uri 取本地路径：file 直接取 path，content 查 DATA 列；取不到返回 null。
     */
    public static String getPathByUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Only the DATA column is asked for, with no selection, so the first row is the row for
        // this Uri.
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
            }
            // The cursor is closed whether or not a row came back; with no row the path stays
            // null.
            cursor.close();
        }
        return path;
    }
}
