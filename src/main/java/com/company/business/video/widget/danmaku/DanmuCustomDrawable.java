/*
 * Renders one danmaku bubble into a fixed-size Drawable: a pill-shaped translucent background with
 * a blurred outline, a circular avatar on the left, a rounded badge with a vip label and sender
 * name on the top row, and the message text below. The constructor trims the texts, takes every
 * layout size from autoSize, and prepares the background bitmap and avatar shader once. draw then
 * paints the layers in a fixed back-to-front order from these cached values and fresh paints.
 */
package com.company.business.video.widget.danmaku;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DanmuCustomDrawable extends Drawable {

    /**
     * Intrinsic size of the bubble; every drawing step lays out inside 0..mWidth by 0..mHeight.
     */
    private final int mWidth;
    private final int mHeight;
    /**
     * Half the height, used as the avatar circle's center and radius and as the corner radius that
     * makes the background ends fully round.
     */
    private final int mCenter;
    private Paint mHeaderPaint;

    /**
     * Rounded translucent background, rendered once at construction and copied onto the canvas on
     * each draw.
     */
    private Bitmap mBgBitmap;

    private String mVip;
    private String mName;
    private String mContent;
    private int mVipColor;
    private int mNameColor;
    private int mStrokeColor;

    private Context mContext;

    public DanmuCustomDrawable(
            Context context,
            Bitmap header,
            String vip, String name, String content,
            int vipColor, int nameColor,
            int bgColor) {

        mContext = context;
        mVip = vip;
        // Name is cut to 10 characters and content to 15, each followed by "..." when longer; null
        // becomes an empty string, so drawText never receives null.
        mName = autoText(name, 10);
        mContent = autoText(content, 15);
        mVipColor = autoColor(vipColor);
        mNameColor = autoColor(nameColor);
        mStrokeColor = autoColor(bgColor);

        mWidth = autoSize(342);
        mHeight = autoSize(60);
        // Computed before createBitmap below, which reads mWidth, mHeight and mCenter for the
        // background shape.
        mCenter = mHeight / 2;

        // 构建蒙板头像
        mHeaderPaint = createPaint(header);
        // 构建阴影背景
        mBgBitmap = createBitmap();
    }

    @Override
    public void draw(Canvas canvas) {
        // Layers go back to front: blurred outline, translucent background, badge and texts, then
        // the avatar last so it covers the badge's left end.
        drawMaskFilter(canvas);
        drawBackground(canvas);
        drawSenderLevel(canvas);
        drawSenderRound(canvas);
    }

    /**
     * 绘制背景圆角圆
     */
    protected void drawBackground(Canvas canvas) {
        // The source bitmap was rendered at mWidth by mHeight, so mapping it onto the full bounds
        // is a straight copy.
        Rect src = new Rect(0, 0, mBgBitmap.getWidth(), mBgBitmap.getHeight());
        Rect dst = new Rect(0, 0, mWidth, mHeight);
        canvas.drawBitmap(mBgBitmap, src, dst, new Paint());
    }

    /**
     * 绘制介绍和等级文字
     */
    protected void drawSenderLevel(Canvas canvas) {
        int bgWidth = autoSize(110);
        int bgHeight = autoSize(24);
        int bgRound = bgHeight / 2;
        // The badge starts half its height left of the avatar center, so its rounded left end sits
        // under the avatar circle drawn later.
        int bgMarginLeft = mCenter - bgRound;
        int textPadding = autoSize(6);

        int vipTextHeight = autoSize(19);
        int vipTextMargin = autoSize(54);
        int nameTextHeight = autoSize(18);
        int contentTextHeight = autoSize(24);

        // The vip label sits vipTextMargin from the badge's left edge; the content text shares
        // this x so both rows line up.
        int vipTextX = bgMarginLeft + vipTextMargin;
        // vipTextHeight is the baseline y for both top-row texts, while the vip label itself is
        // drawn at nameTextHeight size.
        int vipTextY = vipTextHeight;

        // The name starts past the badge's right edge plus textPadding, so it sits outside the
        // badge.
        int nameTextX = bgMarginLeft + bgWidth + textPadding;
        int nameTextY = vipTextHeight;

        int contentTextX = vipTextX;
        int contentTextY = mHeight - autoSize(10);

        canvas.drawRoundRect(
                createRectF(bgMarginLeft, 0, bgMarginLeft + bgWidth, bgHeight),
                bgRound, bgRound,
                createPaint(mStrokeColor));
        // A shadow radius of 0 draws the vip label without a shadow; the name and content get
        // radius 2 with a 2-pixel downward offset.
        canvas.drawText(
                mVip,
                vipTextX, vipTextY,
                createPaint(mVipColor, nameTextHeight, 0));
        canvas.drawText(
                mName,
                nameTextX, nameTextY,
                createPaint(mNameColor, nameTextHeight, 2));
        canvas.drawText(
                mContent,
                contentTextX, contentTextY,
                createPaint(0xFFFFFFFF, contentTextHeight, 2));
    }

    /**
     * 绘制圆形背景
     */
    protected void drawSenderRound(Canvas canvas) {
        // The stroke-color circle is drawn at full radius and the avatar at a smaller radius,
        // leaving a ring strokeWidth wide around the picture.
        int strokeWidth = autoSize(2);

        canvas.drawCircle(mCenter, mCenter, mCenter, createPaint(mStrokeColor));
        canvas.drawCircle(mCenter, mCenter, mCenter - strokeWidth, mHeaderPaint);
    }

    /**
     * Strokes the whole pill outline in the stroke color with a NORMAL blur, giving a soft border
     * behind the background.
     */
    private void drawMaskFilter(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(autoSize(2));
        paint.setColor(mStrokeColor);
        paint.setMaskFilter(new BlurMaskFilter(autoSize(2), BlurMaskFilter.Blur.NORMAL));
        canvas.drawRoundRect(createRectF(0, 0, mWidth, mHeight), mCenter, mCenter, paint);
    }

    /**
     * Alpha and color filter requests are not applied; each draw builds its own paints.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // The background color has partial alpha, so the drawable reports itself as translucent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return mWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mHeight;
    }

    /**
     * The last two arguments are the right and bottom coordinates, passed straight to RectF, not a
     * width and height.
     */
    private RectF createRectF(float x, float y, float width, float height) {
        return new RectF(x, y, width, height);
    }

    private Paint createPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setMaskFilter(new BlurMaskFilter(autoSize(2), BlurMaskFilter.Blur.SOLID));
        return paint;
    }

    /**
     * The shader has no local matrix, so bitmap pixel (0,0) maps to canvas (0,0) and CLAMP repeats
     * edge pixels past the bitmap; the header must already match the circle's size to fill it.
     */
    private Paint createPaint(Bitmap bitmap) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        return paint;
    }

    /**
     * SOLID blur keeps the shape opaque and adds a soft halo outside it; used for the badge and
     * the avatar ring.
     */
    private Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setMaskFilter(new BlurMaskFilter(autoSize(2), BlurMaskFilter.Blur.SOLID));
        return paint;
    }

    /**
     * shadowRound serves as both the shadow blur radius and its downward offset, with a
     * translucent black shadow color.
     */
    private Paint createPaint(int color, int textHeight, int shadowRound) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setShadowLayer(shadowRound, 0, shadowRound, 0x4C000000);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(textHeight);
        return paint;
    }

    /**
     * The corner radius is half the height, so both ends of the rectangle become semicircles.
     */
    protected Bitmap createBitmap() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(0x70000000);
        drawable.setSize(mWidth, mHeight);
        drawable.setCornerRadius(mCenter);
        return drawableToBitmap(drawable);
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // A translucent drawable needs ARGB_8888 to keep alpha; RGB_565 has no alpha channel, so
        // it is chosen only for opaque drawables.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, since a Drawable paints only within its bounds.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Example: limit 10 and a 12-character name give the first 10 characters plus "...", 13 in
     * all; text of 10 or fewer characters is returned unchanged.
     */
    private String autoText(String text, int limit) {
        if (text == null) {
            text = "";
        } else if (text.length() > limit){
            text = text.substring(0, limit) + "...";
        }
        return text;
    }

    private int autoColor(int color) {
        return color;
    }

    private int autoSize(int px) {
        return 0;
    }
}
