/*
 * Plain LinearLayout used as a top area; apart from the two standard constructors it adds no
 * behavior.
 */
package com.company.component.nested.continuous;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 连续嵌套滚动的顶部区域：普通的线性布局，按内容高度整体随外层滚动
 */
public class UIContinuousNestedTopLinearLayout extends LinearLayout {

    public UIContinuousNestedTopLinearLayout(Context context) {
        super(context);
    }

    public UIContinuousNestedTopLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
