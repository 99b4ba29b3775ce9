/*
 * A ViewPager subclass that adds no behaviour of its own. Its two constructors cover creation in
 * code and inflation from XML with attributes.
 */
package com.company.component.comment.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 评论分页（最热/最新）的 ViewPager
 */
public class UIContinuousCommentsViewPager extends ViewPager {

    public UIContinuousCommentsViewPager(Context context) {
        super(context);
    }

    public UIContinuousCommentsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
