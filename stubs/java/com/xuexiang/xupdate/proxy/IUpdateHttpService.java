// Stand-in for XUpdate (com.xuexiang.xupdate), which the registry does not serve: only what this app calls.
package com.xuexiang.xupdate.proxy;

/**
 * The app's network service for update checks. The app configures XUpdate but never starts a check
 * through it (its checks go through ezy.boost.update), so nothing here is called.
 */
public interface IUpdateHttpService {
}
