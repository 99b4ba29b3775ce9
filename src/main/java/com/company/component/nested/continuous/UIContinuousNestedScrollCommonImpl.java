/*
 * Holds the notifier callback type shared by the bottom views and the container; the private
 * constructor stops it from being instantiated.
 */
package com.company.component.nested.continuous;

/**
 * 连续嵌套滚动的公共定义
 */
public final class UIContinuousNestedScrollCommonImpl {

    /**
     * 内部滚动视图把自己的滚动位置通知给外层 UICoordinatorLayout
     */
    public interface OnScrollNotifier {
        void notify(int innerOffset, int innerRange);
    }

    private UIContinuousNestedScrollCommonImpl() {
    }
}
