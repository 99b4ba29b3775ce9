// Stand-in for WaveLoadingView (me.itangqi.waveloadingview), which the registry does not serve: only what this app calls.
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle filled with water up to the progress (0 to 100), a wave on its surface and a title in
 * the middle. Once startAnimation is called the wave moves while the view is shown.
 */
public class WaveLoadingView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mProgress;
    private String mCenterTitle;
    private boolean mAnimating;
    private float mPhase;

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    /**
     * attrs reach only View: none of the library's XML attributes for shape, colours, border or
     * wave are read, so the look is always this circle with fixed colours.
     */
    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressValue(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setCenterTitle(String title) {
        mCenterTitle = title;
        invalidate();
    }

    public void startAnimation() {
        mAnimating = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f;
        canvas.save();
        mPath.reset();
        mPath.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.clipPath(mPath);
        mPaint.setColor(0x33000000);
        canvas.drawCircle(cx, cy, r, mPaint);
        float level = cy + r - size * mProgress / 100f;
        float amplitude = size * 0.04f;
        mPath.reset();
        mPath.moveTo(cx - r, cy + r);
        for (float x = cx - r; x <= cx + r; x += 2) {
            mPath.lineTo(x, level + amplitude * (float) Math.sin((x - cx + r) / size * 2 * Math.PI + mPhase));
        }
        mPath.lineTo(cx + r, cy + r);
        mPath.close();
        mPaint.setColor(0xaa51bab7);
        canvas.drawPath(mPath, mPaint);
        canvas.restore();
        if (mCenterTitle != null) {
            mPaint.setColor(Color.WHITE);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(size * 0.2f);
            canvas.drawText(mCenterTitle, cx, cy + mPaint.getTextSize() / 3, mPaint);
        }
        if (mAnimating && isShown()) {
            mPhase += 0.15f;
            postInvalidateDelayed(30);
        }
    }
}
