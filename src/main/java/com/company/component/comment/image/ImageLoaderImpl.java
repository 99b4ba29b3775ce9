/*
 * Implements the image-loader abstraction as a stateful wrapper around Glide. Each loadImage or
 * loadCircleImage call replaces the held request with a new one for a url or resource id. listener
 * wraps that request with a callback, and into starts it on an ImageView or a custom target. Calls
 * must follow that order on one instance, because listener and into use whatever the last load
 * call left.
 */
package com.company.component.comment.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * 基于 Glide 的图片加载：loadImage / loadCircleImage 选择图片，再以 into 显示
 */
public class ImageLoaderImpl extends AbstractImageLoader {

    /**
     * This is the request from the most recent load call. It is null until a load call runs, and
     * it is not reset after into, so a second into reuses it.
     */
    private RequestBuilder<Drawable> mRequestBuilder;

    @Override
    public AbstractImageLoader loadImage(Context context, String url) {
        mRequestBuilder = Glide.with(context).load(url);
        return this;
    }

    @Override
    public AbstractImageLoader loadImage(Context context, String url, ImageLoaderOptions options) {
        mRequestBuilder = Glide.with(context).load(url).apply(toRequestOptions(options));
        return this;
    }

    @Override
    public AbstractImageLoader loadImage(Context context, int resId) {
        mRequestBuilder = Glide.with(context).load(resId);
        return this;
    }

    @Override
    public AbstractImageLoader loadImage(Context context, int resId, ImageLoaderOptions options) {
        mRequestBuilder = Glide.with(context).load(resId).apply(toRequestOptions(options));
        return this;
    }

    /**
     * 加载圆形图片（头像）
     */
    public AbstractImageLoader loadCircleImage(Context context, String url) {
        // circleCropTransform crops the image to a circle scaled to fit the target.
        mRequestBuilder = Glide.with(context).load(url).apply(RequestOptions.circleCropTransform());
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> AbstractImageLoader listener(ImageLoaderRequestListener<R> listener) {
        // Glide's callbacks are translated. A failure passes only the exception message, or null
        // when there is no exception, and a success passes the drawable unchecked as R, so R must
        // be a Drawable type. The boolean returned goes back to Glide, where true means the event
        // was handled and the target is not updated.
        mRequestBuilder = mRequestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return listener.onLoadFailed(e == null ? null : e.getMessage(), isFirstResource);
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return listener.onResourceReady((R) resource, isFirstResource);
            }
        });
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void into(View targetView, AbstractImageLoaderTarget<T> target) {
        // CustomViewTarget ties the load to targetView, taking its size from the view's layout.
        // Each stage Glide reports is forwarded to the matching method of the abstract target, and
        // the placeholder is passed along when the load is cleared.
        mRequestBuilder.into(new CustomViewTarget<View, Drawable>(targetView) {
            @Override
            protected void onResourceLoading(@Nullable Drawable placeholder) {
                target.onLoadStarted();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                target.onLoadFailed(errorDrawable);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                target.onResourceReady((T) resource);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                target.onLoadCleared(placeholder);
            }
        });
    }

    @Override
    public void into(ImageView imageView) {
        mRequestBuilder.into(imageView);
    }

    @Override
    public void clear(Context context, ImageView imageView) {
        Glide.with(context).clear(imageView);
    }

    private static RequestOptions toRequestOptions(ImageLoaderOptions options) {
        RequestOptions requestOptions = new RequestOptions();
        // A resource id of 0 is treated as none, so a Builder field left unset keeps Glide's
        // default. Null options yield empty RequestOptions.
        if (options != null && options.getPlaceholder() != 0) {
            requestOptions = requestOptions.placeholder(options.getPlaceholder());
        }
        if (options != null && options.getError() != 0) {
            requestOptions = requestOptions.error(options.getError());
        }
        return requestOptions;
    }
}
