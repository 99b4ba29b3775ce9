/*
 * Sizes the top area to the container's inner width with no height limit, so it takes its full
 * content height, and places it at the container's top-left padding corner.
 */
package com.company.component.nested.continuous;

import android.content.Context;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 顶部区域的布局：占满宽度，高度按内容完全展开，放在容器顶部
 */
public class UIContinuousNestedTopAreaBehavior extends CoordinatorLayout.Behavior<View> {

    public UIContinuousNestedTopAreaBehavior(Context context) {
        super(context, null);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec,
                                  int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        int width = View.MeasureSpec.getSize(parentWidthMeasureSpec) - parent.getPaddingLeft() - parent.getPaddingRight();
        // UNSPECIFIED height lets a WebView or list report all of its content; the container moves
        // it off screen by translation rather than by clipping it.
        child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        int left = parent.getPaddingLeft();
        int top = parent.getPaddingTop();
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        // The child is laid out at its full height even when this is taller than the container.
        return true;
    }
}
