// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which the registry serves only as 2.x under
// com.scwang.smart.refresh: the 1.x names the app calls, handing on to the served 2.1.0 kernel.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** Makes the header of each new refresh layout; the kernel's call is handed to the 1.x method. */
public interface DefaultRefreshHeaderCreator extends com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);

    @Override
    default com.scwang.smart.refresh.layout.api.RefreshHeader createRefreshHeader(
            Context context, com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        return createRefreshHeader(context, (RefreshLayout) layout);
    }
}
