/*
 * Base FrameLayout for the live control overlays. It inflates the shared layout, finds the header,
 * timer, placeholder and whiteboard switch buttons, and holds the single SurfaceView that
 * subclasses create. The surface sits in either the full or the small container, and
 * curWhiteboardExpand records which. Each switch asks the operate callback first; when it returns
 * true, switchWhiteExpand restyles the header and switchVideoMode moves the surface. Subclasses
 * supply the layout and may override init, the startup and the styling.
 */
package com.briletix.atteacher.mvp.ui.activity.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.company.business.room.widget.video.UIVideoTimeView;
import com.briletix.faqs.student.R;

/**
 * 直播控制器基类
 */
public abstract class LiveControlView extends FrameLayout implements View.OnClickListener {

    /**
     * Decides whether a whiteboard switch may happen; while it is null, no switch is applied.
     */
    protected OperateCallback mOperateCallback;

    protected SurfaceView mSurfaceView;
    private FrameLayout mFullContainer, mSmallContainer;

    protected TextView mTitleView;
    protected UIVideoTimeView mTimerView;
    protected View mPlaceHoldView;
    protected View mExpandWhiteView;
    protected View mCloseWhiteView;
    // 停止推流按钮
    protected LinearLayout mLevelLiveView;

    // 白板是否展开
    protected boolean curWhiteboardExpand = false;

    public LiveControlView(Context context) {
        super(context);
        // init runs inside the constructor, so overrides execute before subclass field
        // initializers.
        init(context);
    }

    public LiveControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 获得布局ID
     */
    protected abstract int getLayoutResId();

    /**
     * 层级复用FrameLayout
     */
    protected void init(Context context) {
        // Inflates straight into this FrameLayout, so the layout's children become this view's
        // children with no extra level.
        inflate(context, getLayoutResId(), this);
        mFullContainer = (FrameLayout) findViewById(R.id.fl_large_container);
        mSmallContainer = (FrameLayout) findViewById(R.id.fl_small_container);

        // Looked up here so every subclass can reach it, though only the pusher shows it and
        // listens to it.
        mLevelLiveView = (LinearLayout) findViewById(R.id.ll_stop_pusher);

        mTitleView = (TextView) findViewById(R.id.tv_live_pusher_title);
        mTimerView = (UIVideoTimeView) findViewById(R.id.tv_live_pusher_time);
        mPlaceHoldView = findViewById(R.id.ui_live_pusher_hold);
        mExpandWhiteView = findViewById(R.id.tv_live_expand_white);
        mCloseWhiteView = findViewById(R.id.tv_live_close_white);

        // 直播播放器底部切换视频显示窗口
        mCloseWhiteView.setOnClickListener(this);
        mExpandWhiteView.setOnClickListener(this);
    }

    /**
     * 设置计时器时长
     */
    public void setTimerDuration(int timerDuration) {
        if (mTimerView != null) {
            mTimerView.setTimerSeconds(timerDuration);
        }
    }

    /**
     * 设置操作回调和标题，启动计时器
     */
    public void startOperateWithCallback(String liveTitle, OperateCallback operateCallback) {
        mOperateCallback = operateCallback;
        mTitleView.setText(liveTitle != null ? liveTitle : "");
        mTitleView.setVisibility(View.VISIBLE);
        mTimerView.start();
        // Restyles the header for the stored state; the surface's container is not changed here.
        switchWhiteExpand(curWhiteboardExpand);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_live_close_white || id == R.id.tv_live_expand_white) {
            // 切换播放窗口位置
            switchViewMode();
        }
    }

    /**
     * 手动切换窗口
     */
    protected void switchViewMode() {
        // The callback receives the requested state and the timer's relative duration; if it
        // returns false, both the flag and the layout stay as they were.
        if (mOperateCallback != null && mOperateCallback.onExpandWhiteBoard(!curWhiteboardExpand, mTimerView.getRelativeDuration())) {
            // The flag is flipped inside the argument, so the header restyle and the following
            // move both use the new value.
            switchWhiteExpand(curWhiteboardExpand = !curWhiteboardExpand);
            switchVideoMode(curWhiteboardExpand);
        }
    }

    /**
     * 切换视频小窗模式
     */
    protected void switchWhiteExpand(boolean expand) {
        // 更新头部界面样式
        mTitleView.setTextColor(expand ? 0xFF333333 : 0xFFFFFFFF);
        mPlaceHoldView.setVisibility(expand ? View.VISIBLE : View.GONE);
        mExpandWhiteView.setVisibility(expand ? View.GONE : View.VISIBLE);
        mCloseWhiteView.setVisibility(expand ? View.VISIBLE : View.GONE);
    }

    /**
     * 视频显示模式切换
     */
    protected void switchVideoMode(boolean isSmallMode) {
        // 窗口变化不重新创建SurfaceView
        removeContainerViews();
        // The same SurfaceView instance is detached from whichever container held it and re-added
        // to the other, so the renderer bound to it is kept.
        addSurfaceView(mSurfaceView, isSmallMode);
    }

    /**
     * 清空渲染器父容器
     */
    protected void removeContainerViews() {
        // 清空布局
        if (mFullContainer.getChildCount() > 0) {
            // Clears both containers entirely, so anything else placed in them is removed too.
            mFullContainer.removeAllViews();
        }
        if (mSmallContainer.getChildCount() > 0) {
            mSmallContainer.removeAllViews();
        }
    }

    /**
     * 将Surface渲染器添加到父容器中
     */
    protected void addSurfaceView(SurfaceView surfaceView, boolean isSmallMode) {
        if (surfaceView == null) {
            return;
        }
        // Keeps the surface out of the media-overlay layer each time it is added.
        surfaceView.setZOrderMediaOverlay(false);
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // True places the surface in the small container and false in the full-size one; in both
        // cases it fills its container.
        if (isSmallMode) {
            mSmallContainer.addView(surfaceView, params);
        } else {
            mFullContainer.addView(surfaceView, params);
        }
    }

    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    public interface OperateCallback {
        // 白板展开状态变更，返回是否响应成功
        boolean onExpandWhiteBoard(boolean expand, long curDuration);
    }
}
