/*
 * Draws a white bar that grows from the view's horizontal centre out to both edges while fading,
 * and repeats every 800 ms. start shows the view and builds one endless ValueAnimator the first
 * time it runs. Each update stores the progress in mFraction and redraws, and onDraw turns that
 * fraction into the bar's width and alpha. cancle stops the animator and hides the view, and
 * detaching from the window calls it too.
 */
package com.company.business.video.ui.player.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 视频底部的加载进度条：加载中从中间向两边反复展开
 */
public class UILoadingView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mFraction;

    public UILoadingView(Context context) {
        super(context);
        mPaint.setColor(Color.WHITE);
        setVisibility(GONE);
    }

    /**
     * 开始加载动画
     */
    public void start() {
        setVisibility(VISIBLE);
        if (mAnimator == null) {
            mAnimator = ValueAnimator.ofFloat(0f, 1f);
            mAnimator.setDuration(800);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.addUpdateListener(animation -> {
                mFraction = (float) animation.getAnimatedValue();
                invalidate();
            });
        }
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    /**
     * 结束加载动画
     */
    public void cancle() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is half the bar's width. On a 400 px wide view at fraction 0.5 it is 100 px, so the
        // bar spans 100 to 300 px and is drawn at alpha (int)(255*0.5) = 127.
        float half = getWidth() / 2f * mFraction;
        mPaint.setAlpha((int) (255 * (1 - mFraction)));
        canvas.drawRect(getWidth() / 2f - half, 0, getWidth() / 2f + half, getHeight(), mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancle();
        super.onDetachedFromWindow();
    }
}
