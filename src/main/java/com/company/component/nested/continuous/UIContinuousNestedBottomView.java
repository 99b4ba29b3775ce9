/*
 * The contract through which UICoordinatorLayout drives and queries the bottom area's inner
 * scrolling, hooks up its scroll notifier, and stores its state in the same Bundle the container
 * uses.
 */
package com.company.component.nested.continuous;

import android.os.Bundle;

/**
 * 连续嵌套滚动的底部区域：由外层 UICoordinatorLayout 驱动其内部滚动
 */
public interface UIContinuousNestedBottomView {

    /** 内部滚动 deltaY 像素 */
    void consumeScroll(int deltaY);

    /** 以速度 velocityY 惯性滚动 */
    void smoothScrollYBy(int velocityY, int dyConsumed);

    void stopScroll();

    /** 内容总高度 */
    int getContentHeight();

    /** 当前已滚动的距离 */
    int getCurrentScroll();

    /** 最大可滚动距离 */
    int getScrollOffsetRange();

    void injectScrollNotifier(UIContinuousNestedScrollCommonImpl.OnScrollNotifier notifier);

    void saveScrollInfo(Bundle bundle);

    void restoreScrollInfo(Bundle bundle);
}
