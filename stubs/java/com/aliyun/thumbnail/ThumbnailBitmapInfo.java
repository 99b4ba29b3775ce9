// Stand-in for the Aliyun player SDK (com.aliyun.player), which the registry does not serve: only what this app calls.
package com.aliyun.thumbnail;

import android.graphics.Bitmap;

public class ThumbnailBitmapInfo {
    private Bitmap mThumbnailBitmap;

    public Bitmap getThumbnailBitmap() {
        return mThumbnailBitmap;
    }
}
