/*
 * Builds, in code, a horizontally centered vertical column with a bitmap image above a white time
 * label. Callers fill both parts through the setters and show or hide the whole column.
 */
package com.aliyun.vodplayerview.view.thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 拖动进度条时显示的缩略图及其时间
 */
public class ThumbnailView extends LinearLayout {

    private ImageView mThumbnailImageView;
    private TextView mPositionTextView;

    public ThumbnailView(Context context) {
        this(context, null);
    }

    public ThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mThumbnailImageView = new ImageView(context);
        // FIT_XY stretches the bitmap to the image view's bounds without keeping its aspect ratio;
        // with WRAP_CONTENT those bounds follow the bitmap's own size.
        mThumbnailImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(mThumbnailImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mPositionTextView = new TextView(context);
        mPositionTextView.setTextColor(Color.WHITE);
        addView(mPositionTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTime(String time) {
        mPositionTextView.setText(time);
    }

    public void setThumbnailPicture(Bitmap bitmap) {
        mThumbnailImageView.setImageBitmap(bitmap);
    }

    public void showThumbnailView() {
        setVisibility(VISIBLE);
    }

    public void hideThumbnailView() {
        // GONE rather than INVISIBLE, so the column takes no layout space while hidden.
        setVisibility(GONE);
    }

    /**
     * Exposes the inner image view so callers can load into it directly instead of going through
     * setThumbnailPicture.
     */
    public ImageView getThumbnailImageView() {
        return mThumbnailImageView;
    }
}
