/*
 * Draws three white bars of random height and redraws them every 200 ms as a simple level
 * animation. onMeasure splits the measured width into three equal bars with 12 px gaps. Each
 * onDraw picks new tops and posts a delayed message, and the handler answers it with invalidate,
 * so each draw schedules the next one. The Handler uses the no-argument constructor, so it runs on
 * the looper of the thread that creates the view.
 */
package com.briletix.atteacher.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class Audio3WaveView extends View {
    private Paint paint;
    private int columnCount = 3;//展示的柱型个数
    private final int space = 12;//单位px
    private RectF rectF1, rectF2, rectF3;
    private int viewWidth;
    private int viewHeight;
    private Random random;
    private int rectWidth;//柱型矩形的宽
    private int randomHeight;

    public Audio3WaveView(Context context) {
        super(context);
        init();
    }

    public Audio3WaveView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Example: width 300 gives (300 - 2 * 12) / 3 = 92 px per bar, so the bars start at x 0,
        // 104 and 208, and the last one ends at 300.
        rectWidth = (viewWidth - (columnCount - 1) * space) / columnCount;
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        random = new Random();
        initRect();
    }

    private void initRect() {
        rectF1 = new RectF();
        rectF2 = new RectF();
        rectF3 = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int rectWidthAndSpace = rectWidth + space;
        //第一个柱型矩形
        randomHeight = random.nextInt(viewHeight);
        // The top is a random y in [0, viewHeight), so each bar is at least 1 px tall and reaches
        // the bottom edge. nextInt throws on 0, so the view needs a positive measured height
        // before it draws.
        rectF1.set(rectWidthAndSpace * 0, randomHeight, rectWidthAndSpace * 0 + rectWidth, viewHeight);
        //第二个柱型矩形
        randomHeight = random.nextInt(viewHeight);
        rectF2.set(rectWidthAndSpace * 1, randomHeight, rectWidthAndSpace * 1 + rectWidth, viewHeight);
        //第三个柱型矩形
        randomHeight = random.nextInt(viewHeight);
        rectF3.set(rectWidthAndSpace * 2, randomHeight, rectWidthAndSpace * 2 + rectWidth, viewHeight);
        canvas.drawRect(rectF1, paint);
        canvas.drawRect(rectF2, paint);
        canvas.drawRect(rectF3, paint);
        // The what value 0 is never read; the message only triggers the next invalidate 200 ms
        // later.
        handler.sendEmptyMessageDelayed(0, 200);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            invalidate();
        }
    };
}
