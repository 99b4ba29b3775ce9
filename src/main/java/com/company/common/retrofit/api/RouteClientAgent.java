/*
 * Forwards certification dialogs, report dialogs and author-page navigation to a RouteImpl
 * registered at runtime. Calls made before registration do nothing, and showCertification then
 * returns false.
 */
package com.company.common.retrofit.api;

import android.content.Context;

import java.util.Map;

/**
 * 组件行为代理：具体实现通过 {@link RouteImpl} 注册提供，未注册时不执行任何操作。
 */
public class RouteClientAgent {

    private static RouteClientAgent sInstance;

    /**
     * Static, so the registered implementation is shared by every access through getInstance; a
     * later registration replaces the earlier one.
     */
    private static RouteImpl mRouteImpl;

    private RouteClientAgent() {}

    public static RouteClientAgent  getInstance() {
        if (sInstance == null) {
            synchronized (RouteClientAgent.class) {
                if (sInstance == null) {
                    sInstance = new RouteClientAgent();
                }
            }
        }

        return sInstance;
    }

    /**
     * Passing null unregisters, returning every call to its no-op behaviour.
     */
    public void registerDialogImpl(RouteImpl impl) {
        mRouteImpl = impl;
    }

    public boolean showCertification(Context context, int level) {
        return mRouteImpl != null && mRouteImpl.showCertificationDialog(context, level);
    }

    public void showReportDialog(Context context, Map<String, String> params, String authorName, String authorAvatar) {
        if (mRouteImpl != null) {
            // The agent takes the name before the avatar, while RouteImpl takes the avatar before
            // the name; the arguments are reordered here to match.
            mRouteImpl.showReportDialog(context, params, authorAvatar, authorName);
        }
    }

    public void gotoAuthorPage(Context context, int userId, String userName) {
        if (mRouteImpl != null) {
            mRouteImpl.gotoAuthorPage(context, userId, userName);
        }
    }

    public interface RouteImpl {

        boolean showCertificationDialog(Context context, int level);

        void showReportDialog(Context context, Map<String, String> params, String authorAvatar, String authorName);

        void gotoAuthorPage(Context context, int userId, String userName);
    }
}
