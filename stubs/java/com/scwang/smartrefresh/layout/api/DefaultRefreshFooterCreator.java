// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which the registry serves only as 2.x under
// com.scwang.smart.refresh: the 1.x names the app calls, handing on to the served 2.1.0 kernel.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** Makes the footer of each new refresh layout; the kernel's call is handed to the 1.x method. */
public interface DefaultRefreshFooterCreator extends com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);

    @Override
    default com.scwang.smart.refresh.layout.api.RefreshFooter createRefreshFooter(
            Context context, com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        return createRefreshFooter(context, (RefreshLayout) layout);
    }
}
