/*
 * Adapts the picture selector's ImageEngine to Glide. Every loading method starts a Glide request
 * bound to the given context and draws into the plain ImageView. The grid and folder variants
 * centre-crop the image.
 */
package com.briletix.atteacher.app.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture selector's image loading, done by Glide.
 */
public class GlideEngine implements ImageEngine {
    /**
     * The class has no state, so one shared instance is handed out by createGlideEngine.
     */
    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).load(url).into(imageView);
        // into() only queues the request, so the loading callback is hidden before the image
        // arrives. The long-image view is left unused.
        if (callback != null) callback.onHideLoading();
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // asBitmap decodes a single still frame, so an animated cover shows as a static picture.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Centre-crop fills the square grid cell and trims the overflow.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
