// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which the registry does not serve: only what this app calls.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Measures and draws one danmaku with its top left corner at (left, top). */
public abstract class BaseCacheStuffer {

    /** Sets paintWidth and paintHeight; the paint already has the danmaku's text size. */
    public abstract void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread);

    public abstract void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top);

    public abstract void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint);

    public abstract void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, TextPaint paint);

    /** Hooks around a danmaku's life on screen. */
    public static abstract class Proxy {
        /** Before the danmaku is first measured. */
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        /** After the danmaku has left the screen. */
        public abstract void releaseResource(BaseDanmaku danmaku);
    }
}
