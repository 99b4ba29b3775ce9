/*
 * Sizes the bottom area to exactly the container's inner size and places it directly under the top
 * area's measured height, so both together are taller than the container and are brought into view
 * by the offset UICoordinatorLayout applies. For vertical nested scrolls from inside the bottom
 * area, the container gets dy first through onNestedPreScrollBy, and the amount it takes is
 * reported as consumed.
 */
package com.company.component.nested.continuous;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * 底部区域的布局：占满容器，紧接在顶部区域之下；其中列表的嵌套滚动先交给容器处理
 */
public class UIContinuousNestedBottomAreaBehavior extends CoordinatorLayout.Behavior<View> {

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec,
                                  int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        int width = View.MeasureSpec.getSize(parentWidthMeasureSpec) - parent.getPaddingLeft() - parent.getPaddingRight();
        int height = View.MeasureSpec.getSize(parentHeightMeasureSpec) - parent.getPaddingTop() - parent.getPaddingBottom();
        // EXACTLY at the full inner height, e.g. a 2000 px container with no padding gives a 2000
        // px bottom area, which fills the screen once the top area is pushed out; a negative
        // remainder is clamped to 0.
        child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(0, height), View.MeasureSpec.EXACTLY));
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        int top = parent.getPaddingTop();
        // Only a UICoordinatorLayout parent can supply the top area; in any other parent the child
        // sits at the top padding.
        if (parent instanceof UICoordinatorLayout) {
            View topView = ((UICoordinatorLayout) parent).getTopAreaView();
            // A GONE top area adds no height, so the bottom area starts at the top padding.
            if (topView != null && topView.getVisibility() != View.GONE) {
                top += topView.getMeasuredHeight();
            }
        }
        int left = parent.getPaddingLeft();
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        return true;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Only vertical scrolls are taken; horizontal ones stay with the child.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (coordinatorLayout instanceof UICoordinatorLayout) {
            // consumed[1] is the vertical share; whatever the container does not take is left for
            // the list to scroll itself.
            consumed[1] = ((UICoordinatorLayout) coordinatorLayout).onNestedPreScrollBy(dy, target);
        }
    }
}
