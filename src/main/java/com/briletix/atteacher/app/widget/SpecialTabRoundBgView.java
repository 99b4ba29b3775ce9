/*
 * Paints a white bar background with a circular notch cut into the middle of its top edge, small
 * rounded shoulders where the flat top meets the notch, and a light grey stroke along those
 * curves. onLayout converts the dp sizes to pixels once and derives every centre from the current
 * width. onDraw then works on an offscreen layer: it fills the bar, cuts the centre circle with
 * DST_OUT, clears small strips beside the notch, redraws the shoulder circles, and adds the
 * strokes behind the white with DST_OVER. mPathPaint is shared across these steps, and its colour
 * and style are set back to white fill before the layer is restored.
 */
package com.briletix.atteacher.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import me.jessyan.autosize.utils.AutoSizeUtils;

import timber.log.Timber;

public class SpecialTabRoundBgView extends View {

    public static final int COLOR_WHITE = Color.parseColor("#FFFFFF");
    public static final int COLOR_F8F8F8 = Color.parseColor("#f8f8f8");
    public static final int COLOR_TRANSPARENT = Color.parseColor("#00000000");

    float canvasWidth, canvasHeight; //画布宽高

    /**
     * The flat top of the bar starts this far below the view top, while the notch circle starts at
     * y 0.
     */
    private float marginTop = 19;//圆柱的起始高度
    private float mCenterCircleX; //中间圆的圆心X坐标
    private float mCenterCircleY; //中间圆的圆心Y坐标
    private float mCenterCircleRadius = 27;//中间圆的半径

    private float mCornerRadius = 13;//两边圆的半径
    private float mLeftCornerX; //左圆的圆心X坐标
    private float mLeftCornerY; //左圆的圆心Y坐标
    private float mRightCornerX; //右圆的圆心X坐标
    private float mRightCornerY;//右圆的圆心Y坐标
    private float mLeftRectWidth; //左边矩形的宽度
    /**
     * This starts as 54 from the dp radius and is converted separately in onLayout.
     */
    private float mCenterRectWidth = mCenterCircleRadius * 2; //中间矩形的宽度

    private boolean hasLayouted = false;

    private float arcWidth = 2;

    private Paint mPathPaint;

    public SpecialTabRoundBgView(Context context) {
        this(context, null);
    }

    public SpecialTabRoundBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialTabRoundBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPathPaint.setColor(COLOR_WHITE); // 设置当前画笔颜色
        mPathPaint.setAntiAlias(true);   // 抗锯齿
        mPathPaint.setDither(true);   // 防抖处理
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        canvasWidth = right - left;
        canvasHeight = bottom - top;

        // Sizes are converted from dp only once, because each conversion overwrites the dp value
        // in place. A second pass would scale the sizes twice. Later layouts skip the conversion
        // and recompute the positions from the new width.
        if (!hasLayouted) {
            Context context = getContext();
            //适配不同手机分辨率
            mCenterCircleRadius = AutoSizeUtils.dp2px(context, mCenterCircleRadius);
            mCornerRadius = AutoSizeUtils.dp2px(context, mCornerRadius);
            mCenterRectWidth = AutoSizeUtils.dp2px(context, mCenterRectWidth);
            marginTop = AutoSizeUtils.dp2px(context, marginTop);
            arcWidth = AutoSizeUtils.dp2px(context, arcWidth);
        }

        Timber.w("onLayout  mCenterCircleRadius:" + mCenterCircleRadius + " mCornerRadius:" + mCornerRadius + " mCenterRectWidth:" + mCenterRectWidth);

        mLeftRectWidth = (canvasWidth - mCenterRectWidth) / 2;//左边矩形的宽度
        mCenterCircleX = canvasWidth / 2;//中间圆的X坐标 始终在水平正中间
        // The centre circle touches the view top and reaches down to twice the radius, below
        // marginTop, so the cut bites into the bar. In dp that is 54 - 19 = 35 deep.
        mCenterCircleY = mCenterCircleRadius;

        mLeftCornerY = marginTop + mCornerRadius; //左侧小圆Y坐标
        mRightCornerY = marginTop + mCornerRadius; //右侧小圆Y坐标
        // Example with a conversion factor of 1 and width 360: mLeftRectWidth is (360 - 54) / 2 =
        // 153, and the notch spans x 153 to 207. The left shoulder centre is then (140, 32) and
        // the right one is (220, 32).
        mLeftCornerX = mLeftRectWidth - mCornerRadius;//左侧小圆X坐标
        mRightCornerX = canvasWidth - mLeftRectWidth + mCornerRadius;//右侧小圆X坐标
        hasLayouted = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Timber.w("onLayout onDraw");
        //新建图层
        int layerId = canvas.saveLayer(0, 0, canvasWidth, canvasHeight, null, Canvas.ALL_SAVE_FLAG);

        //画矩形圆柱形
        canvas.drawRect(0, marginTop, canvasWidth, canvasHeight, mPathPaint);

        //设置混合模式,剔除中心圆部分
        mPathPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        //剔除中间圆
        canvas.drawCircle(mCenterCircleX, mCenterCircleY, mCenterCircleRadius, mPathPaint);
        //清除两侧小圆上方区域
        mPathPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // This clears a band one corner radius high, from the left shoulder centre to 10 raw
        // pixels past the notch edge. The shoulder circle drawn next refills the part under its
        // arc and leaves a rounded corner.
        canvas.drawRect(mLeftCornerX, marginTop, mLeftCornerX + mCornerRadius + 10, marginTop + mCornerRadius, mPathPaint);
        // This is the mirror strip on the right, from 10 px inside the notch to the right shoulder
        // centre.
        canvas.drawRect(canvasWidth - mLeftRectWidth - 10, marginTop, canvasWidth - mLeftRectWidth + mCornerRadius, marginTop + mCornerRadius, mPathPaint);
        //恢复画笔混合模式
        mPathPaint.setXfermode(null);

        //画左右两边小圆柱 实现中间边为圆角效果
        canvas.drawCircle(mLeftCornerX, mLeftCornerY, mCornerRadius, mPathPaint);  //左下角
        canvas.drawCircle(mRightCornerX, mRightCornerY, mCornerRadius, mPathPaint); //右下角

        //边缘添加阴影
        mPathPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        mPathPaint.setColor(COLOR_F8F8F8);
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeWidth(arcWidth);

        RectF rectCenter = new RectF(mCenterCircleX - mCenterCircleRadius, 0, mCenterCircleX + mCenterCircleRadius, mCenterCircleY + mCenterCircleRadius);
        // Android angles run clockwise from 3 o'clock with y pointing down, so 10 to 170 degrees
        // traces the lower rim of the notch circle.
        canvas.drawArc(rectCenter, 10, 160, false, mPathPaint);

        RectF rectLeft = new RectF(mLeftCornerX - mCornerRadius + 1, marginTop + 2, mLeftCornerX + mCornerRadius + 1, mLeftCornerY + mCornerRadius + 2);
        // A sweep from -90 over 90 degrees covers the top-right quarter of the left shoulder. The
        // +1 and +2 offsets shift the oval slightly right and down.
        canvas.drawArc(rectLeft, -90, 90, false, mPathPaint);

        RectF rectRight = new RectF(mRightCornerX - mCornerRadius - 1, marginTop + 2, mRightCornerX + mCornerRadius - 1, mRightCornerY + mCornerRadius + 2);
        // For the right shoulder, the sweep starts at 9 o'clock and turns 160 degrees over the
        // top, with the oval shifted 1 px left and 2 px down.
        canvas.drawArc(rectRight, 180, 160, false, mPathPaint);

        mPathPaint.setColor(COLOR_WHITE);
        mPathPaint.setStyle(Paint.Style.FILL);
        // Restoring to layerId composites the offscreen layer, with its cut-outs, onto the view's
        // canvas.
        canvas.restoreToCount(layerId);
    }

}
