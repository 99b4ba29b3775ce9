/*
 * Moves the top and bottom areas together by one offset, applied as negative translationY and
 * clamped between 0 and the amount their combined height exceeds the container's. scrollBy splits
 * dy between that offset and the bottom view's inner scroll. Nested pre-scrolls from the bottom
 * list arrive through onNestedPreScrollBy, and drags that begin on the top area are intercepted
 * and fed to scrollBy. setOffset and scrollBy notify the registered listeners with the offset, its
 * range and the bottom view's inner position. setTopAreaView and setBottomAreaView must be called
 * before any of this can see the areas.
 */
package com.company.component.nested.continuous;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 连续嵌套滚动容器：顶部区域（文章、视频信息等）在上，底部区域（评论列表等）紧接其下。
 * 向上滚动时先把顶部区域整体推出屏幕，直到底部区域顶到容器顶部，再由底部区域内部继续滚动；
 * 向下滚动时先滚回底部区域内部，再把顶部区域拉回。
 * 底部区域中的列表通过嵌套滚动（UIContinuousNestedBottomAreaBehavior）驱动，
 * 在顶部区域上的拖动由本容器直接处理。
 */
public class UICoordinatorLayout extends CoordinatorLayout {

    /**
     * Only these two states are dispatched, and only for drags on the top area.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    /**
     * Stored next to the bottom view's own key in the same Bundle.
     */
    private static final String KEY_SCROLL_OFFSET = "coordinator_scroll_offset";

    private View mTopAreaView;
    private View mBottomAreaView;
    /** 顶部区域被推出屏幕的距离 */
    private int mOffset;
    private final List<OnScrollListener> mOnScrollListeners = new ArrayList<>();
    /**
     * Animator of the latest smoothScrollBy, cancelled by the next call or by any new touch.
     */
    private ValueAnimator mScrollAnimator;

    /**
     * Minimum finger travel, in pixels, before a touch on the top area counts as a drag.
     */
    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private boolean mIsBeingDragged;
    private boolean mDownOnTopArea;

    public UICoordinatorLayout(Context context) {
        this(context, null);
    }

    public UICoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setTopAreaView(View topView, LayoutParams layoutParams) {
        if (mTopAreaView != null) {
            removeView(mTopAreaView);
        }
        mTopAreaView = topView;
        addView(topView, layoutParams);
    }

    public void setBottomAreaView(View bottomView, LayoutParams layoutParams) {
        if (mBottomAreaView != null) {
            removeView(mBottomAreaView);
        }
        mBottomAreaView = bottomView;
        // The notifier ignores its arguments; dispatchScroll reads fresh values, so the list's own
        // scrolling also reaches the listeners.
        if (bottomView instanceof UIContinuousNestedBottomView) {
            ((UIContinuousNestedBottomView) bottomView).injectScrollNotifier((innerOffset, innerRange) -> dispatchScroll());
        }
        addView(bottomView, layoutParams);
    }

    /**
     * Package-private so the bottom area behavior can place its child under the top area.
     */
    View getTopAreaView() {
        return mTopAreaView;
    }

    /** 顶部区域最多能被推出的距离 */
    private int getOffsetRange() {
        // Uses laid-out heights, so the range is 0 before the first layout; e.g. top 1500, bottom
        // 2000 and container 2000 give 1500.
        int topHeight = mTopAreaView == null ? 0 : mTopAreaView.getHeight();
        int bottomHeight = mBottomAreaView == null ? 0 : mBottomAreaView.getHeight();
        return Math.max(0, topHeight + bottomHeight - getHeight());
    }

    private void setOffset(int offset) {
        // Clamps into the range, e.g. 1600 with a range of 1500 becomes 1500 and -20 becomes 0;
        // only a real change applies the translation and notifies.
        int value = Math.max(0, Math.min(offset, getOffsetRange()));
        if (value != mOffset) {
            mOffset = value;
            applyOffset();
            dispatchScroll();
        }
    }

    private void applyOffset() {
        if (mTopAreaView != null) {
            // Both areas move by the same amount, so the bottom area stays directly under the top
            // area.
            mTopAreaView.setTranslationY(-mOffset);
        }
        if (mBottomAreaView != null) {
            mBottomAreaView.setTranslationY(-mOffset);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Heights may have changed, so the offset is clamped to the new range and the translation
        // reapplied, with no listener notification.
        mOffset = Math.max(0, Math.min(mOffset, getOffsetRange()));
        applyOffset();
    }

    /**
     * 整体滚动 dy 像素：向上时先推顶部区域、再滚底部区域内部；向下时顺序相反
     */
    public void scrollBy(int dy) {
        UIContinuousNestedBottomView bottomView = mBottomAreaView instanceof UIContinuousNestedBottomView ?
                (UIContinuousNestedBottomView) mBottomAreaView : null;
        if (dy > 0) {
            // Upward scrolling first pushes the top area up to its range, then hands the rest
            // inside; e.g. range 1500, offset 1400 and dy 300 give offset 1500 and 200 for the
            // bottom view.
            int consumed = Math.min(dy, getOffsetRange() - mOffset);
            setOffset(mOffset + consumed);
            int rest = dy - consumed;
            if (rest > 0 && bottomView != null) {
                bottomView.consumeScroll(rest);
            }
        } else if (dy < 0) {
            int rest = dy;
            // Downward scrolling first scrolls the bottom view back, then pulls the top area in;
            // e.g. inner scroll 100 and dy -300 give -100 inside and -200 to the offset.
            if (bottomView != null && bottomView.getCurrentScroll() > 0) {
                int consumed = Math.max(rest, -bottomView.getCurrentScroll());
                bottomView.consumeScroll(consumed);
                rest -= consumed;
            }
            if (rest < 0) {
                setOffset(mOffset + rest);
            }
        }
        // Notifies even when nothing moved; when setOffset also changed the offset, listeners hear
        // about the same call twice.
        dispatchScroll();
    }

    /**
     * 在 duration 毫秒内平滑滚动 dy 像素
     */
    public void smoothScrollBy(int dy, int duration) {
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        // A one-element array lets the lambda keep the previous animated value, so each frame
        // scrolls only the delta; values 0, 40, 100 give scrollBy(40) then scrollBy(60).
        final int[] last = {0};
        mScrollAnimator = ValueAnimator.ofInt(0, dy);
        mScrollAnimator.setDuration(duration);
        mScrollAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            scrollBy(value - last[0]);
            last[0] = value;
        });
        mScrollAnimator.start();
    }

    /**
     * 把底部区域滚到容器顶部（例如点击评论数时直接看评论）
     */
    public void scrollBottomViewToTop() {
        // Jumps at once with no animation and leaves the bottom view's inner scroll as it is.
        setOffset(getOffsetRange());
    }

    public void saveScrollInfo(Bundle bundle) {
        bundle.putInt(KEY_SCROLL_OFFSET, mOffset);
        if (mBottomAreaView instanceof UIContinuousNestedBottomView) {
            ((UIContinuousNestedBottomView) mBottomAreaView).saveScrollInfo(bundle);
        }
    }

    public void restoreScrollInfo(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // Set without clamping; the requestLayout below leads to onLayout, which clamps it, and
        // listeners are not notified.
        mOffset = bundle.getInt(KEY_SCROLL_OFFSET, mOffset);
        applyOffset();
        if (mBottomAreaView instanceof UIContinuousNestedBottomView) {
            ((UIContinuousNestedBottomView) mBottomAreaView).restoreScrollInfo(bundle);
        }
        requestLayout();
    }

    public void setDraggableScrollBarEnabled(boolean enabled) {
        setVerticalScrollBarEnabled(enabled);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        // Null and already-registered listeners are ignored.
        if (listener != null && !mOnScrollListeners.contains(listener)) {
            mOnScrollListeners.add(listener);
        }
    }

    private void dispatchScroll() {
        int bottomCurrent = 0;
        int bottomRange = 0;
        if (mBottomAreaView instanceof UIContinuousNestedBottomView) {
            bottomCurrent = ((UIContinuousNestedBottomView) mBottomAreaView).getCurrentScroll();
            bottomRange = ((UIContinuousNestedBottomView) mBottomAreaView).getScrollOffsetRange();
        }
        // Iterates over a copy, so a listener can register another listener during dispatch
        // without a ConcurrentModificationException.
        for (OnScrollListener listener : new ArrayList<>(mOnScrollListeners)) {
            // The top-current and top-range arguments are always 0 here.
            listener.onScroll(this, 0, 0, mOffset, getOffsetRange(), bottomCurrent, bottomRange);
        }
    }

    private void dispatchScrollState(int state, boolean fromTopBehavior) {
        for (OnScrollListener listener : new ArrayList<>(mOnScrollListeners)) {
            listener.onScrollStateChange(this, state, fromTopBehavior);
        }
    }

    /**
     * 底部区域中的列表在自身滚动前先交给容器：向上先推顶部区域，向下（列表已到顶）先拉回顶部区域
     *
     * @return 容器消耗掉的距离
     */
    int onNestedPreScrollBy(int dy, View target) {
        // Returns how far the offset actually moved, e.g. offset 1450, range 1500 and dy 100
        // consume 50, leaving 50 for the list.
        int before = mOffset;
        if (dy > 0) {
            setOffset(mOffset + dy);
        } else if (dy < 0 && !target.canScrollVertically(-1)) {
            setOffset(mOffset + dy);
        }
        return mOffset - before;
    }

    private boolean isOnTopArea(float y) {
        // Adds translationY so the hit test follows where the top area is actually drawn.
        return mTopAreaView != null && y >= mTopAreaView.getTop() + mTopAreaView.getTranslationY()
                && y < mTopAreaView.getBottom() + mTopAreaView.getTranslationY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture resets the drag state and stops any running smooth scroll.
                mDownY = mLastY = ev.getY();
                mIsBeingDragged = false;
                mDownOnTopArea = isOnTopArea(ev.getY());
                if (mScrollAnimator != null) {
                    mScrollAnimator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Intercepts only gestures that start on the top area and move past the slop;
                // returning true sends the rest of the gesture to onTouchEvent.
                if (mDownOnTopArea && !mIsBeingDragged && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mIsBeingDragged = true;
                    mLastY = ev.getY();
                    dispatchScrollState(SCROLL_STATE_DRAGGING, true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        // While dragging it keeps intercepting; otherwise CoordinatorLayout's behaviors get their
        // usual chance to intercept.
        return mIsBeingDragged || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDownOnTopArea = isOnTopArea(ev.getY());
                // Claiming the down event on the top area makes the following move events come
                // here even when no child handled the touch.
                if (mDownOnTopArea) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged && mDownOnTopArea && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mIsBeingDragged = true;
                    mLastY = ev.getY();
                    dispatchScrollState(SCROLL_STATE_DRAGGING, true);
                }
                if (mIsBeingDragged) {
                    // A finger moving up gives a positive dy that pushes the content up, e.g. last
                    // y 500 and current y 480 give scrollBy(20).
                    int dy = (int) (mLastY - ev.getY());
                    mLastY = ev.getY();
                    scrollBy(dy);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling ends the drag and reports the idle state.
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    dispatchScrollState(SCROLL_STATE_IDLE, true);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnScrollListener {

        void onScroll(UICoordinatorLayout scrollLayout, int topCurrent, int topRange,
                      int offsetCurrent, int offsetRange, int bottomCurrent, int bottomRange);

        /**
         * newScrollState is SCROLL_STATE_IDLE or SCROLL_STATE_DRAGGING, and fromTopBehavior is
         * true for both.
         */
        void onScrollStateChange(UICoordinatorLayout scrollLayout, int newScrollState, boolean fromTopBehavior);
    }
}
