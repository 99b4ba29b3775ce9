/*
 * Bitmap and text helpers for the rich-text editor and reader. They turn resources and drawables
 * into bitmaps, encode a bitmap as single-line Base64 PNG and hash text with MD5. They also wrap
 * article HTML into a complete page whose script hands a tapped image's src to a RichWebJSCallback
 * object, but only when the page exposes one.
 */
package com.company.component.editor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import org.jsoup.parser.Parser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 富文本工具：图片编码、MD5、阅读页 HTML
 */
public class RichTextUtils {

    public static Bitmap decodeResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public static Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable whose bitmap is null falls through to the drawing path below instead of
        // being copied.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // 复制一份，调用方会回收返回的图片
            return ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        }
        // Drawables with no intrinsic size report -1, so both sides are raised to at least 1,
        // since createBitmap rejects zero or negative sizes.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, otherwise the drawable paints into whatever bounds it
        // had before.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * PNG 编码后的 Base64（不换行）
     */
    public static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // NO_WRAP keeps the result on one line, without the line breaks Base64 would otherwise
        // insert.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 文本的 MD5（32 位小写十六进制）
     */
    public static String getTextMD5(String text) {
        try {
            // Hashing the UTF-8 bytes gives the same digest for the same text on every device; a
            // null text throws NullPointerException here.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Formatting a byte with %02x yields two lowercase digits, and a negative byte is
                // shown unsigned, so -1 becomes "ff"; 16 bytes give 32 characters.
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this branch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 文章正文转为阅读页：正文若是转义过的 HTML 先还原，再套上阅读页的样式和脚本
     * （图片铺满宽度，点击图片经 RichWebJSCallback.onClickImage 交给页面预览）
     */
    public static String decodeRichTextHtml(Context context, String content) {
        String body = content == null ? "" : content;
        // Content with no '<' but with "&lt;" is treated as escaped HTML, so
        // "&lt;p&gt;hi&lt;/p&gt;" becomes "<p>hi</p>"; content that already contains tags is left
        // as it is.
        if (!body.contains("<") && body.contains("&lt;")) {
            body = Parser.unescapeEntities(body, false);
        }
        // The body is inserted as given, and the script comes after it so every img element
        // already exists when the loop attaches its click handlers.
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, user-scalable=no\">"
                + "<style>body{margin:0;padding:8px 16px;word-wrap:break-word;}"
                + "img,video{width:100%;height:auto;}</style></head><body>"
                + body
                + "<script type=\"text/javascript\">"
                + "var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(e){"
                + "if(window.RichWebJSCallback){window.RichWebJSCallback.onClickImage(e.target.src);}};}"
                + "</script></body></html>";
    }
}
