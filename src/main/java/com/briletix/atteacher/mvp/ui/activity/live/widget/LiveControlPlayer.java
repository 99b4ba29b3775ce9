/*
 * Drives the video area of a live stream being watched, placing a plain SurfaceView in the full
 * container and moving it to the small container when told the whiteboard opened.
 * startOperateWithCallback sets the callback and title, starts the timer and applies the initial
 * header style. After that, onWhiteStatusChanged receives whiteboard state changes from outside.
 * The manual switch buttons stay hidden.
 */
package com.briletix.atteacher.mvp.ui.activity.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;

import com.briletix.faqs.student.R;

/**
 * 直播拉流控制器
 */
public class LiveControlPlayer extends LiveControlView implements View.OnClickListener {

    public LiveControlPlayer(Context context) {
        super(context);
    }

    public LiveControlPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveControlPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_live_control;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Runs from the base-class constructor while curWhiteboardExpand is still false, so the
        // surface first lands in the full container.
        createRendererView(context);
    }

    /**
     * 创建音视频渲染器
     */
    protected void createRendererView(Context context) {
        if (mSurfaceView == null) {
            mSurfaceView = new SurfaceView(context);
            addSurfaceView(mSurfaceView, curWhiteboardExpand);
        }
    }

    /**
     * 启动拉流器渲染器
     */
    public void startOperateWithCallback(String liveTitle, boolean isExpandWhite, LiveControlView.OperateCallback callback) {
        mOperateCallback = callback;
        mTitleView.setText(liveTitle != null ? liveTitle : "");
        mTitleView.setVisibility(View.VISIBLE);
        mTimerView.start();
        // Only restyles the header; curWhiteboardExpand and the surface's container are left as
        // they are.
        switchWhiteExpand(isExpandWhite);
    }

    /**
     * 更新小窗位置
     */
    public void onWhiteStatusChanged(boolean isExpandStatus) {
        if (curWhiteboardExpand == isExpandStatus) {
            return;
        }
        // The new state is stored before the callback is asked, so if the callback refuses, a
        // later call with the same state returns at the check above and the surface stays where it
        // was.
        curWhiteboardExpand = isExpandStatus;
        // A live stream has no playback position, so 0 is passed as the duration.
        if (mOperateCallback != null && mOperateCallback.onExpandWhiteBoard(isExpandStatus, 0)) {
            // 切换播放窗口位置
            switchWhiteExpand(isExpandStatus);
            switchVideoMode(isExpandStatus);
        }
    }

    /**
     * 切换视频小窗模式
     */
    @Override
    protected void switchWhiteExpand(boolean expand) {
        // 切换小窗模式不影响时间自增
        // 其他界面元素更新状态

        mTitleView.setTextColor(expand ? 0xFF333333 : 0xFFFFFFFF);
        mPlaceHoldView.setVisibility(expand ? View.VISIBLE : View.GONE);
        // 播放界面白板小窗永远不用显示拉流器打开关闭白板按钮
        mExpandWhiteView.setVisibility(View.GONE);
        mCloseWhiteView.setVisibility(View.GONE);
    }

}
