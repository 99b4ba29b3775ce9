// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which the registry does not serve: only what this app calls.
package master.flame.danmaku.danmaku.model.android;

import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.model.IDisplayer;

/** How a DanmakuView draws: style, speed, text scale, rows, margins and the stuffer. */
public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    private final IDisplayer mDisplayer = () -> Resources.getSystem().getDisplayMetrics().density;
    private int mStyle;
    private float mStyleValue;
    private float mScrollSpeedFactor = 1f;
    private float mScaleTextSize = 1f;
    private BaseCacheStuffer mCacheStuffer = new SpannedCacheStuffer();
    private BaseCacheStuffer.Proxy mProxy;
    private final Map<Integer, Integer> mMaximumLines = new HashMap<>();
    private int mMargin;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public IDisplayer getDisplayer() {
        return mDisplayer;
    }

    public DanmakuContext setDanmakuStyle(int style, float value) {
        mStyle = style;
        mStyleValue = value;
        return this;
    }

    public int getDanmakuStyle() {
        return mStyle;
    }

    public float getDanmakuStyleValue() {
        return mStyleValue;
    }

    /** The stand-in never merges equal danmakus. */
    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        mScrollSpeedFactor = factor;
        return this;
    }

    public float getScrollSpeedFactor() {
        return mScrollSpeedFactor;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        mScaleTextSize = scale;
        return this;
    }

    public float getScaleTextSize() {
        return mScaleTextSize;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        mCacheStuffer = stuffer;
        mProxy = proxy;
        return this;
    }

    public BaseCacheStuffer getCacheStuffer() {
        return mCacheStuffer;
    }

    public BaseCacheStuffer.Proxy getCacheStufferProxy() {
        return mProxy;
    }

    /** Most rows each danmaku type may use. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLines) {
        mMaximumLines.clear();
        mMaximumLines.putAll(maxLines);
        return this;
    }

    public Integer getMaximumLines(int type) {
        return mMaximumLines.get(type);
    }

    /** The stand-in always puts a new danmaku on a row that has room for it. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> enabled) {
        return this;
    }

    /** Space in px between rows. */
    public DanmakuContext setDanmakuMargin(int margin) {
        mMargin = margin;
        return this;
    }

    public int getDanmakuMargin() {
        return mMargin;
    }
}
