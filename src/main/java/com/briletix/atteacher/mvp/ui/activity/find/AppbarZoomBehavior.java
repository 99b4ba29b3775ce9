package com.briletix.atteacher.mvp.ui.activity.find;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 个人主页顶部 AppBar 的滚动行为（随列表折叠、展开）
 */
public class AppbarZoomBehavior extends AppBarLayout.Behavior {
}
