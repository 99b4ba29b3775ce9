/*
 * RecyclerView for the top area with nested scrolling turned off in both constructors, so its
 * drags are not offered to the container's behaviors.
 */
package com.company.component.nested.continuous;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 连续嵌套滚动顶部区域中的列表：在顶部区域内按内容高度全部展开
 */
public class UIContinuousNestedTopRecyclerView extends RecyclerView {

    public UIContinuousNestedTopRecyclerView(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public UIContinuousNestedTopRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
