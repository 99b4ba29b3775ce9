// Stand-in for the Aliyun short-video demo module svideo.common (com.aliyun.svideo.common), which the registry does not serve: only what this app calls.
package com.aliyun.svideo.common.utils.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/** Loads images with Glide; the caller finishes each request with into(view). */
public class ImageLoaderImpl {
    public RequestBuilder<Drawable> loadCircleImage(Context context, String url) {
        return Glide.with(context).load(url).apply(RequestOptions.circleCropTransform());
    }

    public RequestBuilder<Drawable> loadImage(Context context, String url, ImageLoaderOptions options) {
        RequestOptions requestOptions = new RequestOptions();
        if (options.placeholder != 0) {
            requestOptions = requestOptions.placeholder(options.placeholder);
        }
        if (options.centerCrop) {
            requestOptions = requestOptions.centerCrop();
        }
        RequestBuilder<Drawable> builder = Glide.with(context).load(url).apply(requestOptions);
        return options.thumbnail > 0 ? builder.thumbnail(options.thumbnail) : builder;
    }
}
