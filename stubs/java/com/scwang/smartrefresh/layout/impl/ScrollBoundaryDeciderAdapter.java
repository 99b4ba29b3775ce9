// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which the registry serves only as 2.x under
// com.scwang.smart.refresh: the 1.x names the app calls, handing on to the served 2.1.0 kernel.
package com.scwang.smartrefresh.layout.impl;

import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;

/** The 2.x default boundary decider under its 1.x name: canRefresh/canLoadMore can be overridden. */
public class ScrollBoundaryDeciderAdapter extends SimpleBoundaryDecider {
}
