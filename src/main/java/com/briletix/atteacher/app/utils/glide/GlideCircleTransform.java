/*
 * Glide transformation that turns a bitmap into a circle of the requested output size. All
 * instances count as one transformation for Glide's caches, because equals, hashCode and the disk
 * cache key never vary.
 */
package com.briletix.atteacher.app.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops to a circle.
 */
public class GlideCircleTransform extends BitmapTransformation {

    /**
     * The context is not used, since the crop needs no size or density.
     */
    public GlideCircleTransform(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is a fixed string. If the output of transform changes, this string must change
        // too, or results already cached on disk keep being served.
        messageDigest.update("GlideCircleTransform".getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return "GlideCircleTransform".hashCode();
    }
}
