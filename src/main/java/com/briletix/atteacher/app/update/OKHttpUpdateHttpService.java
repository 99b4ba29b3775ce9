package com.briletix.atteacher.app.update;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

/**
 * The network service handed to XUpdate at start-up. The app's version checks go through
 * ezy.boost.update.UpdateManager (over OkHttp), so XUpdate never asks this service for anything.
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {
}
