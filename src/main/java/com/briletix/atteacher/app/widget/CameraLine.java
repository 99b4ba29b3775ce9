/*
 * Draws two vertical and two horizontal white lines at thirds of the view's size, splitting the
 * viewfinder into nine equal cells.
 */
package com.briletix.atteacher.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 拍照取景框上的九宫格辅助线
 */
public class CameraLine extends View {
    private final Paint paint = new Paint();

    public CameraLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        for (int i = 1; i < 3; i++) {
            // For i = 1 and 2 the lines sit at one third and two thirds; a 300-px-wide view gets
            // vertical lines at x = 100 and x = 200.
            canvas.drawLine(w * i / 3f, 0, w * i / 3f, h, paint);
            canvas.drawLine(0, h * i / 3f, w, h * i / 3f, paint);
        }
    }
}
