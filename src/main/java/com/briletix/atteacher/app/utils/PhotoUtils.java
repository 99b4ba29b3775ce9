/*
 * Bitmap helpers for photos: decode bytes, rotate an image, and pick a cache file location.
 */
package com.briletix.atteacher.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import java.io.File;

/**
 * 拍照用的图片工具：字节转图、旋转、缓存目录
 */
public class PhotoUtils {

    public static Bitmap Bytes2Bitmap(byte[] data) {
        // Returns null when the bytes are not a decodable image. Null data throws on data.length.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * 按角度顺时针旋转，返回新图
     */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // filter=true smooths the rotated pixels. For 90 or 270 degrees, the new bitmap's width
        // and height swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 外部存储可用时用外部缓存目录，否则用内部缓存目录
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        // getExternalCacheDir can still be null while storage reads as mounted, so it is checked
        // before use.
        File cache = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(cache, uniqueName);
    }
}
