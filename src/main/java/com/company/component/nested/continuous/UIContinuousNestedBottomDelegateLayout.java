/*
 * A vertical stack of a header above a content view, both built by subclass hooks during
 * construction, that acts as the bottom area. Every UIContinuousNestedBottomView call is forwarded
 * to the content view. When the content view does not implement that interface, the commands do
 * nothing and the queries return 0.
 */
package com.company.component.nested.continuous;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 连续嵌套滚动的底部区域：上方固定的 header（如评论的“最热/最新”），下方是可滚动的内容。
 * 子类给出 header、内容和 header 的高度；滚动由内容（须实现 UIContinuousNestedBottomView）完成。
 */
public abstract class UIContinuousNestedBottomDelegateLayout extends LinearLayout implements UIContinuousNestedBottomView {

    private View mHeaderView;
    private View mContentView;

    public UIContinuousNestedBottomDelegateLayout(Context context) {
        this(context, null);
    }

    public UIContinuousNestedBottomDelegateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIContinuousNestedBottomDelegateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The abstract hooks run inside this constructor, before any subclass field initializers,
        // so they must not depend on subclass instance state.
        setOrientation(VERTICAL);
        mHeaderView = onCreateHeaderView();
        mContentView = onCreateContentView();
        addView(mHeaderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHeaderHeightLayoutParam()));
        // Height 0 with weight 1 gives the content view all height left below the header.
        addView(mContentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    protected abstract View onCreateHeaderView();

    protected abstract View onCreateContentView();

    /** header 的布局高度 */
    protected abstract int getHeaderHeightLayoutParam();

    /** header 吸顶时保留的高度 */
    protected abstract int getHeaderStickyHeight();

    /**
     * Checked on every call, so a content view that is not a bottom view just makes each forward a
     * no-op.
     */
    private UIContinuousNestedBottomView getContentBottomView() {
        return mContentView instanceof UIContinuousNestedBottomView ? (UIContinuousNestedBottomView) mContentView : null;
    }

    @Override
    public void consumeScroll(int deltaY) {
        if (getContentBottomView() != null) {
            getContentBottomView().consumeScroll(deltaY);
        }
    }

    @Override
    public void smoothScrollYBy(int velocityY, int dyConsumed) {
        if (getContentBottomView() != null) {
            getContentBottomView().smoothScrollYBy(velocityY, dyConsumed);
        }
    }

    @Override
    public void stopScroll() {
        if (getContentBottomView() != null) {
            getContentBottomView().stopScroll();
        }
    }

    @Override
    public int getContentHeight() {
        // Adds the header's sticky height to the content height, e.g. 120 + 3000 = 3120; the
        // header's full layout height is not used here.
        return getContentBottomView() == null ? 0 : getHeaderStickyHeight() + getContentBottomView().getContentHeight();
    }

    @Override
    public int getCurrentScroll() {
        // Position and range come from the content alone; the header never scrolls inside this
        // layout.
        return getContentBottomView() == null ? 0 : getContentBottomView().getCurrentScroll();
    }

    @Override
    public int getScrollOffsetRange() {
        return getContentBottomView() == null ? 0 : getContentBottomView().getScrollOffsetRange();
    }

    @Override
    public void injectScrollNotifier(UIContinuousNestedScrollCommonImpl.OnScrollNotifier notifier) {
        if (getContentBottomView() != null) {
            // The notifier goes to the content view, so its own scroll events reach the container
            // directly.
            getContentBottomView().injectScrollNotifier(notifier);
        }
    }

    @Override
    public void saveScrollInfo(Bundle bundle) {
        if (getContentBottomView() != null) {
            getContentBottomView().saveScrollInfo(bundle);
        }
    }

    @Override
    public void restoreScrollInfo(Bundle bundle) {
        if (getContentBottomView() != null) {
            getContentBottomView().restoreScrollInfo(bundle);
        }
    }
}
