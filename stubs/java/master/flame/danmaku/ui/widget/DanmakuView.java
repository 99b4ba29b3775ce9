// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which the registry does not serve: only what this app calls.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Shows danmakus against its own clock (ms of the video): once started, the clock runs with real
 * time unless paused, and each danmaku is drawn from its time for a few seconds, scrolling from
 * right to left (top ones stay centred), each on the first row that has room for it.
 */
public class DanmakuView extends View implements IDanmakuView {
    private static final long DURATION = 4000;

    private final List<BaseDanmaku> mItems = new CopyOnWriteArrayList<>();
    private final Set<BaseDanmaku> mMeasured = new HashSet<>();
    private final Set<BaseDanmaku> mShown = new HashSet<>();
    private final Map<BaseDanmaku, Integer> mRows = new HashMap<>();
    private final Map<BaseDanmaku, RectF> mOnScreen = new HashMap<>();
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mStrokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer mTimer = new DanmakuTimer();
    private DanmakuContext mConfig;
    private DrawHandler.Callback mCallback;
    private OnDanmakuClickListener mClickListener;
    private boolean mPrepared, mStarted, mPaused, mHidden;
    private long mTime, mLastFrame;
    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            mTime += now - mLastFrame;
            mLastFrame = now;
            mTimer.currMillisecond = mTime;
            if (mCallback != null) mCallback.updateTimer(mTimer);
            invalidate();
            if (isRunning()) postDelayed(this, 16);
        }
    };

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        mClickListener = listener;
    }

    /** The stand-in draws each frame directly, with no cache. */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    /** Takes the parser's danmakus with this config, then tells the callback it is prepared. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        mConfig = config;
        parser.setConfig(config);
        Danmakus danmakus = parser.getDanmakus();
        mItems.clear();
        if (danmakus != null) mItems.addAll(danmakus.items);
        mPrepared = true;
        post(() -> {
            if (mCallback != null) mCallback.prepared();
        });
    }

    public boolean isPrepared() {
        return mPrepared;
    }

    public boolean isPaused() {
        return mPaused;
    }

    public void start(long position) {
        mTime = position;
        mStarted = true;
        mPaused = false;
        run();
    }

    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
        run();
    }

    public void stop() {
        mStarted = false;
        invalidate();
    }

    public void release() {
        stop();
        mPrepared = false;
        removeAllDanmakus(true);
    }

    public void hide() {
        mHidden = true;
        invalidate();
    }

    public void showAndResumeDrawTask(Long position) {
        mHidden = false;
        if (position != null) mTime = position;
        resume();
    }

    public void seekTo(Long ms) {
        mTime = ms;
        invalidate();
    }

    public void seekTo(long ms) {
        seekTo(Long.valueOf(ms));
    }

    public long getCurrentTime() {
        return mTime;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        mItems.add(danmaku);
        postInvalidate();
    }

    /**
     * The flag is ignored: every danmaku, waiting or on screen, is dropped at once, whereas the
     * library, given false, lets those already on screen finish crossing.
     */
    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        mItems.clear();
        mRows.clear();
        mShown.clear();
        mMeasured.clear();
        mOnScreen.clear();
        invalidate();
    }

    /** Redraws a danmaku whose content changed, measuring it again if asked. */
    public void invalidateDanmaku(BaseDanmaku danmaku, boolean remeasure) {
        if (remeasure) mMeasured.remove(danmaku);
        postInvalidate();
    }

    private boolean isRunning() {
        return mPrepared && mStarted && !mPaused;
    }

    private void run() {
        removeCallbacks(mFrame);
        if (!isRunning()) return;
        mLastFrame = SystemClock.uptimeMillis();
        post(mFrame);
    }

    private long duration() {
        return (long) (DURATION / mConfig.getScrollSpeedFactor());
    }

    private float left(BaseDanmaku d, long age) {
        if (d.getType() == BaseDanmaku.TYPE_FIX_TOP) return (getWidth() - d.paintWidth) / 2;
        return getWidth() - (float) age / duration() * (getWidth() + d.paintWidth);
    }

    /** The first row whose danmakus (of the same kind) have all fully come in by d's time, or -1. */
    private int pickRow(BaseDanmaku d) {
        float rowHeight = d.paintHeight + mConfig.getDanmakuMargin();
        int rows = Math.max(1, (int) (getHeight() / rowHeight));
        Integer max = mConfig.getMaximumLines(d.getType());
        if (max != null) rows = Math.min(rows, max);
        boolean[] busy = new boolean[rows];
        for (Map.Entry<BaseDanmaku, Integer> e : mRows.entrySet()) {
            BaseDanmaku other = e.getKey();
            if (e.getValue() >= rows || (other.getType() == BaseDanmaku.TYPE_FIX_TOP) != (d.getType() == BaseDanmaku.TYPE_FIX_TOP)) continue;
            long age = d.getTime() - other.getTime();
            if (age < 0 || age > duration()) continue;
            if (other.getType() == BaseDanmaku.TYPE_FIX_TOP || left(other, age) + other.paintWidth > getWidth()) busy[e.getValue()] = true;
        }
        for (int i = 0; i < rows; i++) if (!busy[i]) return i;
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mOnScreen.clear();
        if (!mPrepared || !mStarted || mHidden || mConfig == null) return;
        BaseCacheStuffer stuffer = mConfig.getCacheStuffer();
        BaseCacheStuffer.Proxy proxy = mConfig.getCacheStufferProxy();
        boolean stroke = mConfig.getDanmakuStyle() == IDisplayer.DANMAKU_STYLE_STROKEN;
        for (BaseDanmaku d : mItems) {
            long age = mTime - d.getTime();
            if (age < 0) continue;
            if (age > duration()) {
                if (mShown.remove(d) && proxy != null) proxy.releaseResource(d);
                continue;
            }
            mTextPaint.setTextSize(d.textSize * mConfig.getScaleTextSize());
            mTextPaint.setColor(d.textColor);
            if (mMeasured.add(d)) {
                if (proxy != null) proxy.prepareDrawing(d, false);
                stuffer.measure(d, mTextPaint, false);
            }
            Integer row = mRows.get(d);
            if (row == null) {
                row = pickRow(d);
                if (row < 0) continue;
                mRows.put(d, row);
                mShown.add(d);
                if (mCallback != null) mCallback.danmakuShown(d);
            }
            float left = left(d, age);
            float top = mConfig.getDanmakuMargin() + row * (d.paintHeight + mConfig.getDanmakuMargin());
            String line = String.valueOf(d.text);
            stuffer.drawBackground(d, canvas, left, top);
            if (stroke) {
                mStrokePaint.set(mTextPaint);
                mStrokePaint.setStyle(Paint.Style.STROKE);
                mStrokePaint.setStrokeWidth(mConfig.getDanmakuStyleValue());
                mStrokePaint.setColor(d.textShadowColor);
                stuffer.drawStroke(d, line, canvas, left, top, mStrokePaint);
            }
            stuffer.drawText(d, line, canvas, left, top, mTextPaint);
            mOnScreen.put(d, new RectF(left, top, left + d.paintWidth, top + d.paintHeight));
        }
    }

    /**
     * Only a tap that ends on a danmaku reaches the listener, as onDanmakuClick;
     * onDanmakuLongClick and onViewClick are never called here, while the library also reports
     * long presses and taps on empty parts of the view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClickListener == null) return false;
        Danmakus hits = new Danmakus();
        for (Map.Entry<BaseDanmaku, RectF> e : new ArrayList<>(mOnScreen.entrySet())) {
            if (e.getValue().contains(event.getX(), event.getY())) hits.addItem(e.getKey());
        }
        if (hits.size() == 0) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mClickListener.onDanmakuClick(hits);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
