// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which the registry serves only as 2.x under
// com.scwang.smart.refresh: the 1.x names the app calls, handing on to the served 2.1.0 kernel.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/** The 2.x classic footer under its 1.x name (ID_IMAGE_ARROW and the setters come from 2.x). */
public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
