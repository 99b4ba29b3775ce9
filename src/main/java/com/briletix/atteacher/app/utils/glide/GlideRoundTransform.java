/*
 * Glide transformation that centre-crops to the output size and then rounds the corners. The
 * radius is fixed in pixels at construction. equals, hashCode and the disk cache key are all built
 * from that pixel radius, so instances with the same radius share cached results.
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
 * Crops to fill, then rounds the corners by radius dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private final int radius;

    public GlideRoundTransform(Context context, int radiusDp) {
        // Dp becomes pixels here. For example, 8 dp at density 3 gives 24 px; the cast drops any
        // fraction.
        radius = (int) (radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap crop = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // The crop comes first, so the rounded corners sit on the final visible edges and not on
        // parts that would be cut away.
        return TransformationUtils.roundedCorners(pool, crop, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key holds the pixel radius, not the dp value. 8 dp at density 3 and 12 dp at density
        // 2 both produce 24 and share cache entries, which matches their identical output.
        messageDigest.update(("GlideRoundTransform" + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("GlideRoundTransform" + radius).hashCode();
    }
}
