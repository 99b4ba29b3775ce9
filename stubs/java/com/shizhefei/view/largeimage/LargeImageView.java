// Stand-in for LargeImageView (com.shizhefei.view.largeimage), which the registry does not serve: only what this app calls.
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.shizhefei.view.largeimage.factory.InputStreamBitmapDecoderFactory;

/** Shows a tall image at the view's width and scrolls it vertically. */
public class LargeImageView extends ScrollView {
    private final ImageView mImageView;

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setAdjustViewBounds(true);
        mImageView.setScaleType(ImageView.ScaleType.FIT_START);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setImage(InputStreamBitmapDecoderFactory factory) {
        mImageView.setImageBitmap(factory.decode());
    }
}
