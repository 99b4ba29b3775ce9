/*
 * Drives the video area of a recorded session's playback screen, where the video moves between the
 * full-size and small container as the recorded whiteboard opens and closes.
 * calculateWhiteboardStatus turns the whiteboard events into open intervals keyed by start offset,
 * and it must run before playback updates arrive. The player then reports the current offset to
 * onWhiteStatusChanged, which looks it up with getWhiteboardStatus. Only when the operate callback
 * accepts does it store the new state and move the surface. The manual expand and close buttons
 * stay hidden here.
 */
package com.briletix.atteacher.mvp.ui.activity.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.SurfaceView;
import android.view.View;

import com.company.business.room.bean.RoomLivePlayback;
import com.briletix.faqs.student.R;

import java.util.List;

/**
 * 直播回放控制器
 */
public class LiveControlPlayback extends LiveControlView implements View.OnClickListener {

    /**
     * Offset of the first open event; calculateWhiteboardStatus sets it to -1 when no event opens
     * the board, and lookups only match offsets strictly after it.
     */
    private int boardBeginRelativePosition = 0;
    private boolean canExpandWhiteboard = false;
    /**
     * Maps each interval's start offset to its end offset, with Integer.MAX_VALUE for an interval
     * that is not yet closed; SparseArray keeps the keys sorted.
     */
    private SparseArray<Integer> whiteboardStatus = new SparseArray<>();

    public LiveControlPlayback(Context context) {
        super(context);
    }

    public LiveControlPlayback(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveControlPlayback(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_live_control;
    }

    @Override
    protected void init(Context context) {
        // Called from the base-class constructor before this class's field initializers run, so
        // this path only touches base-class fields.
        super.init(context);
        createRendererView(context);
        // 用户白板默认关闭
        switchWhiteExpand(false);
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
     * 是否可以打开白板功能
     */
    public boolean isCanExpandWhiteboard() {
        return canExpandWhiteboard;
    }

    /**
     * 计算白板状态变化，存放数据结构
     */
    public void calculateWhiteboardStatus(List<RoomLivePlayback.WhiteboardStatus> data, long beginTimeTimestamp) {
        // Every call starts from scratch, so a null or empty list leaves the board unavailable.
        canExpandWhiteboard = false;
        boardBeginRelativePosition = -1;
        whiteboardStatus.clear();
        if (data == null || data.size() <= 0) {
            return;
        }

        // 转换所有白板打开关闭节点为相对时间
        int lastRelativePosition = 0;
        boolean lastExpandWhiteboard = false;
        for (RoomLivePlayback.WhiteboardStatus item : data) {
            // 白板状态转换时间节点(相对位置)
            int relativePosition = (int) (item.getCreatePosition() - beginTimeTimestamp);

            // Example with begin 1000 and events at 1500 open, 4000 closed, 6000 open: offsets
            // 500, 3000 and 5000 give the entries 500 to 3000 and 5000 to MAX_VALUE, and the start
            // position becomes 500.
            if (item.getBoardState() == 1) {
                // 标记白板可用状态，可以显示白板功能
                if (boardBeginRelativePosition < 0) {
                    boardBeginRelativePosition = relativePosition;
                }
                // An open starts an interval with no end yet; an event at an offset already
                // present overwrites that entry.
                whiteboardStatus.put(relativePosition, Integer.MAX_VALUE);
                canExpandWhiteboard = true;
            } else {
                // 从打开变成了关闭状态，截取时间点
                if (lastExpandWhiteboard) {
                    // Only the entry begun by the immediately preceding event gets this end, and
                    // only if that event was an open, so a close after a close adds nothing.
                    whiteboardStatus.put(lastRelativePosition, relativePosition);
                }
            }
            lastRelativePosition = relativePosition;
            lastExpandWhiteboard = (item.getBoardState() == 1);
        }
    }

    /**
     * 获取当前相对时间节点，白板状态
     */
    public boolean getWhiteboardStatus(int relativeTime) {
        // Strict comparison: the first open offset itself, 500 in the example above, returns
        // false.
        if (relativeTime > boardBeginRelativePosition) {
            // 遍历所有白板开关时间节点
            for (int i = 0; i < whiteboardStatus.size(); i++) {
                // 白板打开关闭的时间范围
                long start = whiteboardStatus.keyAt(i);
                long end = whiteboardStatus.valueAt(i);
                // The end is exclusive; with entries 500 to 3000 and 5000 to MAX_VALUE, offset
                // 2000 is open and 4000 is closed.
                if (relativeTime >= start && relativeTime < end) {
                    return true;
                }
            }
        }
        return false;
    }

    public int getBoardBeginRelativePosition() {
        return boardBeginRelativePosition;
    }

    /**
     * 播放界面更新当前时间
     */
    public void onWhiteStatusChanged(long currentRelativePosition) {
        // Without any open event the layout never changes during playback.
        if (!canExpandWhiteboard) {
            return;
        }

        boolean isExpandStatus = getWhiteboardStatus((int) currentRelativePosition);
        if (curWhiteboardExpand == isExpandStatus) {
            return;
        }

        // A refused switch leaves curWhiteboardExpand unchanged, so the next tick inside the same
        // interval asks the callback again.
        if (mOperateCallback != null && mOperateCallback.onExpandWhiteBoard(isExpandStatus, currentRelativePosition)) {
            // 切换播放窗口位置
            curWhiteboardExpand = isExpandStatus;
            switchWhiteExpand(isExpandStatus);
            switchVideoMode(isExpandStatus);
        }
    }

    /**
     * 设置操作回调和标题
     */
    @Override
    public void startOperateWithCallback(String liveTitle, LiveControlView.OperateCallback callback) {
        mOperateCallback = callback;
        mTitleView.setText(liveTitle != null ? liveTitle : "");
        mTitleView.setVisibility(View.VISIBLE);
        // Unlike the base version, this does not start the timer, and it styles the header by
        // whether the board is available without changing curWhiteboardExpand.
        switchWhiteExpand(this.canExpandWhiteboard);
    }

    /**
     * 切换视频小窗模式
     */
    @Override
    protected void switchWhiteExpand(boolean expand) {
        // 其他界面元素更新样式
        mTitleView.setTextColor(expand ? 0xFF333333 : 0xFFFFFFFF);
        mPlaceHoldView.setVisibility(expand ? View.VISIBLE : View.GONE);
        // 视频回放按钮统一隐藏
        mExpandWhiteView.setVisibility(View.GONE);
        mCloseWhiteView.setVisibility(View.GONE);
    }

}
