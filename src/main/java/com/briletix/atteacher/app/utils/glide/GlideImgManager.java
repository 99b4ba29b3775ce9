/*
 * Loads an image into an ImageView through Glide and picks a shape from an integer type code. The
 * URL overload first passes the address through checkUrl, then sets placeholder and error
 * drawables before applying the shape. The resource overload loads a drawable id with the same
 * shapes but sets no placeholder or error image. Every branch caches with DiskCacheStrategy.ALL
 * and starts the load into the target at once, so the caller only chooses the type and corner
 * size.
 */
package com.briletix.atteacher.app.utils.glide;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.aliyun.svideo.common.utils.image.GlideRoundedCornersTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.briletix.atteacher.app.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：Glide图片加载
 **/
public class GlideImgManager {

    public static final int TYPE_CIRCLE = 0; //圆形
    public static final int TYPE_ROUND = 1;//圆角

    public static final int TYPE_ROUND_CORNER = 2;//四个圆角
    public static final int TYPE_ROUND_TOP_LEFT = 3;//左上角圆角

    /**
     * Any non-empty string not beginning with "http" (which also covers "https") goes through
     * Constants.addPrexUrl, so "img/a.png" is prefixed. A full web address, null or "" is returned
     * unchanged.
     */
    public static String checkUrl(String url) {
        if (!TextUtils.isEmpty(url) && !url.startsWith("http") && !url.startsWith("https")) {
            //说明不是网络URL
            url = Constants.addPrexUrl(url);
        }
        return url;
    }

    /**
     * error and emptyView are drawable resource ids. type_circle selects one of the four TYPE_
     * constants, and any other value loads the image with no shape. roundSize is read only by the
     * three rounded types.
     */
    public static void glideLoader(Context context, String url, int error, int emptyView, ImageView target, int type_circle, int roundSize) {
        String checkUrl = checkUrl(url);
        // The options object is local to this call, so the placeholder, error and transform
        // settings never carry over to another load.
        RequestOptions options = new RequestOptions();
        //占位图
        options.placeholder(emptyView);
        //加载失败图片
        options.error(error);
        if (type_circle == TYPE_CIRCLE) {//圆形
            options.transform(new GlideCircleTransform(context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .load(checkUrl)
                    .apply(options)
                    .into(target);
        } else if (TYPE_ROUND == type_circle) {//圆角
            options.transform(new GlideRoundTransform(context, roundSize))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .load(checkUrl)
                    .apply(options)
                    .into(target);
        } else if (TYPE_ROUND_CORNER == type_circle) {//四个圆角
            options.transform(new GlideRoundedCornersTransform(context, roundSize, GlideRoundedCornersTransform.CornerType.ALL))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .load(checkUrl)
                    .apply(options)
                    .into(target);
        } else if (TYPE_ROUND_TOP_LEFT == type_circle) {//左上角圆角
            // The top-left type asks for a fixed 456 by 456 pixel result. MultiTransformation
            // applies its list in order, so FitCenter first scales the image into that box and the
            // top-left corner is then rounded on the scaled image.
            options.override(456, 456);

            List<Transformation> transformationList = new ArrayList<>();
            transformationList.add(new FitCenter());
            transformationList.add(new GlideRoundedCornersTransform(context, roundSize, GlideRoundedCornersTransform.CornerType.TOP_LEFT));
            MultiTransformation multi = new MultiTransformation(transformationList);

            options.transform(multi).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .load(checkUrl)
                    .apply(options)
                    .into(target);
        } else {//默认
            // With no transform, only the placeholder, error image and disk caching apply.
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .load(checkUrl)
                    .apply(options)
                    .into(target);
        }

    }

    /**
     * Loads the drawable resource given as error directly, with no URL, no placeholder and no
     * error image. The top-left type skips the fixed 456 size and FitCenter used by the URL
     * overload.
     */
    public static void glideLoader(Context context, int error, ImageView target, int type_circle, int roundSize) {
        // The resource id named error is the image itself here, not a fallback.
        RequestOptions options = new RequestOptions();
        if (type_circle == TYPE_CIRCLE) {//圆形
            options.transform(new GlideCircleTransform(context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .load(error)
                    .apply(options)
                    .into(target);
        } else if (TYPE_ROUND == type_circle) {//圆角
            options.transform(new GlideRoundTransform(context, roundSize))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .load(error)
                    .apply(options)
                    .into(target);
        } else if (TYPE_ROUND_CORNER == type_circle) {//四个圆角
            options.transform(new GlideRoundedCornersTransform(context, roundSize, GlideRoundedCornersTransform.CornerType.ALL))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .load(error)
                    .apply(options)
                    .into(target);
        } else if (TYPE_ROUND_TOP_LEFT == type_circle) {//左上角圆角
            options.transform(new GlideRoundedCornersTransform(context, roundSize, GlideRoundedCornersTransform.CornerType.TOP_LEFT))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .load(error)
                    .apply(options)
                    .into(target);
        } else {//默认
            // Unknown type values load the resource with no shape, as in the URL overload.
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .load(error)
                    .apply(options)
                    .into(target);
        }

    }

}
