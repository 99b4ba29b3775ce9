// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which the registry serves only as 2.x under
// com.scwang.smart.refresh: the 1.x names the app calls, handing on to the served 2.1.0 kernel.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** The 2.x refresh layout under its 1.x name; its listeners receive this layout as the 1.x RefreshLayout. */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
