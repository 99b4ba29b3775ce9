// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which the registry serves only as 2.x under
// com.scwang.smart.refresh: the 1.x names the app calls, handing on to the served 2.1.0 kernel.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends com.scwang.smart.refresh.layout.api.RefreshHeader {
}
