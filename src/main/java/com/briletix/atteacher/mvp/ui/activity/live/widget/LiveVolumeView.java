/*
 * Draws a seven-bar microphone level meter across its width, coloring the first mVolume bars and
 * leaving the rest light grey. setLiveVolume turns a raw level into a bar count that rises at once
 * but falls back in steps when the input is quiet. Bar sizes are fixed on the first layout that
 * has a nonzero width.
 */
package com.briletix.atteacher.mvp.ui.activity.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 直播麦声
 *
 */
public class LiveVolumeView extends View {

    private final int MAX_VOLUME = 7;

    private int mWidth, mHeight;

    /**
     * Number of lit bars; any value above 7 lights all bars.
     */
    protected int mVolume;

    protected float mSpacing, mRectWidth;

    protected Paint mPaint;

    public LiveVolumeView(Context context) {
        super(context);
        initWithContext(context, null);
    }

    public LiveVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initWithContext(context, attrs);
    }

    public LiveVolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWithContext(context, attrs);
    }

    protected void initWithContext(Context context, AttributeSet attrs) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true); // 抗锯齿
        mPaint.setColor(0xFFF2F2F2); // 设置颜色
        mPaint.setStyle(Paint.Style.FILL); // 设置填充样式
    }

    public void clearLiveVolume() {
        if (mVolume != 0) {
            mVolume = 0;
            invalidate();
        }
    }

    /**
     * 更新麦克风音量
     *
     * @param volume 音量
     */
    public void setLiveVolume(int volume) {
        // Each 35 units is one bar, e.g. 140 gives 4, and 300 gives 8, which lights all seven;
        // anything under 35 counts as quiet.
        int voice = volume / 35;
        if (mVolume != voice) {
            if (voice > 0) {
                mVolume = voice;
            } else {
                // Quiet input decays the meter one step per call, e.g. 5 goes to 3, then 1, then
                // 0.
                if (mVolume > 2)
                    mVolume = mVolume - 2;
                else if (mVolume > 1)
                    mVolume = 1;
                else
                    mVolume = 0;
            }
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Sizes are computed once; a zero width leaves mWidth at 0 so the next layout tries again,
        // but later size changes are not picked up.
        if (mWidth == 0) {
            // 测量宽高
            mWidth = getMeasuredWidth();
            mHeight = getMeasuredHeight();

            // 计算小矩形宽度和间距
            float width = mWidth / MAX_VOLUME;
            mSpacing = width * 0.3f;
            mRectWidth = width * 0.7f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < MAX_VOLUME; i++) {
            drawVolumeRect(canvas, i);
        }
    }

    /**
     * 绘制音量矩形
     *
     * @param canvas 画布
     * @param index  第几个
     */
    protected void drawVolumeRect(Canvas canvas, int index) {
        final RectF rectF = createRectF(index);
        // Bar index i is lit when mVolume is greater than i, so a volume of 3 lights indices 0 to
        // 2.
        mPaint.setColor(mVolume > index ? 0xFF51BAB7 : 0xFFF2F2F2);
        // 绘制矩形
        canvas.drawRect(rectF, mPaint);
    }

    /**
     * 构建矩形信息
     *
     * @param index 第几个
     * @return 矩形
     */
    protected RectF createRectF(int index) {
        RectF rectF = new RectF();
        // 先从上往下
        rectF.top = 0.0F;
        // Each bar starts one slot after the previous one and spans the full height.
        rectF.left = (mSpacing + mRectWidth) * index;
        rectF.right = rectF.left + mRectWidth;
        rectF.bottom = mHeight;
        return rectF;
    }

}
