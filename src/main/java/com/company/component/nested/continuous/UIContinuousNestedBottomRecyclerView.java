/*
 * RecyclerView that serves as a bottom area. Nested scrolling is on, so its drags are offered to
 * the container's behavior first. Its content height, position and range come from RecyclerView's
 * compute methods, and each scroll is reported to the injected notifier. The position is saved and
 * restored as a pixel offset in a Bundle.
 */
package com.company.component.nested.continuous;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 连续嵌套滚动底部区域中的列表：自身滚动前先通过嵌套滚动交给外层容器
 */
public class UIContinuousNestedBottomRecyclerView extends RecyclerView implements UIContinuousNestedBottomView {

    private static final String KEY_SCROLL_INFO = "bottom_recycler_scroll";

    private UIContinuousNestedScrollCommonImpl.OnScrollNotifier mOnScrollNotifier;

    public UIContinuousNestedBottomRecyclerView(Context context) {
        super(context);
        init();
    }

    public UIContinuousNestedBottomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UIContinuousNestedBottomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor; it registers the scroll listener that feeds the notifier.
     */
    protected void init() {
        setNestedScrollingEnabled(true);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (mOnScrollNotifier != null) {
                    // onScrolled also fires for scrollBy and fling steps, so container listeners
                    // see the list's position during every kind of inner scroll.
                    mOnScrollNotifier.notify(getCurrentScroll(), getScrollOffsetRange());
                }
            }
        });
    }

    @Override
    public void consumeScroll(int deltaY) {
        scrollBy(0, deltaY);
    }

    @Override
    public void smoothScrollYBy(int velocityY, int dyConsumed) {
        // Only the velocity, in pixels per second, is used; dyConsumed is ignored.
        fling(0, velocityY);
    }

    @Override
    public int getContentHeight() {
        return computeVerticalScrollRange();
    }

    @Override
    public int getCurrentScroll() {
        return computeVerticalScrollOffset();
    }

    @Override
    public int getScrollOffsetRange() {
        // The scrollable distance is the total content minus the visible part, e.g. 5000 - 1800 =
        // 3200; it is 0 when the content is shorter than the view.
        return Math.max(0, computeVerticalScrollRange() - computeVerticalScrollExtent());
    }

    @Override
    public void injectScrollNotifier(UIContinuousNestedScrollCommonImpl.OnScrollNotifier notifier) {
        mOnScrollNotifier = notifier;
    }

    @Override
    public void saveScrollInfo(Bundle bundle) {
        // Its own key lets this value share a Bundle with the container's saved offset.
        bundle.putInt(KEY_SCROLL_INFO, getCurrentScroll());
    }

    @Override
    public void restoreScrollInfo(Bundle bundle) {
        // -1 means nothing was saved; otherwise it scrolls by the difference, e.g. saved 600 with
        // current 0 scrolls by 600.
        int scroll = bundle.getInt(KEY_SCROLL_INFO, -1);
        if (scroll >= 0) {
            scrollBy(0, scroll - getCurrentScroll());
        }
    }
}
