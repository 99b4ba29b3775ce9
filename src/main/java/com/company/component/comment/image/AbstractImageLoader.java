/*
 * Declares a chained image-loading contract. A loadImage overload picks the source, a URL or a
 * resource id, with optional ImageLoaderOptions, and returns the loader so a listener can be
 * added. An into call then ends the chain by delivering to an ImageView or a custom target.
 */
package com.company.component.comment.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class AbstractImageLoader {

    public abstract AbstractImageLoader loadImage(Context context, String url);

    public abstract AbstractImageLoader loadImage(Context context, String url, ImageLoaderOptions options);

    public abstract AbstractImageLoader loadImage(Context context, int resId);

    public abstract AbstractImageLoader loadImage(Context context, int resId, ImageLoaderOptions options);

    public abstract <R> AbstractImageLoader listener(ImageLoaderRequestListener<R> listener);

    public abstract <T> void into(View targetView, AbstractImageLoaderTarget<T> target);

    public abstract void into(ImageView imageView);

    public abstract void clear(Context context, ImageView imageView);

}
