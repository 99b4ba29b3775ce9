/*
 * A danmaku (scrolling comment) view built on DanmakuView that sets up its own DanmakuContext on
 * construction, loads a data list into the engine, and adds locally sent text danmaku. Every
 * constructor runs initConfig, which builds the context with stroke style, a five-line limit for
 * scrolling items, overlap prevention and custom cache stuffers. prepareDataResource stores a
 * start position and a parser and calls prepare; when the engine reports ready, the draw callback
 * starts playback at that stored position. The playback controls forward to the base view only
 * after the base view reports prepared. The helper classes reach the view through weak references,
 * so these engine listeners do not keep the view reachable.
 */
package com.aliyun.vodplayerview.view.danmu;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.util.IOUtils;
import master.flame.danmaku.ui.widget.DanmakuView;

public class UIDanmakuView extends DanmakuView {

    /**
     * Copied into each new danmaku by obtainBaseDanmaku, where 0 marks the sender as a guest.
     */
    protected int mUserId = 0;
    /**
     * Set by prepareDataResource and read by OnDrawHandlerCallback.prepared() as the position
     * passed to start().
     */
    protected long currentPosition = 0;
    protected boolean isLive = false;
    /**
     * Stays null until prepareDataResource runs; the isPrepared override requires it to be
     * non-null.
     */
    protected BaseDanmakuParser mDanmakuParser;
    /**
     * Read only when initConfig builds the line-limit map, so changing it later does not affect
     * views that already exist.
     */
    public static int S_MAX_LINES = 5;// 最大显示5行
    /**
     * Scaled per danmaku by (density - 0.6); for example, density 3 gives 25 * 2.4 = 60.
     */
    public static float S_TEXT_SIZE = 25;// 字体
    public static int S_PADDING = 10;


    protected DanmakuContext mContextConfig;
    /**
     * Tag key: a danmaku holding any non-null tag under this key gets a rounded background and no
     * text stroke from BackgroundCacheStuffer.
     */
    public static int BACKGROUND_TAG = 1;

    public UIDanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initConfig(context);
    }

    public UIDanmakuView(Context context) {
        super(context);
        initConfig(context);
    }

    public UIDanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig(context);
    }

    private void initConfig(Context context) {
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        // Only right-to-left scrolling danmaku get a line limit; other types are not bounded here.
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, S_MAX_LINES); // 滚动弹幕最大显示5行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        mContextConfig = DanmakuContext.create();
        // mContextConfig must be assigned before this chain runs, because the
        // BackgroundCacheStuffer constructor reads its displayer density; the margin of 20 matches
        // the portrait value used in changeConfiguration.
        mContextConfig.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3).setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f)
                .setCacheStuffer(new BackgroundCacheStuffer(this), new CacheStufferAdapter(this)).setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair).setDanmakuMargin(20);
        // The callback's prepared() starts drawing at currentPosition, so prepareDataResource must
        // store the position before calling prepare.
        super.setCallback(new OnDrawHandlerCallback(this));
        super.setOnDanmakuClickListener(new OnSimpleClickListener(this));
        super.enableDanmakuDrawingCache(true);
    }


    /**
     * Applies only to danmaku created after this call, because obtainBaseDanmaku reads these
     * fields at creation time.
     */
    public void initParams(int userId, boolean isLive) {
        this.mUserId = userId;
        this.isLive = isLive;
    }

    /**
     * 初始化资源和数据
     *
     * @param time
     * @param dotBeen
     */
    public void   prepareDataResource(long time, List<? extends UIDanmukuDataParser.DanmakuDataImpl> dotBeen) {
	  // Once prepared, later calls are ignored, so the first time and list stay in effect.
	  if (!isPrepared()){
		  currentPosition = time;
		  // The parser is stored before prepare so that isPrepared can become true as soon as the
		  // engine reports ready.
		  mDanmakuParser = UIDanmukuDataParser.obtain(dotBeen);
		  super.prepare(mDanmakuParser, mContextConfig);
	  }


    }

    /**
     * 发送自定义弹幕
     *
     * @param text
     */
    public void addTextDanmaku(final String text, final boolean islive) {
        // Reposts itself with the same arguments every 500 ms until isPrepared returns true, so
        // text sent before data is loaded is added later rather than dropped.
        if (!isPrepared()) {//如果弹幕引擎没有准备好，延迟500ms发送
          postDelayed(new Runnable() {
              @Override
              public void run() {
                  addTextDanmaku(text, islive);
              }
          },500);
            return;
        }
        BaseDanmaku danmu = obtainBaseDanmaku();
        if (danmu == null) {
            return;
        }
        danmu.text = text;
        // Gives the white text set in obtainBaseDanmaku a black shadow.
        danmu.textShadowColor = Color.BLACK;
        super.addDanmaku(danmu);
    }

    /**
     * 发送自定义图文弹幕
     *
     * @param img_url 图片链接
     * @param text    文本
     */
    public void addImageTextDanmaku(String img_url, String text) {

    }


    @Override
    public boolean isPrepared() {
        // Both conditions must hold, so addTextDanmaku waits for prepareDataResource even if the
        // base engine is already ready.
        return super.isPrepared() && mDanmakuParser != null;
    }

    @Override
    public void hide() {
        // Unlike the override, this checks only the base view's state, so hiding works even when
        // no parser has been set.
        if (super.isPrepared()) {
            super.hide();
        }
    }

    public void show(Long time) {
        if (super.isPrepared()) {
            super.showAndResumeDrawTask(time);
        }
    }

    @Override
    public void pause() {
        if (super.isPrepared()) {
            super.pause();
        }
    }


    @Override
    public void resume() {
        // Requires a paused state as well, so calling resume while already playing does nothing.
        if (super.isPrepared() && super.isPaused()) {
            super.resume();
        }
    }

    @Override
    public void seekTo(Long ms) {
        if (super.isPrepared()) {
            super.seekTo(ms);
        }
    }

    /**
     * screenType is compared with the Configuration orientation constants; any other value leaves
     * the margin unchanged, and nothing changes before preparation.
     */
    public void changeConfiguration(int screenType) {//切换横竖屏对弹幕进行相关缩放 做出的处理
        if (mContextConfig != null) {
            if (isPrepared()) {
                DanmakuContext config = mContextConfig;
                if (screenType == Configuration.ORIENTATION_PORTRAIT) {
                    config.setDanmakuMargin(20);
                } else if (screenType == Configuration.ORIENTATION_LANDSCAPE) {
                    config.setDanmakuMargin(40);
                }
            }
        }
    }

    /*
     * 清理弹幕资源
     */
    @Override
    public void release() {
        // With mContextConfig set to null afterwards, changeConfiguration becomes a no-op because
        // it checks for null first.
        super.release();
        if (mContextConfig != null) {// clear context data
            mContextConfig = null;
        }
    }

    /**
     * Creates a right-to-left scrolling danmaku from the context's factory and stamps it with the
     * current user, live flag, timing and style.
     */
    private BaseDanmaku obtainBaseDanmaku() {
        BaseDanmaku _danmu = mContextConfig.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        _danmu.userId = mUserId;
        _danmu.priority = 1;
        _danmu.isLive = isLive;
        _danmu.isGuest = mUserId == 0;
        // Scheduled 600 ms after the engine's current time, so the new item enters shortly after
        // it is sent.
        _danmu.setTime(super.getCurrentTime() + 600L);
        // With density 2 this gives 25 * 1.4 = 35.
        _danmu.textSize = S_TEXT_SIZE * (mContextConfig.getDisplayer().getDensity() - 0.6f);
        _danmu.textColor = Color.WHITE;
        _danmu.padding = S_PADDING;
        return _danmu;
    }


    /**
     * Only prepared() acts: it starts playback at the view's stored position; the other callbacks
     * are empty.
     */
    public static class OnDrawHandlerCallback implements DrawHandler.Callback {
        private WeakReference<UIDanmakuView> mViewRef;

        public OnDrawHandlerCallback(UIDanmakuView view) {
            this.mViewRef = new WeakReference<>(view);
        }

        @Override
        public void prepared() {
            // The reference is cleared once the view is collected, in which case nothing is
            // started.
            if (mViewRef != null && mViewRef.get() != null) {
                mViewRef.get().start(mViewRef.get().currentPosition);
            }
        }

        @Override
        public void updateTimer(DanmakuTimer timer) {
        }

        @Override
        public void danmakuShown(BaseDanmaku danmaku) {
        }

        @Override
        public void drawingFinished() {

        }

    }

    /**
     * Logs clicks on danmaku and reports a click as handled only when the clicked set has a last
     * element.
     */
    public static class OnSimpleClickListener implements IDanmakuView.OnDanmakuClickListener {
        private WeakReference<UIDanmakuView> mViewRef;

        public OnSimpleClickListener(UIDanmakuView view) {
            this.mViewRef = new WeakReference<>(view);
        }

        @Override
        public boolean onDanmakuClick(IDanmakus danmakus) {
            Log.d("DFM", "onDanmakuClick: danmakus size:" + danmakus.size());
            // last() returns null for an empty set, which leads to false so the click is not
            // consumed.
            BaseDanmaku latest = danmakus.last();
            if (null != latest) {
                Log.d("DFM", "onDanmakuClick: text of latest danmaku:" + latest.text);
                return true;
            }
            return false;
        }

        @Override
        public boolean onDanmakuLongClick(IDanmakus danmakus) {
            return false;
        }

        @Override
        public boolean onViewClick(IDanmakuView view) {

            if (mViewRef == null || mViewRef.get() == null) {
                return false;
            }
            // Forwards to the view's hook, but always returns false, so the base view's default
            // handling still runs.
            mViewRef.get().onDanmakuViewClicked(view);
            return false;
        }
    }

    private void onDanmakuViewClicked(IDanmakuView view) {

    }

    /**
     * Proxy the engine calls around drawing each danmaku; releaseResource drops spanned text when
     * the engine frees an item.
     */
    private static class CacheStufferAdapter extends BaseCacheStuffer.Proxy {
        private WeakReference<UIDanmakuView> mViewRef;

        public CacheStufferAdapter(UIDanmakuView view) {
            this.mViewRef = new WeakReference<>(view);
        }

        @Override
        public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
            // 图文弹幕的加载目前关闭
            boolean noneDrawing = true;
            if (noneDrawing) {
                return;
            }
            if (danmaku.text instanceof Spanned) {
                String text = String.valueOf(danmaku.text);
                int index1 = text.indexOf("<img ");
                int index2 = text.indexOf("/>");
                if (index1 >= 0 && index2 >= 0) {
                    final String imageUrl = text.substring(index1 + 5, index2);
                    final String text1 = text.replace(String.format("<img %s/>", imageUrl), "");
                    if (null != imageUrl) {
                        if (imageUrl.contains("http")) {
                            new Thread() {
                                @Override
                                public void run() {
                                    Drawable drawable = null;
                                    InputStream input = null;
                                    if (null == drawable) {
                                        try {
                                            URL url = new URL(imageUrl);
                                            URLConnection conn = url.openConnection();
                                            input = conn.getInputStream();
                                            drawable = BitmapDrawable.createFromStream(input, "bitmap");
                                        } catch (MalformedURLException e) {
                                            e.printStackTrace();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        } finally {
                                            IOUtils.closeQuietly(input);
                                        }
                                    }
                                    UIDanmakuView view = null;
                                    if (mViewRef != null) {
                                        view = mViewRef.get();
                                    }
                                    if (null != drawable) {
                                        drawable.setBounds(0, 0, 100, 100);
                                        SpannableStringBuilder ssb = view.createImageSpannable(drawable,
                                                "img", text1);
                                        danmaku.text = ssb;
                                        view.invalidateDanmaku(danmaku, false);
                                    }
                                }
                            }.start();
                        }
                    }
                } else {
                    return;
                }
            }
        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            // 清理含有ImageSpan的text中的一些占用内存的资源 例如drawable
            if (danmaku.text instanceof Spanned) {
                // Plain string text is left as it is; only spanned text is replaced.
                danmaku.text = "";
            }
        }

    }

    /**
     * Draws a rounded background behind danmaku tagged with BACKGROUND_TAG and strokes only
     * untagged ones, reusing one Paint across calls.
     */
    private static class BackgroundCacheStuffer extends SpannedCacheStuffer {
        // 通过扩展SimpleTextCacheStuffer或SpannedCacheStuffer个性化你的弹幕样式
        final Paint paint = new Paint();
        private WeakReference<UIDanmakuView> mViewRef;
        private int mDensity = 1;

        BackgroundCacheStuffer(UIDanmakuView view) {
            this.mViewRef = new WeakReference<>(view);
            // The int cast truncates: density 3.0 gives 2 (from 2.4), and density 1.5 gives 0,
            // which makes the corner radius 0.
            mDensity = (int) (view.mContextConfig.getDisplayer().getDensity() - 0.6f);
        }

        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            danmaku.getTag(BACKGROUND_TAG);
            super.measure(danmaku, paint, fromWorkerThread);
        }

        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
            Object tag = danmaku.getTag(BACKGROUND_TAG);
            if (tag != null) {
                paint.setColor(-2128269157);
                // For example, mDensity 2 gives a 10 px corner radius.
                int radius = 5 * mDensity;
                // Covers the measured paint width and height from the draw origin, with each edge
                // truncated to whole pixels.
                RectF rect = new RectF((int) left, (int) top, (int) (left + danmaku.paintWidth),
                        (int) (top + danmaku.paintHeight));
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
        }

        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
            Object tag = danmaku.getTag(BACKGROUND_TAG);
            if (tag == null) { // 只在没有背景色时描边
                super.drawStroke(danmaku, lineText, canvas, left, top, paint);
            }
        }

    }


    /**
     * Places an ImageSpan over the placeholder source text, so the drawable is shown in its place,
     * then appends text1 after it.
     */
    private SpannableStringBuilder createImageSpannable(Drawable d, String source, String text1) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(source);
        ImageSpan span = new ImageSpan(d);
        ssb.setSpan(span, 0, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(text1);
        return ssb;
    }

    /**
     * BitmapDrawable that draws its bitmap and then a rounded rectangle with its own paint over
     * the given bounds.
     */
    public static class BackgroundBitmap extends BitmapDrawable {
        private final RectF mRectF;
        private final float mRadius;

        public BackgroundBitmap(Rect rect, float radius) {
            // RectF(Rect) copies the coordinates, so later changes to the caller's Rect do not
            // move the drawn rectangle.
            mRectF = new RectF(rect);
            this.mRadius = radius;
        }

        public RectF getRectF() {
            return mRectF;
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            canvas.drawRoundRect(mRectF, mRadius, mRadius, getPaint());
        }
    }

}
