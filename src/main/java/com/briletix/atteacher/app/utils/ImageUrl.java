/*
 * Turns comma-separated image paths into full URLs. Paths that do not start with "http" get the
 * CDN prefix.
 */
package com.briletix.atteacher.app.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * func:图片路径 拼接处理
 */

public class ImageUrl {
    /**
     * 取第一张图片 相对路径补全为完整地址
     */
    public static String genImgUrl(String imgUrl) {
        String img = null;
        if (TextUtils.isEmpty(imgUrl)) {
            return null;
        }
        // Quotes are removed first. For "'/a.png','/b.png'" the first element is "/a.png".
        final String[] pics = imgUrl.replace("'", "").split(",");
        img = pics[0];
        // "https" also starts with "http", so secure URLs pass through unchanged.
        if (!TextUtils.isEmpty(img) && !img.startsWith("http")) {
            img = "http://cdn.example" + img;
        }
        return img;
    }

    public static List<String> genImgUrls(String imgUrl) {
        String img = null;
        if (TextUtils.isEmpty(imgUrl)) {
            return null;
        }
        // Spaces are stripped here, unlike in genImgUrl. For "'/x.png', /y.png" the result is the
        // two prefixed paths.
        final String[] pics = imgUrl.replace("'", "").replace(" ", "").split(",");
        List<String> imgs = new ArrayList<>();
        for (String img_str : pics) {
            img = img_str;
            if (!TextUtils.isEmpty(img) && !img.startsWith("http")) {
                img = "http://cdn.example" + img;
            }
            imgs.add(img);
        }
        return imgs;
    }
}
