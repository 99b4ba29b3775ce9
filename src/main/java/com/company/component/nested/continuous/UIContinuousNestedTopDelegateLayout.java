/*
 * Vertical layout that rebuilds its children whenever the header, delegate or footer is set,
 * always in that order and skipping any that are null. Because of this, the setters can be called
 * in any order.
 */
package com.company.component.nested.continuous;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 连续嵌套滚动的顶部区域：自上而下依次为 header、delegate（网页或列表）、footer，
 * 不论三者设置的先后顺序
 */
public class UIContinuousNestedTopDelegateLayout extends LinearLayout {

    private View mHeaderView;
    private View mDelegateView;
    private View mFooterView;

    public UIContinuousNestedTopDelegateLayout(Context context) {
        this(context, null);
    }

    public UIContinuousNestedTopDelegateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        rebuildChildren();
    }

    public void setDelegateView(View delegateView) {
        mDelegateView = delegateView;
        rebuildChildren();
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        rebuildChildren();
    }

    private void rebuildChildren() {
        // Clearing first drops a view that has just been replaced.
        removeAllViews();
        for (View view : new View[]{mHeaderView, mDelegateView, mFooterView}) {
            if (view == null) {
                continue;
            }
            // A view still attached to another parent is detached first, because addView throws
            // IllegalStateException for a view that already has a parent.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Each child is full width with wrap-content height, so this layout's height is the
            // sum of the three.
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
