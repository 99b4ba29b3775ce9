/*
 * Builds a palette of ten color swatches in two rows and five stroke-size dots, each a custom
 * checkable circle view, and tracks one selected index per group. A click passes the view's tag,
 * which holds its index, to selectColors or selectSizes. Those methods uncheck the previous view,
 * check the new one, store the index and tell the ColorChangedListener. Both groups start on index
 * 0 during construction, before a listener can be set, so setChangedListener reports the current
 * color itself. Sizes reach the listener as a third of the stored dimension.
 */
package com.company.business.room.widget.whiteboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.company.business.room.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 白板版本
 *
 */

public class UIBoardColorPicker extends LinearLayout {

    /**
     * -1 means nothing is selected yet. The constructor sets both to 0, and getSelectColor and
     * getSelectSize index the arrays with them, so they must be valid before either is called.
     */
    private int mColorIndex = -1;
    private int mSizesIndex = -1;
    private final int[] mColors = new int[10];
    private final float[] mSizes = new float[5];

    private UIBoardColorPicker.ColorChangedListener changedListener;

    /**
     * Views are kept in creation order, so list position equals the tag and the index into mColors
     * or mSizes.
     */
    private ArrayList<UIBoardColorPicker.ColorView> colorViews = new ArrayList<>();
    private ArrayList<UIBoardColorPicker.SizeView> sizeViews = new ArrayList<>();

    public UIBoardColorPicker(Context context) {
        this(context, null);
    }

    public UIBoardColorPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIBoardColorPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Field initializers, including the click listeners below, run before this constructor
        // body, so they already exist when init attaches them.
        inflate(context, R.layout.ui_borad_color_picker, this);

        mColors[0] = ContextCompat.getColor(context, R.color.red_FF0000);
        mColors[1] = ContextCompat.getColor(context, R.color.yellow_FF8C00);
        mColors[2] = ContextCompat.getColor(context, R.color.yellow_FFFF00);
        mColors[3] = ContextCompat.getColor(context, R.color.green_32CD32);
        mColors[4] = ContextCompat.getColor(context, R.color.blue_51BAB7);
        mColors[5] = ContextCompat.getColor(context, R.color.blue_0000FF);
        mColors[6] = ContextCompat.getColor(context, R.color.purple_800080);
        mColors[7] = ContextCompat.getColor(context, R.color.white);
        mColors[8] = ContextCompat.getColor(context, R.color.gray_696969);
        mColors[9] = ContextCompat.getColor(context, R.color.black);

        mSizes[0] = getResources().getDimension(R.dimen.dp_6);
        mSizes[1] = getResources().getDimension(R.dimen.dp_8);
        mSizes[2] = getResources().getDimension(R.dimen.dp_10);
        mSizes[3] = getResources().getDimension(R.dimen.dp_12);
        mSizes[4] = getResources().getDimension(R.dimen.dp_14);

        LinearLayout llColors1 = findViewById(R.id.ll_colors_1);
        LinearLayout llColors2 = findViewById(R.id.ll_colors_2);
        LinearLayout llSizes = findViewById(R.id.ll_sizes);
        // One check-mark bitmap is decoded here and shared by every swatch. The stream is closed
        // even if decoding throws, and a failed close is ignored.
        InputStream is = getResources().openRawResource(R.drawable.ic_room_color_slected);
        Bitmap bitmapSelected;
        try {
            bitmapSelected = BitmapFactory.decodeStream(is);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }


        for (int i = 0; i < mColors.length; i++) {
            UIBoardColorPicker.ColorView colorView = new UIBoardColorPicker.ColorView(context);
            colorView.setTag(i);
            colorView.setFillColor(mColors[i], bitmapSelected);
            colorView.setOnClickListener(onColorsClickListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.weight = 1;
            // Indices 0-4 go to the first row and 5-9 to the second. Weight 1 with MATCH_PARENT
            // splits each row evenly.
            if (i < 5) {
                llColors1.addView(colorView, params);
            } else {
                llColors2.addView(colorView, params);
            }
            colorViews.add(colorView);
        }

        for (int i = 0; i < mSizes.length; i++) {
            UIBoardColorPicker.SizeView sizeView = new UIBoardColorPicker.SizeView(context, mSizes[i]);
            sizeView.setTag(i);
            sizeView.setOnClickListener(onSizeClickListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.weight = 1;
            llSizes.addView(sizeView, params);
            sizeViews.add(sizeView);
        }

        // No listener is set yet, so these calls only mark the first color and size; nothing is
        // reported.
        selectColors(0);
        selectSizes(0);
    }

    private OnClickListener onColorsClickListener = v -> {
        int index = (int) v.getTag();
        selectColors(index);
    };

    private OnClickListener onSizeClickListener = v -> {
        int index = (int) v.getTag();
        selectSizes(index);
    };

    private void selectColors(int index) {
        // Re-selecting the current index does nothing, so repeated clicks on one swatch send no
        // duplicate callbacks.
        if (mColorIndex != index) {
            if (mColorIndex >= 0) {
                colorViews.get(mColorIndex).setChecked(false);
            }
            colorViews.get(index).setChecked(true);
            mColorIndex = index;
            if (changedListener != null) {
                changedListener.onColorChanged(getSelectColor());
            }
        }
    }

    private void selectSizes(int index) {
        if (mSizesIndex != index) {
            if (mSizesIndex >= 0) {
                sizeViews.get(mSizesIndex).setChecked(false);
            }
            sizeViews.get(index).setChecked(true);
            mSizesIndex = index;
            if (changedListener != null) {
                changedListener.onSizeChanged(getSelectSize());
            }
        }
    }

    public void setChangedListener(UIBoardColorPicker.ColorChangedListener changedListener) {
        this.changedListener = changedListener;
        // Only the color is replayed to a new listener. The size is reported only after the user
        // changes it.
        if (mColorIndex >= 0 && changedListener != null) {
            changedListener.onColorChanged(getSelectColor());
        }
    }

    public int getSelectColor() {
        return mColors[mColorIndex];
    }

    private float getSelectSize() {
        // Reports a third of the dot's diameter: a 12px dimension is reported as 4.0.
        return mSizes[mSizesIndex] / 3;
    }

    /**
     * Round swatch that fills with its color and, when checked, adds an outer ring and the shared
     * check bitmap.
     */
    private class ColorView extends View implements Checkable {
        private Paint mFillPaint;
        private Paint mStrokePaint;
        private boolean isChecked;
        private Paint mStrokeWhiteFillPaint;
        private float stokeWidth;
        private boolean isNeedWhiteStroke;
        private float fillPadding;
        private Bitmap bitmapSelected;

        public ColorView(Context context) {
            super(context);
            init(context);
        }

        public void setFillColor(int color, Bitmap selectedBitmap) {
            bitmapSelected = selectedBitmap ;
            mStrokePaint.setAntiAlias(true);
            mFillPaint.setColor(color);
            // Only the white swatch gets the gray outline. The flag is set here and never cleared.
            if (color == ContextCompat.getColor(getContext(), R.color.white)) {
                isNeedWhiteStroke = true;
            }
            invalidate();
        }

        private void init(Context context) {
            mStrokePaint = new Paint();
            mStrokePaint.setStyle(Paint.Style.STROKE);
            stokeWidth = context.getResources().getDimension(R.dimen.dp_1);
            mStrokePaint.setStrokeWidth(stokeWidth);
            mStrokePaint.setAntiAlias(true);
            mStrokePaint.setColor(ContextCompat.getColor(context, R.color.color_51BAB7));

            mStrokeWhiteFillPaint = new Paint();
            mStrokeWhiteFillPaint.setStyle(Paint.Style.STROKE);
            mStrokeWhiteFillPaint.setStrokeWidth(stokeWidth);
            mStrokeWhiteFillPaint.setAntiAlias(true);
            mStrokeWhiteFillPaint.setColor(ContextCompat.getColor(context, R.color.gray_EEEEEE));

            mFillPaint = new Paint();
            mFillPaint.setStyle(Paint.Style.FILL);
            mFillPaint.setAntiAlias(true);
            mFillPaint.setColor(ContextCompat.getColor(context, R.color.transparent));

            fillPadding = context.getResources().getDimension(R.dimen.dp_1_5);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Radius is half the smaller side. The checked ring is drawn one stroke width inside
            // it, and the fill sits fillPadding further in, which leaves a gap between them.
            int x = getWidth() / 2;
            int y = getHeight() / 2;
            int radius = Math.min(x, y);
            if (isChecked) {
                canvas.drawCircle(x, y, radius - stokeWidth, mStrokePaint);
            }
            if (isNeedWhiteStroke) {
                // For white, the fill shrinks by one more stroke width, and a light gray ring is
                // drawn around it at the fill's normal radius.
                canvas.drawCircle(x, y, radius - fillPadding - stokeWidth, mFillPaint);
                canvas.drawCircle(x, y, radius - fillPadding, mStrokeWhiteFillPaint);
            } else {
                canvas.drawCircle(x, y, radius - fillPadding, mFillPaint);
            }
            if (isChecked) {
                // The bitmap's top-left corner is placed at the centre, so the image extends down
                // and right from there.
                canvas.drawBitmap(bitmapSelected , x, y, mFillPaint );
            }
        }

        @Override
        public void setChecked(boolean checked) {
            // Called by selectColors. It only redraws; it does not update the picker's stored
            // index or call the listener.
            if (isChecked != checked) {
                isChecked = checked;
                invalidate();
            }
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        @Override
        public void toggle() {
            isChecked = !isChecked;
            invalidate();
        }
    }

    /**
     * Dot whose diameter is the given size. It is gray when unchecked, and white, enlarged by one
     * stroke width and outlined with a ring in the stroke color when checked.
     */
    private class SizeView extends View implements Checkable {
        private Paint mFillPaint;
        private Paint mStrokePaint;
        private boolean isChecked;

        private float mSize;
        private float stokeWidth;

        public SizeView(Context context, float size) {
            super(context);
            init(context, size);
        }

        private void init(Context context, float size) {
            mSize = size;
            stokeWidth = context.getResources().getDimension(R.dimen.dp_1_5);
            mStrokePaint = new Paint();
            mStrokePaint.setStyle(Paint.Style.STROKE);
            mStrokePaint.setStrokeWidth(stokeWidth);
            mStrokePaint.setAntiAlias(true);
            mStrokePaint.setColor(ContextCompat.getColor(context, R.color.color_51BAB7));
            mStrokePaint.setAntiAlias(true);

            mFillPaint = new Paint();
            mFillPaint.setStyle(Paint.Style.FILL);
            mFillPaint.setAntiAlias(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int x = getWidth() / 2;
            int y = getHeight() / 2;
            // With a 12px size the radius is 6. When checked, both the fill and the ring use 6
            // plus the stroke width, so the ring's centreline sits on the fill's edge.
            float radius = mSize / 2;
            // The fill color is chosen on each draw, so setChecked only needs to invalidate.
            mFillPaint.setColor(ContextCompat.getColor(getContext(), isChecked ? R.color.white : R.color.gray_B2B2B2));
            canvas.drawCircle(x, y, isChecked ? radius + stokeWidth : radius, mFillPaint);
            if (isChecked) {
                canvas.drawCircle(x, y, radius + stokeWidth, mStrokePaint);
            }
        }

        @Override
        public void setChecked(boolean checked) {
            if (isChecked != checked) {
                isChecked = checked;
                invalidate();
            }
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        @Override
        public void toggle() {
            isChecked = !isChecked;
            invalidate();
        }
    }

    /**
     * color is a resolved color int from mColors; size has already been divided by 3.
     */
    public interface ColorChangedListener {
        void onColorChanged(int color);
        void onSizeChanged(float size);
    }

}
