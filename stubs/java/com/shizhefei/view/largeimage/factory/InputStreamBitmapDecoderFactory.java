// Stand-in for LargeImageView (com.shizhefei.view.largeimage), which the registry does not serve: only what this app calls.
package com.shizhefei.view.largeimage.factory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Decodes an image from a stream it then closes. */
public class InputStreamBitmapDecoderFactory {
    private final InputStream mInputStream;

    public InputStreamBitmapDecoderFactory(InputStream inputStream) {
        mInputStream = inputStream;
    }

    public Bitmap decode() {
        try {
            return BitmapFactory.decodeStream(mInputStream);
        } finally {
            try {
                mInputStream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
